/*
 * Holds the attendee list, paging state and selection for the share screen. Loads go through
 * applyAttendeesObs, which turns the header's company and tag indexes and the keyword into a
 * repository query; onRefreshAttendeeList reloads page 0 into attendeesItem and
 * OnLoadMoreAttendeeList appends the next page. Selections are kept by attendee id in
 * mSelectedIds, read by MemberAdapter, and newsShareNotification sends their ids for mNewsId,
 * closing the activity on success.
 */
package com.v6.ui.news.share;

import android.databinding.Observable;
import android.databinding.ObservableField;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class MemberShareVM extends IncludeAttendeesHeaderVM {
    public final ObservableField<List<AttendeeItemVo>> attendeesItem = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    private int pageIndex = 0;
    AttendeeRepository repository;
    /**
     * Holds attendee objects, not just ids, with at most one entry per id as selectAttendee
     * maintains it.
     */
    private ArrayList<AttendeeItemVo> mSelectedIds = new ArrayList<>();
    private BaseActivity mActivity;
    private String mNewsId;

    public MemberShareVM(BaseActivity activity, String newsId) {
        mActivity = activity;
        mNewsId = newsId;
        repository = MeetingInjection.Companion.get().getAttendeeRepository();
        // Toggling the following filter sets dataLoading, the same signal used by subscribe and
        // the picker dialogs.
        isSelectFollowing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dataLoading.set(true);
            }
        });
    }

    public ArrayList<AttendeeItemVo> getSelectedAttendees() {
        return mSelectedIds;
    }

    /**
     * Finds an existing entry by id, then adds only if absent and removes only if present, so a
     * repeated call with the same state changes nothing.
     */
    public void selectAttendee(AttendeeItemVo attendee, boolean isSelected) {
        AttendeeItemVo target = null;
        for (AttendeeItemVo vo : mSelectedIds) {
            if (vo.id.equals(attendee.id)) {
                target = vo;
            }
        }
        if (isSelected) {
            if (target == null) mSelectedIds.add(attendee);
        } else {
            if (target != null) mSelectedIds.remove(target);
        }
    }

    public void setKeyword(String s){
        keyword = s;
    }


    @Override
    public void subscribe() {
        // Only raises dataLoading; the keyword set just before is read when the query is built.
        dataLoading.set(true);
    }

    private Disposable refreshAttendeeData() {
        return applyAttendeesObs(0)
                .doOnSubscribe(disposable -> {
                    // pageIndex is reset when the request starts, so a later load-more asks for
                    // page 1 even if this refresh fails.
                    pageIndex = 0;
                    dataLoading.set(true);
                })
                .subscribe(attendeeItemVos -> {
                    attendeesItem.set(attendeeItemVos);
                    dataLoading.set(false);
                }, throwable -> {
                    dataLoading.set(false);
                    throwable.printStackTrace();
                });
    }

    private Disposable nextAttendeeData() {
        return applyAttendeesObs(pageIndex + 1)
                .doOnSubscribe(disposable -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                .doOnError(throwable -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
                .doOnComplete(() -> {
                    if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING)
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                })
                .subscribe(attendeeItemVos -> {
                    // An empty page marks the end; pageIndex advances only for a non-empty page,
                    // e.g. from 0 to 1 after the first load-more.
                    if (!attendeeItemVos.isEmpty()) {
                        pageIndex++;
                        // Mutates the list in place, so attendeesItem must already hold a
                        // refreshed list; notifyChange signals the change since the reference is
                        // unchanged.
                        attendeesItem.get().addAll(attendeeItemVos);
                        attendeesItem.notifyChange();
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    } else {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                    }
                }, Throwable::printStackTrace);
    }

    private io.reactivex.Observable<List<AttendeeItemVo>> applyAttendeesObs(int page) {
        // Index 0 and out-of-range indexes both give an empty company, while the tag accepts index
        // 0; e.g. selCompaniesIndex 2 with three companies picks the third.
        String company = selCompaniesIndex.get() > 0 && selCompaniesIndex.get() < companies.get().length ? companies.get()[selCompaniesIndex.get()] : "";
        String tag = tags.get() != null && selTagIndex.get() != null && selTagIndex.get() >= 0
                && selTagIndex.get() < tags.get().length ? tags.get()[selTagIndex.get()] : "";
        return repository.getInternalAttendees(page, company, keyword,tag);
    }
    
    
    public void newsShareNotification() {
        JSONArray attendees = new JSONArray();
        if(mSelectedIds != null){
            for(AttendeeItemVo item:mSelectedIds){
                attendees.put(item.id);
            }
        }

        // Returns early with a toast when nothing is selected, so no request is sent.
        if(attendees.length() == 0){
            mActivity.toast("You need to select attendees!");
            return;
        }
        addDisposable(repository.newsShareNotification(mNewsId,attendees)
                .doOnSubscribe(disposable -> mActivity.showLoading(false))
                .doOnTerminate(() -> mActivity.closeLoading())
                .subscribe(jsonObject -> {
                    // Only a "result" of "succeeded" counts; any other value shows the network
                    // error toast and keeps the screen open.
                    if (jsonObject.get("result").getAsString().equals("succeeded")) {
                        mActivity.toast("Share Succeed!");
                        mActivity.finish();
                    } else {
                        mActivity.toast(mActivity.getResources().getString(R.string.network_error));
                    }
                }, throwable -> {
                    mActivity.toast(mActivity.getResources().getString(R.string.network_error));
                    throwable.printStackTrace();
                }));
    }

    public void onRefreshAttendeeList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        repository.setCacheIsDirty(true);
        addDisposable(refreshAttendeeData());
    }

    public void OnLoadMoreAttendeeList() {
        repository.setCacheIsDirty(true);
        // Returns early while a load-more is LOADING, so the next page is not requested twice; the
        // cache flag above is set even then.
        if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) return;
        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        addDisposable(nextAttendeeData());
    }
}
