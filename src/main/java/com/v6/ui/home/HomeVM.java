/*
 * Holds the home screen's observable state for data binding and loads it through HomeDataSource.
 * subscribe sets the avatar, loads the filter menu in the shape AppConfig selects, starts tracking
 * save events and fetches the saved-item count, and each of these subscriptions goes through
 * addDisposable. The saved-item count lives in savedNewsCount: the server value seeds it, each
 * save or unsave event moves it by one, and both paths push it to the activity's navigation. The
 * activity comes in through the factory and drives loading indicators and navigation updates.
 */
package com.v6.ui.home;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.Pair;

import com.v6.AppConfig;
import com.v6.BaseViewModel;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.NewTypeRes;
import com.v6.data.response.NewsFiltersVo;
import com.v6.data.source.HomeDataSource;
import com.v6.ui.Setting.SettingFragment;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.utils.BasicAppConfig;
import com.v6.utils.CXGlobalTools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class HomeVM extends BaseViewModel {


    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> secondTitle = new ObservableField<>();
    public final ObservableField<Integer> titleMode = new ObservableField<>(0);
    public final ObservableField<Boolean> backBtnVisible = new ObservableField<>();
    public final ObservableField<String> avatarUrl = new ObservableField<>();
    public final ObservableField<List<NewTypeRes.Data>> menuItems = new ObservableField<>();
    public final ObservableField<Pair<List<NewTypeRes.Data>, List<NewTypeRes.Data>>> multiItems = new ObservableField<>();
    public final ObservableField<List<NewsFiltersVo>> mFilters = new ObservableField<>(new ArrayList<>());
    public int notificationTitleStatus = 400;

    /** Set again by each new activity, as the view model outlives the one that made it. */
    HomeActivity homeActivity;
    private HomeDataSource homeDataSource;

    private int savedNewsCount = 0;
    private String savedNewsName = "Saved Items";

    /**
     * Starts listening for user updates at construction, before subscribe is called, so avatar
     * changes are caught even if subscribe has not run yet.
     */
    public HomeVM(HomeActivity activity) {
        this.homeActivity = activity;
        titleMode.set(0);
        backBtnVisible.set(true);
        homeDataSource = MeetingInjection.Companion.get().getHomeDataSource();
        onUpdateUserEvent();
    }

    @Override
    public void subscribe() {
        String url = CXGlobalTools.INSTANCE.getCurrentUser().getImage();
        url = AppConfig.INSTANCE.getImageUrl(url);
        avatarUrl.set(url);
        //setupDataSource
        addDisposable(setUpFilterMenu());
        addDisposable(dueWithSaveEvent());
        applyUserInfoCount();
    }

    /**
     * Adjusts the local count by one per event instead of refetching it. Example: the server
     * reports 4, then one save and one unsave give 5 and then 4. A later applyUserInfoCount
     * replaces this value outright.
     */
    private Disposable dueWithSaveEvent() {
        return NewsVm.getSavedEvent().subscribe(newsItem -> {
            if (newsItem.isSaved) savedNewsCount++;
            else savedNewsCount--;

            homeActivity.updateNavigationSavedItemCount(savedNewsCount);
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * The mode is checked in order: NEWS_FILTERS, then FILTER_TYPE, then the multi-select flag, so
     * the flag matters only when neither mode matches. Each branch shows loading on subscribe and
     * closes it on termination or error.
     */
    private Disposable setUpFilterMenu() {
        if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicAppConfig.HomeContentFilter.NEWS_FILTERS) {

            return homeDataSource
                    .getNewsFilters()
                    .doOnSubscribe(disposable -> homeActivity.showLoading(false))
                    .doOnError(throwable -> homeActivity.closeLoading())
                    .doOnSuccess(newsFiltersVos -> homeActivity.closeLoading())
                    .subscribe(mFilters::set, Throwable::printStackTrace);

        } else if (AppConfig.INSTANCE.getHOME_CONTENT_FILTER_MODE() == BasicAppConfig.HomeContentFilter.FILTER_TYPE) {
            // zip waits for both sources and pairs their emissions in order, so multiItems
            // receives the types together with the newsFilter list, and it emits only as many
            // pairs as the shorter source.
            return Observable
                    .zip(
                            homeDataSource.getNewsTypes(),
                            homeDataSource.getNewsFilter(),
                            Pair::new)
                    .doOnSubscribe(disposable -> homeActivity.showLoading(false))
                    .doOnTerminate(() -> homeActivity.closeLoading())
                    .doOnError(throwable -> homeActivity.closeLoading())
                    .subscribe(multiItems::set, Throwable::printStackTrace);
        } else if (AppConfig.INSTANCE.getIS_MULTI_SELECT_FILTER()) {

            // Uses the same pairing as above, but with regions as the second list, for the
            // multi-select filter layout.
            return Observable
                    .zip(
                            homeDataSource.getNewsTypes(),
                            homeDataSource.getNewsRegions(),
                            Pair::new)
                    .doOnSubscribe(disposable -> homeActivity.showLoading(false))
                    .doOnTerminate(() -> homeActivity.closeLoading())
                    .doOnError(throwable -> homeActivity.closeLoading())
                    .subscribe(multiItems::set, Throwable::printStackTrace);
        } else {

            // In the single-list fallback, the types alone go to menuItems.
            return homeDataSource.getNewsTypes()
                    .doOnSubscribe(disposable -> homeActivity.showLoading(false))
                    .doOnTerminate(() -> homeActivity.closeLoading())
                    .doOnError(throwable -> homeActivity.closeLoading())
                    .doOnNext(dataList -> Log.d("home_test", "menu size: " + dataList.size()))
                    .subscribe(menuItems::set, Throwable::printStackTrace);
        }
    }

    /**
     * Expects a "savedItems" field in the response, and its value overwrites any count built from
     * save events.
     */
    public void applyUserInfoCount() {
        addDisposable(
                homeDataSource
                        .getUserInfoCount()
                        .subscribe(jsonObject -> {
                            savedNewsCount = jsonObject.get("savedItems").getAsInt();
                            homeActivity.updateNavigationSavedItemCount(savedNewsCount);
                        }, Throwable::printStackTrace));
    }

    public void deleteAllNotification() {
        homeDataSource.delAllNotification()
                .subscribe(map -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Observes on the main thread, so avatarUrl is set there.
     */
    public void onUpdateUserEvent() {
        addDisposable(SettingFragment.Companion.getUpdateUserEvent()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    avatarUrl.set(user.getImage());
                }));
    }

    public void onFiltersClickListener(String userId){
        
    }

    /**
     * Ignores modelClass and always builds a HomeVM bound to the given activity; because the cast
     * is unchecked, a request for any other class still yields a HomeVM.
     */
    public static ViewModelProvider.NewInstanceFactory factory(HomeActivity home) {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new HomeVM(home);
            }
        };

    }
}
