/*
 * Loads the event list for the selected tab and exposes it and a loading flag to the layout.
 * Setting calendarType fires a callback that reloads, so tab changes only set the type. subscribe
 * and refresh reload with the current type. Results replace calendarList; errors are printed and
 * leave the old list in place.
 */
package com.v6.ui.home.tab1;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.annotation.IdRes;
import android.widget.RadioGroup;

import com.ixrodex.aws.R;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.SpeacilEventRes;
import com.v6.data.source.HomeDataSource;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import java.util.List;

public class CalendarListVM extends BaseViewModel {
    public final ObservableBoolean calendarDataLoading = new ObservableBoolean();
    public final ObservableField<List<SpeacilEventRes>> calendarList = new ObservableField<>();
    /**
     * Null until a tab is picked, so the first load passes a null type to the data source.
     */
    private ObservableField<String> calendarType = new ObservableField<>();
    HomeDataSource source;
    public CalendarListVM(){
        source  = MeetingInjection.Companion.get().getHomeDataSource();
        calendarDataLoading.set(false);
        // Any change to the type reloads the list with the loading indicator requested.
        calendarType.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                loadCalendar(true);
            }
        });
    }

    @Override
    public void subscribe() {
        loadCalendar(true);
    }

    private void loadCalendar(boolean showLoading) {
        // The showLoading flag goes to the data source, while calendarDataLoading tracks the
        // request for the layout.
        addDisposable(source.getCalendar(showLoading,calendarType.get())
                .doOnSubscribe(disposable -> calendarDataLoading.set(true))
                .doOnTerminate(() -> calendarDataLoading.set(false))
                .doOnError(throwable -> calendarDataLoading.set(false))
                .subscribe(calendarList::set, Throwable::printStackTrace));
    }

    public void onRefreshCalendarList() {
        loadCalendar(true);
    }

    /**
     * Bound to the tab radio group; only the two known tab ids change the type and so trigger a
     * reload.
     */
    public void onCalendarCheckedChange(RadioGroup radioGroup, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.tab_calendar:
                Metric.init().clickAction("c_upcoming_events", MainActivity.getMeetingId()).commit();
                calendarType.set("calendar");
                break;
            case R.id.tab_promotions:
                Metric.init().clickAction("c_upcoming_training", MainActivity.getMeetingId()).commit();
                calendarType.set("promotion");
                break;
            default:
                break;
        }
        // Set after the type change has already started the reload, so the indicator shows even if
        // that call returned quickly.
        calendarDataLoading.set(true);
    }
}
