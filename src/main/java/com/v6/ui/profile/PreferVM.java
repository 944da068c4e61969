/*
 * Holds the profile screen's state for ProfileActivity and its fragments: title fields, the
 * current user, the loaded preferences and a loading flag. On construction it decodes the current
 * user's bio. initPagerInfo refreshes the user from the attendee API and writes the merged result
 * into both the global store and the user field. applyPrefer loads the preference options, and
 * updatePrefer checks the chosen ids and saves them. On success it signals through a static
 * subject and closes the activity.
 */
package com.v6.ui.profile;

import android.databinding.ObservableField;
import android.text.TextUtils;

import pellara.widget.utils.ObjectUtils;

import com.v6.AppConfig;
import com.v6.BaseActivity;
import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.response.PreferRes;
import com.v6.data.source.NewsApi;
import com.v6.data.source.user.UserDataSource;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.utils.DialogUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class PreferVM extends BaseViewModel {
    /**
     * Static, so every PreferVM and every subscriber share one stream; it only emits true, after a
     * successful save.
     */
    private static final PublishSubject<Boolean> updatePreferences = PublishSubject.create();

    private BaseActivity activity;
    UserDataSource repository = new UserDataSource();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> titleMode = new ObservableField<>();
    public final ObservableField<Boolean> backBtnVisible = new ObservableField<>();
    public final ObservableField<PreferRes> preferRes = new ObservableField<>();
    public final ObservableField<User> user = new ObservableField<>();
    public final ObservableField<Boolean> isLoading = new ObservableField<>();

    public NewsApi mApi;
    /**
     * The same User object is edited in place by the constructor and by each attendee load.
     */
    private User currentUser;

    public PreferVM(BaseActivity activity) {
        this.activity = activity;
        mApi = MeetingInjection.Companion.get().getNewsApi();
        currentUser = IxroDex.getApplication().getCurrentUser();
        try {
            // A null bio becomes empty so the decode below has a string to work on; failures are
            // caught and leave the bio unchanged.
            if (currentUser.getBio() == null) {
                currentUser.setBio("");
            }
            currentUser.setBio(URLDecoder.decode(currentUser.getBio(), "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.user.set(currentUser);
    }

    @Override
    public void subscribe() {

    }

    public void initPagerInfo() {
        title.set("My Profile");
        titleMode.set(1);
        backBtnVisible.set(false);
        // isLoading is set false right after the request is started, not when it ends.
        loadProfileFromAttendeeApi();
        isLoading.set(false);
    }


    public void loadProfileFromAttendeeApi() {
        // The loading dialog opens on subscribe and closes when the call ends either way; errors
        // also show a connectivity toast.
        addDisposable(repository.getAttendee(currentUser.getUserId())
                .doOnSubscribe(disposable -> activity.showLoading(false))
                .doOnTerminate(() -> activity.closeLoading())
                .doOnError(e -> activity.toast("It appears you are experiencing network connectivity issues.  Please check your internet connection and try again."))
                .subscribe(attendeeItemVo -> {

                    if (attendeeItemVo == null) return;

                    // Merges the attendee record into currentUser, then sets the social-mapping
                    // flag and email from it directly.
                    ObjectUtils.converSameField(currentUser, attendeeItemVo);
                    currentUser.setSocialMappingToogle(attendeeItemVo.isSocialMapping);
                    currentUser.setUseremail(attendeeItemVo.email);
                    try {
                        // The merged bio is decoded again, so a bio like "a%20b" reads "a b".
                        currentUser.setBio(URLDecoder.decode(currentUser.getBio(), "UTF-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    CXGlobalTools.INSTANCE.setCurrentUser(currentUser);

                    user.set(currentUser);
                    // set() with the same instance does not notify observers, so notifyChange()
                    // forces bound views to refresh.
                    user.notifyChange();

                }, Throwable::printStackTrace));
    }

    public static Observable<Boolean> getUpdatePreferences() {
        // hide() hands out the stream without letting callers push into the subject.
        return updatePreferences.hide();
    }

    public void applyPrefer(boolean isShowProgress) {
        // isLoading is cleared on both success and failure; isShowProgress is not read.
        isLoading.set(true);
        addDisposable(mApi.getPrefer(currentUser.getToken())
                        .subscribe(preferRes -> {
                                    this.preferRes.set(preferRes);
                                    isLoading.set(false);
                                },
                                throwable -> {
                                    isLoading.set(false);
                                    DialogUtil.showOKDialog(activity, "Error", "It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.", null);
                                }));

    }


    public void updatePrefer(List<String> contentTyleIds, List<String> regionIds, List<String> filterIds, boolean regionsAll) {

        // Unless region skipping is on, at least one region must be chosen.
        if (!AppConfig.INSTANCE.getIS_USE_SKIP_REGION() &&(regionIds == null || regionIds.size() == 0)) {
            DialogUtil.showOKDialog(activity,"Error","Need to select at least one region!",null);
            return;
        }

        // With region skipping on, the caller's lists are cleared in place and refilled with every
        // region and content-type id from the loaded preferences. If none are loaded yet they stay
        // empty, and the content-type check below then stops the save.
        if (AppConfig.INSTANCE.getIS_USE_SKIP_REGION()) {
            if (regionIds == null) {
                regionIds = new ArrayList<>();
            }
            regionIds.clear();

            if(preferRes.get()!=null) {
                for (PreferRes.Data.Regions region : preferRes.get().getData().getRegions()) {
                    regionIds.add(region.getId());
                }
            }

            if (contentTyleIds == null) {
                contentTyleIds = new ArrayList<>();
            }
            contentTyleIds.clear();

            if(preferRes.get()!=null) {
                for (PreferRes.Data.ContentFilters region : preferRes.get().getData().getContentTypes()) {
                    contentTyleIds.add(region.getId());
                }
            }

        }

        // The content-type check runs in both modes, after any refill.
        if(contentTyleIds == null || contentTyleIds.size()==0){
            DialogUtil.showOKDialog(activity,"Error","Need to select at least one content type!",null);
            return;
        }

        try {
            String userID = currentUser.getUserId();
            if (TextUtils.isEmpty(userID)) {
                DialogUtil.showOKDialog(activity,"Error","Account exceptions exist, please re-login!",null);
                return;
            }


            // A true reply shows a toast, notifies subscribers of getUpdatePreferences, and then
            // finishes the activity; a false reply shows an error dialog.
            addDisposable(mApi.updatePrefer(userID, contentTyleIds,regionIds, filterIds, regionsAll)
                            .subscribe(aBoolean -> {
                                        if (aBoolean) {
                                            activity.toast("Update Success!");
                                            updatePreferences.onNext(true);
                                            activity.finish();
                                        } else {
                                            DialogUtil.showOKDialog(activity,"Error","Update Error!",null);
                                        }
                                    },
                                    throwable -> DialogUtil.showOKDialog(activity,"Error","It appears you are experiencing network connectivity issues.  Please check your internet connection and try again.",null)));
        } catch (JSONException e) {
            DialogUtil.showOKDialog(activity,"Error","App Error",null);
            e.printStackTrace();
        }
    }
}
