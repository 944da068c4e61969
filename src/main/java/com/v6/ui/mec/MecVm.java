/*
 * View model for the meeting screen. It loads meetings from VenueApi, caches the latest result in
 * mList, and passes adapters built by MecRenderHelper to the activity. Search filters that cache
 * locally, so it only sees the most recent load. The dataLoading field exposes whether a load is
 * in progress.
 */
package com.v6.ui.mec;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.v6.BaseViewModel;
import com.v6.IxroDex;
import com.v6.data.source.VenueApi;
import com.v6.data.source.user.UserDataSource;
import com.v6.ui.mec.widget.TypeAdapter;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.treeView.TreeViewAdapter;
import com.cyrozo.ixrodex.beacon.CxBeacon;
import com.cyrozo.ixrodex.greendao.User;

import valronor.ValroNorKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MecVm extends BaseViewModel {
    public ObservableField<Boolean> dataLoading = new ObservableField<>(false);
    private User mUser;
    private MecActivity mMecActivity;

    /**
     * The list is replaced on success and cleared on error, so a search after a failed load finds
     * nothing.
     */
    private List<V62Meeting> mList = new ArrayList<>();

    VenueApi mSource = new VenueApi();
    UserDataSource mUserDataSource = new UserDataSource();

    public MecVm(MecActivity mMecActivity) {
        this.mMecActivity = mMecActivity;
        mUser = IxroDex.get(mMecActivity).getCurrentUser();
    }

    /**
     * This static flag is shared by every instance and is used up by at most one automatic jump.
     */
    public static boolean isAutoJump = false;

    void setUserInfo(User mUser) {
        this.mUser = mUser;
    }

    User getUserInfo() {
        return mUser;
    }

    @Override
    public void subscribe() {
        onRefreshMore(false);
    }

    /**
     * The doOnSubscribe hooks run in the order declared when the request is subscribed.
     * dataLoading goes back to false on both success and error, because doOnTerminate covers both.
     */
    public void onRefreshMore(boolean isAutoRefresh) {
        addDisposable(
                mSource.getMeetingList(isAutoRefresh)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(dis->{
                    mMecActivity.setupGCMService();
                })
                .doOnSubscribe(dis -> {
                    ValroNorKt.getMapImpl().registerCampaign(mMecActivity);
                })
                .doOnSubscribe(dis -> {
                    if ("vendor_alpha".equals("vendor_beta")) {
                        CxBeacon.CB().refreshBeaconIds();
                    }
                })
                .doOnSubscribe(__ -> dataLoading.set(true))
                .doOnTerminate(() -> dataLoading.set(false))
                .subscribeOn(Schedulers.io())
                .subscribe(
                    src -> {
                        // Clearing and refilling the list keeps the same object that
                        // renderMecAdapter and doSearch read from.
                        mList.clear();
                        mList.addAll(src);
                        mMecActivity.setAdapter(MecRenderHelper.renderMecAdapter(mUser, mList));
                        // The jump happens only when exactly one item came back and the flag is
                        // set. The flag is reset before navigating so the jump happens once.
                        if (src.size() == 1 && isAutoJump) {
                            isAutoJump = false;
                            mMecActivity.toMainPage(src.get(0));
                        }
                    },
                    err -> {
                        mList.clear();
                        // After an error the list is empty, so the screen falls back to the
                        // profile-only adapter.
                        mMecActivity.setAdapter(MecRenderHelper.renderMecAdapter(mUser, mList));
                    })
        );
    }

    void doSearch(String key_word){
        // A null or empty keyword clears the search results instead of matching every item.
        if(TextUtils.isEmpty(key_word)){
            mMecActivity.setSearchAdapter(new TypeAdapter(new ArrayList(),Collections.emptyList()));
            return;
        }
        TreeViewAdapter adapter =  MecRenderHelper.renderSearchAdapter(mList,key_word);
        mMecActivity.setSearchAdapter(adapter);
    }

}
