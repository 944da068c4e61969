/*
 * Holds the attendee shown on a profile page, loads it by id, and toggles its follow status
 * through the attendee repository. Loading indicators and network toasts go through the owning
 * fragment's activity. Every follow result is also pushed to a static subject that any subscriber
 * can observe, and all subscriptions are registered through addDisposable from the base view
 * model.
 */
package com.v6.ui.attendee;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;

import com.v6.BaseFragment;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.attendee.AttendeeRepository;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class AttendeeVm extends BaseViewModel {

    /** Set again by each new fragment, as the view model outlives the one that made it. */
    BaseFragment fragment;
    /**
     * Taken from the meeting injection when the view model is constructed.
     */
    private AttendeeRepository repository;
    /**
     * Observed by the fragment's callback; it is replaced by setVMAttendee and loadAttendee and
     * notified in place after a follow toggle.
     */
    public ObservableField<AttendeeItemVo> attendee = new ObservableField<>();

    /**
     * The factory ignores modelClass and always builds an AttendeeVm bound to the given fragment;
     * the unchecked cast is correct only when AttendeeVm is requested.
     */
    public static ViewModelProvider.NewInstanceFactory factory(BaseFragment fragment) {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new AttendeeVm(fragment);
            }
        };
    }

    public AttendeeVm(BaseFragment fragment) {
        this.fragment = fragment;
        this.repository = MeetingInjection.Companion.get().getAttendeeRepository();
    }

    /**
     * Being static, it is shared by every instance for the life of the process; hide() lets
     * callers observe it but not push values into it.
     */
    private static final PublishSubject<AttendeeItemVo> attendeeSub = PublishSubject.<AttendeeItemVo>create();

    public static Observable<AttendeeItemVo> getAttendeeSub() {
        return attendeeSub.hide();
    }

    public void setVMAttendee(AttendeeItemVo vmAttendee) {
        this.attendee.set(vmAttendee);
    }

    public AttendeeItemVo getVMAttendee() {
        return attendee.get();
    }

    /**
     * Requires a non-null attendee. The unfollow metric logs the name and the follow metric logs
     * the id, and the action sent is "unfollow" when currently following, otherwise "follow".
     */
    public void updateFollow() {
        if (attendee.get().isFollow) {
            Metric.init().clickAction("c_unfollow", attendee.get().name).commit();
        } else {
            Metric.init().clickAction("c_follow", attendee.get().id).commit();
        }
        addDisposable(repository.updateFollow(false, attendee.get().id, attendee.get().isFollow?"unfollow":"follow")
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        fragment.getBaseActivity().showLoading(false);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        fragment.getBaseActivity().closeLoading();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fragment.toast("It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.");
                    }
                })
                .subscribe(ret -> {
                    // The flag flips only on a true result, and notifyChange runs either way,
                    // because the field still holds the same object and set would not notify.
                    // Listeners then get the attendee through the static subject.
                    if (ret) {
                        attendee.get().isFollow = !attendee.get().isFollow;

                    }
                    attendee.notifyChange();
                    attendeeSub.onNext(attendee.get());
                }, e -> {
                    e.printStackTrace();
                }));
    }

    /**
     * A successful load sets the field and so fires the fragment's callback; on error the previous
     * value stays.
     */
    public void loadAttendee(String attendeeId){
        addDisposable(repository.getAttendee(attendeeId)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        fragment.getBaseActivity().showLoading(false);
                    }
                })
                .doOnTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        fragment.getBaseActivity().closeLoading();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        fragment.toast("It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.");
                    }
                })
                .subscribe(attendeeItemVo -> {
                    attendee.set(attendeeItemVo);
                },e -> {
                    e.printStackTrace();
                }));
    }

    /**
     * Nothing is subscribed up front; work starts only from loadAttendee or updateFollow.
     */
    @Override
    public void subscribe() {

    }
}
