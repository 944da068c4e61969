/*
 * Backs the partner list screen: it holds the attendee list, the footer state for loading more,
 * and the filter inputs (company, tag, keyword, following) read from the header view model it
 * extends. A refresh fires three repository requests at once (attendees, companies, tags) and
 * clears dataLoading only once all three have answered, success or not. Loading more fetches the
 * next page with the current filters and appends it to the same list. The constructor ties it to
 * PartnerFragment's company and tag picks and to the following switch, each of which raises
 * dataLoading and logs a metric where shown.
 */
package com.v6.ui.home.tab2;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.v6.BaseFragment;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.IncludeAttendeesHeaderVM;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AttendeeListVm extends IncludeAttendeesHeaderVM{

    public final ObservableField<List<AttendeeItemVo>> attendeesItem;
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus;

    /**
     * Index of the last page appended; a refresh resets it to 0 and it grows only when a page
     * comes back non-empty.
     */
    private int pageIndex = 0;
    /**
     * Counts how many of the three refresh requests have answered; each success and each failure
     * adds one.
     */
    private int repsStatus = 0;

    private final AttendeeRepository repository;

    public AttendeeListVm(BaseFragment fragment) {
        attendeesItem = new ObservableField<>();
        loadMoreStatus = new ObservableField<>();
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        repository = MeetingInjection.Companion.get().getAttendeeRepository();

        // Index 0 is the "All Companies" or "All Tags" entry that is inserted at the front of each
        // list.
        selCompaniesIndex.set(0);
        selTagIndex.set(0);

        // Company and tag picks are only wired when the owner is a PartnerFragment; any other
        // fragment gets no selection events.
        if(fragment instanceof PartnerFragment){
            addDisposable(((PartnerFragment)fragment).onSelCompaniesEvent().subscribe(i->{
                selCompaniesIndex.set(i);
                dataLoading.set(true);
            }));

            addDisposable(((PartnerFragment)fragment).onSelTagsEvent().subscribe(i->{
                selTagIndex.set(i);
                dataLoading.set(true);
            }));
        }


        // Any change to the following switch, either way, raises dataLoading and logs which tab
        // was chosen.
        isSelectFollowing.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int propertyId) {
                dataLoading.set(true);

                if(isSelectFollowing.get())
                    Metric.init().clickAction("c_partner_tab_following", MainActivity.getMeetingId()).commit();
                else
                    Metric.init().clickAction("c_partner_tab_partner", MainActivity.getMeetingId()).commit();
            }
        });
    }

    public void setKeyword(String newKeyword) {
        // The keyword is logged before it is stored, so clearing the search also logs an empty
        // keyword.
        Metric.init().clickAction("c_partner_search", newKeyword).commit();
        keyword = newKeyword;
    }


    /**
     * Only raises the loading flag; it starts no request here.
     */
    @Override
    public void subscribe() {
        dataLoading.set(true);
    }

    private Disposable refreshAttendeeData() {
        // The three requests are subscribed one after another inside create, and each reports the
        // running count through the emitter.
        return io.reactivex.Observable.create(emitter -> {

            // Attendees
            addDisposable(applyAttendeesObs(0).subscribe(datas -> {
                attendeesItem.set(datas);
                repsStatus++;
                emitter.onNext(repsStatus);
            }, throwable -> {
                repsStatus++;
                emitter.onNext(repsStatus);
                throwable.printStackTrace();
            }));

            // Companies
            addDisposable(applyCompaniesObs().subscribe(datas -> {
                // The "All" label goes in at index 0 so that a picked index of 0 lines up with it
                // in the dialog.
                datas.add(0, "All Companies");
                companies.set(datas.toArray(new String[datas.size()]));
                companies.notifyChange();
                repsStatus++;
                emitter.onNext(repsStatus);
            }, throwable -> {
                repsStatus++;
                emitter.onNext(repsStatus);
                throwable.printStackTrace();
            }));

            // Tags
            addDisposable(applyTagsObs().subscribe(datas -> {
                datas.add(0, "All Tags");
                tags.set(datas.toArray(new String[datas.size()]));
                tags.notifyChange();
                repsStatus++;
                emitter.onNext(repsStatus);
            }, throwable -> {
                repsStatus++;
                emitter.onNext(repsStatus);
                throwable.printStackTrace();
            }));


        }).doOnSubscribe(disposable -> {
            // Counters are reset on subscribe, before any request is sent, so a count left by an
            // earlier refresh cannot end this one early.
            pageIndex = 0;
            repsStatus = 0;
            dataLoading.set(true);
        }).subscribe(o -> {
            // For example, attendees succeed (1), companies fail (2), tags succeed (3): only the
            // third emission sees 3 and clears dataLoading.
            if (repsStatus == 3)
                dataLoading.set(false);
        }, Throwable::printStackTrace);
    }

    private Disposable nextAttendeeData() {
        // Asks for the page after the last one appended, e.g. page 3 when pageIndex is 2.
        return applyAttendeesObs(pageIndex + 1).doOnSubscribe(disposable -> {
            loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        }).doOnError(throwable -> {
            loadMoreStatus.set(LoadMoreFooterView.Status.ERROR);
        }).doOnComplete(() -> {
            // Completion hides the footer only if it is still LOADING, so an END or ERROR set
            // earlier is kept.
            if (loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING)
                loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        }).subscribe(result -> {
            // An empty page marks the end of the list without moving pageIndex, so a later
            // load-more asks for that same page again.
            if (!result.isEmpty()) {
                pageIndex++;
                // The existing list is changed in place, so notifyChange is needed; set would see
                // the same reference and not notify.
                attendeesItem.get().addAll(result);
                attendeesItem.notifyChange();
                loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
            } else {
                loadMoreStatus.set(LoadMoreFooterView.Status.THE_END);
            }
        }, Throwable::printStackTrace);
    }

    private io.reactivex.Observable<List<AttendeeItemVo>> applyAttendeesObs(int pageIndex) {
        // Index 0 short-circuits the test and sends an empty company, e.g. index 0 gives "" while
        // index 2 gives the third array entry.
        String company = (selCompaniesIndex.get() > 0 && selCompaniesIndex.get() < companies.get().length)
                ? companies.get()[selCompaniesIndex.get()]
                : "";

        // The tag is taken whenever the index fits in the array, including index 0; before tags
        // are loaded it is empty.
        String tag = (tags.get() != null && tags.get().length > selTagIndex.get())
                ? tags.get()[selTagIndex.get()]
                : "";

        return repository.getAttendeeList(isSelectFollowing.get(),pageIndex,company, keyword,tag);
    }

    private io.reactivex.Observable<List<String>> applyCompaniesObs() {
        return repository.getCompanies(true);
    }

    private io.reactivex.Observable<List<String>> applyTagsObs() {
        return repository.getTags(true);
    }

    public void onRefreshAttendeeList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        // Marks the repository cache dirty before the refresh is subscribed.
        repository.setCacheIsDirty(true);
        addDisposable(refreshAttendeeData());
    }

    public void OnLoadMoreAttendeeList() {
        // The cache is marked dirty before the guard, so even an ignored call has that effect.
        repository.setCacheIsDirty(true);
        // A load already in progress makes this call return, so one page is not requested twice.
        if(loadMoreStatus.get() == LoadMoreFooterView.Status.LOADING) return;

        loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
        addDisposable(nextAttendeeData());
    }

    /**
     * The factory passes the fragment into the constructor so that its selection events can be
     * wired.
     */
    public static ViewModelProvider.NewInstanceFactory factory(BaseFragment baseFragment) {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new AttendeeListVm(baseFragment);
            }
        };
    }

}
