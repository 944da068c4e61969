/*
 * Hosts the profile screens and owns the one PreferVM they share. onCreate builds the view model
 * and starts its profile load before adding MyProfileFragment. The fragment reads that view model
 * in onCreateView, so this order is required. startActivity carries the two display flags as
 * extras, which default to showBtn2 true and community false when they are missing.
 */
package com.v6.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.v6.BaseTitleActivity;
import com.v6.ui.Setting.SettingActivity;

public class ProfileActivity extends BaseTitleActivity {
    PreferVM preferVM;

    public PreferVM getPreferVM() {
        return preferVM;
    }

    public static void startActivity(Context context, boolean showBtn2,boolean isInCommunity) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(MyProfileFragment.SHOW_BTN2, showBtn2);
        intent.putExtra(MyProfileFragment.BUNDLE_IN_COMMUNITY, isInCommunity);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setDefaultFragment because the fragment calls getPreferVM() while
        // building its view.
        preferVM = new PreferVM(this);
        preferVM.initPagerInfo();
        setDefaultFragment(MyProfileFragment.newInstance(getIntent().getBooleanExtra(MyProfileFragment.SHOW_BTN2, true), getIntent().getBooleanExtra(MyProfileFragment.BUNDLE_IN_COMMUNITY, false)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Shows the confirmation only for the settings request code and an OK result; any other
        // result is ignored.
        if (requestCode == SettingActivity.Companion.getRQE_CODE() && resultCode == RESULT_OK) {
            showOKDialog("Your Profile has been updated!", view -> {
            }, true);
        }
    }
}
