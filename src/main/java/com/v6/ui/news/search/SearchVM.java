/*
 * View model for news search with paging. The constructor stores the query fields and sets the
 * header flags; subscribe runs onRefreshList, which fetches page "0" and replaces newsRes, and
 * onLoadMoreList fetches the page after pageIndex and appends it into the same NewsRes. A page of
 * fewer than 20 items marks the end through isEnd and loadMoreStatus, and the loading and header
 * flags are toggled around each request.
 */
package com.v6.ui.news.search;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.util.Log;

import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewsRes;
import com.v6.data.source.HomeDataSource;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;

public class SearchVM extends BaseViewModel {
    //上拉加载更多到了底部
    public final ObservableField<Boolean> isEnd = new ObservableField<>(false);
    public final ObservableField<String> title = new ObservableField<>();

    public final ObservableField<Integer> titleMode = new ObservableField<>();
    public final ObservableField<Boolean> backBtnVisible = new ObservableField<>();

    public final ObservableField<Boolean> hideHeader = new ObservableField<>();

    //分页
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    /**
     * Index of the last page appended; reset to 0 on refresh and advanced only after a load-more
     * succeeds, so a failed load-more is retried at the same page.
     */
    private int pageIndex = 0;
    public final ObservableBoolean isLoading = new ObservableBoolean();

    public final ObservableField<NewsRes> newsRes = new ObservableField<>();

    private HomeDataSource homeDataSource;                              // 数据源

    private String keyword;
    private String type;
    private String regions;
    private String filters;
    /**
     * Lets ViewModelProviders build the VM with query arguments instead of a no-argument
     * constructor; the cast assumes modelClass is SearchVM, as requested in SearchResultActivity.
     */
    public static ViewModelProvider.NewInstanceFactory factory(String keyword, String type, String regions, String filters) {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new SearchVM(keyword, type, regions, filters);
            }
        };
    }

    public SearchVM(String keyword, String type, String regions, String filters) {
        hideHeader.set(true);
        this.titleMode.set(1);
        this.backBtnVisible.set(true);
        homeDataSource = MeetingInjection.Companion.get().getHomeDataSource();

        isLoading.set(false);
        this.keyword = keyword;
        this.type = type;
        this.regions = regions;
        this.filters = filters;
    }


    @Override
    public void subscribe() {
        onRefreshList();
    }


    public void onRefreshList() {
        // The header stays hidden while the refresh runs and is shown again when it ends, whether
        // by completion or by error.
        hideHeader.set(true);
        addDisposable(homeDataSource.searchNewsRes(filters, regions, type, "0", keyword, true)
                .doOnSubscribe(disposable -> {
                    isLoading.set(true);
                })
                .doOnTerminate(() -> {
                    isLoading.set(false);
                    hideHeader.set(false);
                })
                .doOnError(throwable -> {
                    isLoading.set(false);
                    hideHeader.set(false);
                })
                .doOnComplete(() -> {
                    isLoading.set(false);
                    hideHeader.set(false);
                })
                .doOnNext(n -> Log.d("search_result", "results size: " + n.data.size()))
                .subscribe(newsRes -> {
                    // A full page means more may follow: e.g. 20 items keeps load-more available,
                    // while 7 sets THE_END and isEnd.
                    if (newsRes.data.size() >= 20) {
                        isEnd.set(false);
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    } else {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                        isEnd.set(true);
                    }
                    pageIndex = 0;
                    SearchVM.this.newsRes.set(newsRes);
                }, Throwable::printStackTrace));
    }

    public void onLoadMoreList() {
        // The page is sent as a string; with pageIndex 0 this requests "1".
        addDisposable(homeDataSource.searchNewsRes(filters, regions, type, "" + (pageIndex + 1), keyword, true)
                .doOnSubscribe(disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                .doOnTerminate(() -> {
                    // Only clears LOADING, so a THE_END set by the result handler is not
                    // overwritten.
                    if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    }
                })
                .doOnError(throwable -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
                .doOnComplete(() -> {
                    if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    }
                })
                .subscribe(newsRes -> {
                    if (newsRes.data.size() < 20) {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                        isEnd.set(true);
                    }
                    pageIndex++;
                    // Appends into the existing list, so newsRes must already hold a refreshed
                    // result; notifyChange is needed because the field's reference does not change
                    // and set would not notify.
                    SearchVM.this.newsRes.get().data.addAll(newsRes.data);
                    SearchVM.this.newsRes.notifyChange();
                }, Throwable::printStackTrace));
    }

}
