/*
 * Drives the followers screen on top of IncludeAttendeesHeaderVM, using that class's keyword,
 * company and tag arrays, selected indices and dataLoading flag. refreshFollowersData loads page 0
 * of followers and, in community mode, also the company and tag lists. It clears dataLoading once
 * the number of answered requests equals the number of started ones. nextFollowersData fetches the
 * next page and appends it to the same list, while loadMoreStatus tracks the footer. Every
 * followers request builds its filters from the selected indices, and index 0 means no filter.
 */
package com.cyrozo.ixrodex.temp.followers;

import android.content.Context;
import android.databinding.ObservableField;

import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class FollowersListVm extends IncludeAttendeesHeaderVM {

    /**
     * Stays null until the first page arrives; later pages are appended into this same list.
     */
    public final ObservableField<List<AttendeeItemVo>> followersItem = new ObservableField<>();

    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);

    /**
     * Index of the last loaded page; it moves forward only when a further page comes back
     * non-empty.
     */
    private int pageIndex = 0;
    /**
     * Counters for the current refresh: repsStatus counts answered requests, and repsTask counts
     * subscribed ones.
     */
    private int repsStatus = 0;
    private int repsTask = 0;

    public final ObservableField<Boolean> isInCommunity = new ObservableField<>(false);

    AttendeeRepository repository = MeetingInjection.Companion.get().getAttendeeRepository();

    public FollowersListVm(Context context, boolean isInCommunity) {
        this.isInCommunity.set(isInCommunity);
    }

    public void setKeyword(String keyword) {
        // keyword is only stored here; getFollowersObs reads it when the next request is built.
        this.keyword = keyword;
    }

    @Override
    public void subscribe() {
        // Only raises dataLoading; no request is started here.
        this.dataLoading.set(true);
    }

    private Disposable refreshFollowersData() {
        repsTask = 0;
        // loading finishes once every started request has answered
        return Observable.create(
                (ObservableOnSubscribe<Integer>) e -> {

                    // Each request adds itself to repsTask when subscribed. Success and failure
                    // both add to repsStatus, so a failed request still lets loading finish. In
                    // community mode there are three requests: after three answers, 3 == 3 and
                    // dataLoading clears.
                    addDisposable(getFollowersObs(0).doOnSubscribe(disposable -> repsTask++)
                            .subscribe(fList -> {
                                followersItem.set(fList);
                                repsStatus++;
                                e.onNext(repsStatus);
                            }, throwable -> {
                                repsStatus++;
                                e.onNext(repsStatus);
                                throwable.printStackTrace();
                            }));

                    if (isInCommunity.get()) {
                        addDisposable(getCompaniesObs().doOnSubscribe(disposable -> repsTask++)
                                .subscribe(cList -> {
                                    // "All Companies" is inserted at index 0, so selCompaniesIndex
                                    // 0 maps to an empty company filter.
                                    cList.add(0, "All Companies");
                                    companies.set(cList.toArray(new String[cList.size()]));
                                    repsStatus++;
                                    e.onNext(repsStatus);
                                }, throwable -> {
                                    repsStatus++;
                                    e.onNext(repsStatus);
                                    throwable.printStackTrace();
                                }));
                    }

                    if (isInCommunity.get()) {
                        addDisposable(getTagsObs().doOnSubscribe(disposable -> repsTask++)
                                .subscribe(tList -> {
                                    // "All Tags" at index 0 likewise maps selTagIndex 0 to an
                                    // empty tag filter.
                                    tList.add(0, "All Tags");
                                    tags.set(tList.toArray(new String[tList.size()]));
                                    repsStatus++;
                                    e.onNext(repsStatus);
                                }, throwable -> {
                                    repsStatus++;
                                    e.onNext(repsStatus);
                                    throwable.printStackTrace();
                                }));
                    }

                }).doOnSubscribe(disposable -> {
            // doOnSubscribe runs before the create body, so pageIndex and repsStatus start from
            // zero on every refresh.
            pageIndex = 0;
            repsStatus = 0;
            dataLoading.set(true);
        }).subscribe(i -> {
            // Each answer emits once, but only the answer that brings repsStatus up to repsTask
            // turns loading off.
            if (repsStatus == repsTask) {
                dataLoading.set(false);
            }
        }, Throwable::printStackTrace);
    }

    private Disposable nextFollowersData() {
        return getFollowersObs(pageIndex + 1).doOnSubscribe(disposable -> loadMoreStatus.set(
                LoadMoreFooterView.Status.LOADING))
                .doOnError(throwable -> loadMoreStatus
                        .set(LoadMoreFooterView.Status.ERROR)).doOnComplete(
                        () -> {
                            // The success handler has already set GONE or THE_END, so on
                            // completion only a status still at LOADING is changed.
                            if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
                                loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                            }
                        })
                .subscribe(list -> {
                    // An empty page marks the end. For example, after page 2, if page 3 comes back
                    // empty, the status becomes THE_END and pageIndex stays at 2.
                    if (!list.isEmpty()) {
                        pageIndex++;
                        // The list reference does not change, so notifyChange is what makes data
                        // binding push the longer list to the adapter again.
                        followersItem.get().addAll(list);
                        followersItem.notifyChange();
                        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                    } else {
                        loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
                    }
                }, Throwable::printStackTrace);
    }

    private Observable<List<AttendeeItemVo>> getFollowersObs(int pageIndex) {
        // With companies ["All Companies", "X"], index 1 gives "X", while index 0 or an index past
        // the end gives "".
        String companyNameFilter = selCompaniesIndex.get() > 0
                && selCompaniesIndex.get() < companies.get().length ? companies.get()[selCompaniesIndex
                .get()] : "";
        // Tags get the same rule, plus a null check, since tags is only filled in community mode.
        String tagsNameFilter =
                tags.get() != null && selTagIndex.get() > 0
                        && selTagIndex.get() < tags.get().length ? tags.get()[selTagIndex
                        .get()] : "";
        return repository
                .getFollowers(false, pageIndex, companyNameFilter, keyword, tagsNameFilter);
    }

    private Observable<List<String>> getCompaniesObs() {
        return repository.getCompanies(true);
    }

    private Observable<List<String>> getTagsObs() {
        return repository.getTags(true);
    }

    /**
     * Resets the footer and marks the repository cache dirty before reloading from page 0.
     */
    public void onRefreshAttendeeList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        repository.setCacheIsDirty(true);
        refreshFollowersData();
    }

    public void OnLoadMoreAttendeeList() {
        repository.setCacheIsDirty(true);
        // A load already in progress makes this call return early. The status is set to LOADING
        // before the request starts, so repeated scroll triggers are dropped.
        if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) {
            return;
        }
        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        addDisposable(nextFollowersData());
    }

}
