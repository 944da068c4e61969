/*
 * Loads the news item list page by page from a fixed URL and keyword, and tracks which item the
 * admin selected. requestUrl(true) starts over at page 0 and replaces the list, while
 * requestUrl(false) appends the next page. Each request updates loadMoreStatus for the list
 * footer. A refresh also shows and closes the activity's loading view. Selecting an item ends the
 * screen at once through the activity's back handling, which returns the selection.
 */
package com.v6.ui.notification.admin.newsItem;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.SendNotificationInfo;
import com.v6.data.source.AdminApi;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;

import java.util.ArrayList;
import java.util.List;

public class NewsItemVM extends BaseViewModel {
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    /**
     * Starts true and is raised again by subscribe and the activity's search actions. requestUrl
     * clears it when a refresh completes or fails.
     */
    public final ObservableBoolean dataLoading = new ObservableBoolean(true);
    /**
     * The list instance is kept and changed in place, so each change needs notifyChange, because
     * set with the same instance would not notify observers.
     */
    public final ObservableField<List<SendNotificationInfo.LinkTypeBean>> mData = new ObservableField<>(new ArrayList<>());
    public final ObservableField<Boolean> isEnd = new ObservableField<>(false);
    public final SendNotificationInfo.LinkTypeBean mSelectedNone = new SendNotificationInfo.LinkTypeBean();
    public SendNotificationInfo.LinkTypeBean mSelected;
    /**
     * A zero-based page number, sent as a string and advanced after each page is received.
     */
    private int pageIndex = 0;
    public final ObservableField<String> keyword = new ObservableField<>("");

    private BaseActivity mActivity;
    private String mUrl;
    AdminApi mApi = MeetingInjection.Companion.get().getAdminApi();

    public NewsItemVM(BaseActivity activity, String url, SendNotificationInfo.LinkTypeBean selected) {
        mActivity = activity;
        mUrl = url;

        // A missing selection, or one with no id, maps to the shared mSelectedNone, so mSelected
        // is never null for the adapter's id checks.
        if (selected == null || selected.getId() == null) {
            mSelected = mSelectedNone;
        } else {
            mSelected = selected;
        }
    }

    @Override
    public void subscribe() {
        dataLoading.set(true);
    }

    public void requestUrl(final boolean refresh) {
        if (refresh) {
            pageIndex = 0;
            isEnd.set(false);
            dataLoading.set(true);
        }

        addDisposable(mApi.requestNewsItem(true, mUrl, pageIndex + "", keyword.get())
                .doOnSubscribe((disposable -> {
                    if (refresh) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                        mActivity.showLoading(false);
                    } else {
                        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
                    }
                }))
                .doOnComplete(() -> {
                    // onNext runs before onComplete, so a THE_END status set for a short page is
                    // kept rather than reset to GONE.
                    if (refresh) {
                        mActivity.closeLoading();
                        dataLoading.set(false);
                    } else if (loadMoreStatus.get() != LoadMoreFooterView.Status.THE_END) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    }
                })
                .doOnError((e) -> {
                    // On failure both modes set the footer to ERROR. A refresh also closes the
                    // loading view and clears dataLoading, as it does on completion.
                    if (refresh) {
                        mActivity.closeLoading();
                        dataLoading.set(false);
                    }
                    loadMoreStatus.set(LoadMoreFooterView.Status.ERROR);
                })
                .subscribe(response -> {
                    // Pages hold up to 20 items. A full page of 20 leaves more to load, while a
                    // page of 7, or an empty page, marks the end.
                    if (response.size() < 20) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                        isEnd.set(true);
                    }

                    if (refresh) {
                        mData.get().clear();
                    }

                    mData.get().addAll(response);
                    mData.notifyChange();

                    pageIndex++;
                }, Throwable::printStackTrace));
    }

    public void onRefreshListener() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        requestUrl(true);
    }

    public void onLoadMoreListener() {
        // Ignores load-more while a page is still loading, so repeated triggers do not request the
        // same pageIndex twice.
        if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) return;

        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        requestUrl(false);
    }

    public SendNotificationInfo.LinkTypeBean getSelected() {
        return mSelected;
    }

    public void select(SendNotificationInfo.LinkTypeBean data) {
        // 当已选中的再次点击则为不选中
        if (data.getId().equals(mSelected.getId())) {
            mSelected = mSelectedNone;
        } else
            mSelected = data;

        // Every tap, including one that clears the choice, finishes the picker and returns the
        // current selection.
        mActivity.onBackPressedSupport();
    }
}
