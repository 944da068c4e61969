/*
 * Backs the attendee picker. A refresh runs the attendee, company and tag requests together and
 * counts their completions to clear dataLoading. Load-more fetches the next page and appends it,
 * reporting progress through loadMoreStatus. The attendee query reads the selected company and tag
 * indexes, the following flag and the keyword, all held in the header base class. The
 * selected-attendee list given to the constructor is changed in place and shared with the adapter
 * and the activity.
 */
package com.v6.ui.notification.admin.attendees;

import android.databinding.Observable;
import android.databinding.ObservableField;

import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectAttendeeVM extends IncludeAttendeesHeaderVM {

    public final ObservableField<List<AttendeeItemVo>> attendeesItem = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField(LoadMoreFooterView.Status.GONE);
    /**
     * Last page appended; a refresh resets it to 0 and each non-empty load-more adds 1.
     */
    private int pageIndex = 0;
    private int repsStatus = 0;
    /**
     * The caller's list itself is kept, so every selection change shows up in the list the
     * activity returns.
     */
    private ArrayList<AttendeeItemVo> mSelectedIds;
    AttendeeRepository repository = MeetingInjection.Companion.get().getAttendeeRepository();

    public SelectAttendeeVM(ArrayList<AttendeeItemVo> ids) {
        mSelectedIds = ids;
        // Toggling the following filter only raises dataLoading; it starts no request itself.
        isSelectFollowing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                dataLoading.set(true);
            }
        });
    }

    public ArrayList<AttendeeItemVo> getSelectedAttendees() {
        return mSelectedIds;
    }

    /**
     * Matches by id, so the entry removed may be a different instance from the one passed. Adding
     * is skipped when the id is already present, which keeps ids unique. For example, selecting A
     * twice leaves one A, and deselecting a fresh copy of A removes the stored A.
     */
    public void selectAttendee(AttendeeItemVo item, boolean isSelect) {
        AttendeeItemVo exist = null;
        for (AttendeeItemVo vo : mSelectedIds) {
            if (vo.id.equals(item.id))
                exist = vo;
        }
        if (isSelect) {
            if (exist == null)
                mSelectedIds.add(item);
        } else {
            if (exist != null)
                mSelectedIds.remove(exist);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void subscribe() {
        // The activity's search button, keyboard search and filter dialogs all end here or set
        // dataLoading directly; either way only the flag changes in this class.
        dataLoading.set(true);
    }


    private Disposable refreshAttendeeData() {
        // Starts three requests. repsStatus counts finished ones, failures included. dataLoading
        // is cleared when the count reaches 3.
        return io.reactivex.Observable.create((ObservableEmitter<Integer> emitter) -> {
            //获取所有Attendees
            addDisposable(applyAttendeesObs(0).subscribe((List<AttendeeItemVo> data) -> {
                attendeesItem.set(data);
                repsStatus++;
                emitter.onNext(repsStatus);
            }, (Throwable throwable) -> {
                repsStatus++;
                emitter.onNext(repsStatus);
                throwable.printStackTrace();
            }));
            //获取所有Company
            addDisposable(applyCompaniesObs().subscribe((List<String> data) -> {
                // This puts the all-companies entry at index 0, which is why applyAttendeesObs
                // treats only indexes above 0 as a company filter.
                data.add(0, "All Companies");
                companies.set(data.toArray(new String[data.size()]));
                repsStatus++;
                emitter.onNext(repsStatus);
            }, (Throwable throwable) -> {
                repsStatus++;
                emitter.onNext(repsStatus);
                throwable.printStackTrace();
            }));
            //获取所有Tag
            addDisposable(applyTagsObs().subscribe((List<String> data) -> {
                data.add(0, "All Tags");
                tags.set(data.toArray(new String[data.size()]));
                repsStatus++;
                emitter.onNext(repsStatus);
            }, (Throwable throwable) -> {
                repsStatus++;
                emitter.onNext(repsStatus);
                throwable.printStackTrace();
            }));
        }).doOnSubscribe((Disposable disposable) -> {
            // Runs before the emitter body, so the counter starts at 0 for each refresh and the
            // three increments reach exactly 3.
            pageIndex = 0;
            repsStatus = 0;
            dataLoading.set(true);
        }).subscribe((Integer integer) -> {
            // 三个请求都返回后隐藏加载框
            if (repsStatus == 3)
                dataLoading.set(false);
        }, Throwable::printStackTrace);
    }

    private Disposable nextAttendeeData() {

        return applyAttendeesObs(pageIndex + 1)
                .doOnSubscribe((Disposable disposable) -> loadMoreStatus.set(LoadMoreFooterView.Status.LOADING))
                .doOnError((Throwable throwable) -> loadMoreStatus.set(LoadMoreFooterView.Status.ERROR))
                .doOnComplete(() -> {
                    // onNext reaches the subscriber before onComplete, so an empty page has
                    // already set THE_END by now and that marker is kept; only a status still at
                    // LOADING is reset.
                    if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING)
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                })
                .subscribe((List<AttendeeItemVo> result) -> {
                    // An empty page leaves pageIndex unchanged, so a later load-more asks for that
                    // same page again.
                    if (!result.isEmpty()) {
                        pageIndex++;
                        // Appends into the existing list object, so set() would see no change;
                        // notifyChange forces the binding to push it to the adapter. This needs a
                        // refresh to have set the list first.
                        attendeesItem.get().addAll(result);
                        attendeesItem.notifyChange();
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    } else {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                    }
                }, Throwable::printStackTrace);
    }

    private io.reactivex.Observable<List<AttendeeItemVo>> applyAttendeesObs(int page) {
        String companyName = "";
        // Index 0 is the prepended entry, so only indexes 1 to length-1 yield a name; otherwise an
        // empty name is sent. For example, with {"All Companies", "X"} and index 1, the company
        // filter is "X".
        if (selCompaniesIndex.get() > 0 && selCompaniesIndex.get() < companies.get().length) {
            companyName = companies.get()[selCompaniesIndex.get()];
        }
        String tag = "";
        if (tags.get() != null && selTagIndex.get() > 0 && selTagIndex.get() < tags.get().length) {
            tag = tags.get()[selTagIndex.get()];
        }

        return repository.getAttendeeList(isSelectFollowing.get(),
                page,
                companyName,
                keyword,
                tag);
    }

    private io.reactivex.Observable<List<String>> applyCompaniesObs() {
        return repository.getCompanies(true);
    }

    private io.reactivex.Observable<List<String>> applyTagsObs() {
        return repository.getTags(true);
    }

    public void onRefreshAttendeeList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        // The repository is told its cache is dirty before the three requests start.
        repository.setCacheIsDirty(true);

        refreshAttendeeData();
    }

    public void OnLoadMoreAttendeeList() {
        repository.setCacheIsDirty(true);
        // Ignores the call while a page is in flight, so repeated calls send only one request. The
        // cache is still marked dirty first.
        if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) return;
        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        addDisposable(nextAttendeeData());
    }
}
