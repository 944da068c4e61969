/*
 * Holds the search state for the suggestion list and fetches pages from the attendee repository.
 * Every change to keyword is pushed through a subject. One second later a refresh runs, but only
 * if keyword still equals the pushed value, so only the last edit of a quick burst triggers a
 * fetch. searchAttendee replaces the list and resets paging. nextSearchAttendee appends the next
 * page and drives the load-more footer status. Subscriptions are collected through addDisposable.
 */
package com.v6.ui.suggest;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.AttendeeSearchRes;
import com.v6.data.source.attendee.AttendeeRepository;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SuggestVM extends BaseViewModel {
    public final ObservableField<List<AttendeeSearchRes.AttendeesBean>> attendees = new ObservableField<>();
    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<>(LoadMoreFooterView.Status.GONE);
    public final ObservableBoolean isDataRefresh = new ObservableBoolean();
    public final ObservableField<String> keyword = new ObservableField<>();
    public String lastInput = "";
    private AttendeeRepository repository = MeetingInjection.Companion.get().getAttendeeRepository();
    public SuggestVM(){
        keyword.set("");
        PublishSubject<String> publishSubject = PublishSubject.create();
        publishSubject.throttleFirst(1000, TimeUnit.MILLISECONDS);
        Disposable subscribe=publishSubject.subscribe(s -> {
            // Example: typing "a" then "ab" within a second pushes both values. When the timer for
            // "a" fires, keyword is "ab", so only the timer for "ab" refreshes.
            addDisposable(Observable.timer(1000,TimeUnit.MILLISECONDS).subscribe((aLong) -> {
                if(keyword.get().equals(s)){
                    onRefreshList();
                }
            }));
        });
        // Fires on every set of keyword, including edits that come from the layout, and forwards
        // the new text to the subject.
        keyword.addOnPropertyChangedCallback(new android.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                String content=keyword.get();
                publishSubject.onNext(content);
            }
        });
        addDisposable(subscribe);
    }

    @Override
    public void subscribe() {
        // Only marks the list as refreshing. No request is started here.
        isDataRefresh.set(true);
    }

    public void searchAttendee(){
        // Always requests page "0", whatever pageIndex currently holds.
        addDisposable(repository.searchAttendee(false,"0",keyword.get())
                .doOnSubscribe(disposable -> {
                    isDataRefresh.set(true);
                }).doOnComplete(()->{
                    isDataRefresh.set(false);
                }).doOnTerminate(()->{
                    // Clears the refreshing flag on error as well, which doOnComplete alone would
                    // not cover.
                    isDataRefresh.set(false);
                }).subscribe((attendeeSearchRes) -> {
                    // Resets paging to 0 and then counts the page just loaded, so after a refresh
                    // pageIndex is 1 and the next load-more asks for "1".
                    pageIndex = 0;
                    pageIndex++;
                    attendees.set(attendeeSearchRes);
                }, Throwable::printStackTrace));
    }

    private int pageIndex = 0;
    public void nextSearchAttendee(){
        // Example: after a refresh pageIndex is 1, so this requests "1" and on success moves to 2
        // for the following call.
        addDisposable(repository.searchAttendee(false,""+pageIndex,keyword.get())
            .doOnSubscribe(disposable -> {
                loadMoreStatus.set(LoadMoreFooterView.Status.LOADING);
            })
            .doOnError((e)->{
                loadMoreStatus.set(LoadMoreFooterView.Status.ERROR);
            })
                .doOnComplete(() -> {
                    loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
                }).subscribe(attendeeSearchRes -> {
                    pageIndex++;
                    // Appends into the list already held by the field, which is the same object
                    // the adapter was given.
                    attendees.get().addAll(attendeeSearchRes);
                    //notify
                    attendees.notifyChange();
                }, Throwable::printStackTrace));
    }

    public void OnLoadMoreList(){
        nextSearchAttendee();
    }

    public void onRefreshList(){
        searchAttendee();
    }

}
