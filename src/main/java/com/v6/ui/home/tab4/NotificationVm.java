/*
 * Holds the state behind the notifications screen and survives view rebuilds. It owns one
 * NotificationAdapter and two SurveyAdapters, for surveys and polls, and publishes the one for the
 * checked tab through obfNotifiAdapter, which the fragment observes. A tab change or refresh goes
 * through changeTab, which fetches page 0 from NotificationRepository, installs the matching
 * adapter and writes a per-tab value into the home screen's title state. dataLoading is true while
 * an uncached fetch runs and blocks tab switches meanwhile. subscribe must be called to start the
 * first load and to listen for the home screen's remove-all action.
 */
package com.v6.ui.home.tab4;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioGroup;

import com.ixrodex.aws.R;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.notification.NotificationRepository;
import com.v6.ui.home.HomeActivity;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.greendao.Notication;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationVm extends BaseViewModel {
    /** Set again by each new activity, as the view model outlives the one that made it. */
    BaseActivity activity;
    private final NotificationRepository repository;

    private SurveyAdapter surveyAdapter;
    private SurveyAdapter pollAdapter;
    private NotificationAdapter notificationAdapter;
    /**
     * Set by the fragment after construction, and read only when the notification adapter reports
     * loading.
     */
    private OnLoading onLoading;

    /**
     * Starts on the notifications tab, matching the adapter set in the constructor.
     */
    private int checkedId = R.id.tab_notify;

    public final ObservableField<LoadMoreFooterView.Status> loadMoreStatus = new ObservableField<LoadMoreFooterView.Status>(LoadMoreFooterView.Status.GONE);

    public final ObservableBoolean dataLoading = new ObservableBoolean();

    /**
     * Rebuilt on each notification fetch: cleared on subscribe, then filled with every emitted
     * list.
     */
    private List<Notication> currentNotificationList = new ArrayList<>();

    public final ObservableField<RecyclerView.Adapter> obfNotifiAdapter = new ObservableField<>();


    public NotificationVm(BaseActivity baseActivity) {
        activity = baseActivity;
        repository = MeetingInjection.Companion.get().getNotificationRepository();

        // The callback checks onLoading at call time, because the fragment sets it only in
        // onCreateView, after this constructor, and may replace it on each new view.
        this.notificationAdapter = new NotificationAdapter(
                repository,
                aBoolean -> {
                    if (onLoading != null) {
                        onLoading.onLoading(aBoolean);
                    }
                }
        );
        // Separate instances, so the surveys and polls tabs each keep their own list.
        this.surveyAdapter = new SurveyAdapter(repository);
        this.pollAdapter = new SurveyAdapter(repository);
        obfNotifiAdapter.set(this.notificationAdapter);
    }

    public void setOnLoading(OnLoading onLoading) {
        this.onLoading = onLoading;
    }

    @Override
    public void subscribe() {
        // The first load of the notifications tab, uncached, goes straight into the notification
        // adapter.
        addDisposable(repository.getList(0, false).subscribe(notications -> {
            obfNotifiAdapter.set(notificationAdapter);
            notificationAdapter.setData(notications);
        }, Throwable::printStackTrace));

        addDisposable(repository.getSurveys(0, false).subscribe(notications -> {

        }, Throwable::printStackTrace));


        addDisposable(HomeActivity.getRemoveAllAction().subscribe(b -> removeAllNotification(), Throwable::printStackTrace));
    }

    @NonNull
    private Disposable applyNotificationList(int position, boolean cache) {
        // A cache value of false sets dataLoading true; doOnTerminate resets it on completion or
        // error. Each emitted list replaces the adapter's data.
        return repository.getList(position, cache)
                .doOnSubscribe(disposable -> dataLoading.set(!cache))
                .doOnSubscribe(disposable -> currentNotificationList.clear())
                .doOnTerminate(() -> dataLoading.set(false))
                .doOnNext(currentNotificationList::addAll)
                .subscribe(notications -> {
                    obfNotifiAdapter.set(notificationAdapter);
                    notificationAdapter.setData(notications);
                }, Throwable::printStackTrace);
    }


    @NonNull
    private Disposable applySurveyList(int position, boolean cache) {
        return repository.getSurveys(position, cache)
                .doOnSubscribe(disposable -> dataLoading.set(!cache))
                .doOnTerminate(() -> dataLoading.set(false))
                .subscribe(notications -> {
                    // Sorted oldest local_update_time first.
                    Collections.sort(notications, (o1, o2) -> o1.getLocal_update_time().compareTo(o2.getLocal_update_time()));
                    obfNotifiAdapter.set(surveyAdapter);
                    surveyAdapter.setData(notications);
                }, Throwable::printStackTrace);
    }


    @NonNull
    private Disposable applyPollList(int position, boolean cache) {
        // Flattens each emitted list, keeps only items whose link type equals the poll marker and
        // gathers them into one list. toList emits only when getList completes, so the poll
        // adapter updates once: emissions of 3 and 2 items holding one poll each give a single
        // 2-item list.
        return repository.getList(position, cache)
                .doOnSubscribe(disposable -> dataLoading.set(!cache))
                .doOnTerminate(() -> dataLoading.set(false))
                .flatMap(Observable::fromIterable)
                .filter(notication -> "p_notifications_polls".equals(notication.getLinkType()))
                .toList()
                .subscribe(notications -> {
                    obfNotifiAdapter.set(pollAdapter);
                    pollAdapter.setData(notications);
                }, Throwable::printStackTrace);

    }

    public void onRefreshList() {
        loadMoreStatus.set(LoadMoreFooterView.Status.GONE);
        changeTab(false);
    }

    private void changeTab(boolean cache) {
        // An unknown id falls through both switches, so nothing is loaded and the title is left
        // alone.
        switch (checkedId) {
            case R.id.tab_surveys:
                addDisposable(applySurveyList(0, cache));
                break;

            case R.id.tab_polls:
                addDisposable(applyPollList(0, cache));
                break;

            case R.id.tab_notify:
                addDisposable(applyNotificationList(0, cache));
                break;
            default:
                break;
        }
        if (!(activity instanceof HomeActivity)) return;
        HomeActivity homeActivity = (HomeActivity) activity;

        // Each tab writes its own code into both titleMode and notificationTitleStatus.
        switch (checkedId) {
            case R.id.tab_surveys:
                homeActivity.getHomeVM().titleMode.set(401);
                homeActivity.getHomeVM().notificationTitleStatus = 401;
                break;

            case R.id.tab_notify:
                homeActivity.getHomeVM().titleMode.set(400);
                homeActivity.getHomeVM().notificationTitleStatus = 400;
                break;

            case R.id.tab_polls:
                homeActivity.getHomeVM().titleMode.set(402);
                homeActivity.getHomeVM().notificationTitleStatus = 402;
                break;
            default:
                break;
        }
    }

    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // While a fetch runs, the radio group is forced back to the current tab, so only one tab
        // load runs at a time and checkedId keeps matching the adapter shown.
        if (dataLoading.get()) {
            group.check(this.checkedId);
            return;
        }
        this.checkedId = checkedId;
        changeTab(false);
    }


    public void onItemRemove(int position) {
        if (position < 0) return;
        // The item is read before removal, because remove shifts later positions.
        Notication notication = notificationAdapter.getItem(position);
        notificationAdapter.remove(position);
        if (notication != null) {
            repository.remove(notication.getId());
        }
    }

    public void removeAllNotification() {
        // Logs the action with the meeting id. Only the notification adapter is cleared here; the
        // survey and poll adapters keep their lists.
        Metric.init().clickAction("c_notification_delete", MainActivity.getMeetingId()).commit();
        notificationAdapter.removeAll();
        repository.removeAll();
    }

    public static ViewModelProvider.NewInstanceFactory factory(BaseActivity baseActivity) {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // Ignores modelClass and builds a NotificationVm for the given activity.
                return (T) new NotificationVm(baseActivity);
            }
        };
    }


    interface OnLoading {
        void onLoading(Boolean b);
    }
}
