/*
 * Start screen for users without an account, offering guest access, profile creation, sign-in and
 * a support contact. Guest access fetches a guest token from the API on an io thread, enters guest
 * mode with it and opens home. The support link reads the shared support config, fills in a
 * default address and subject when either is empty, and then either sends an email or opens the
 * support URL.
 */
package com.v6.ui.guest;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.v6.BaseActivity;
import com.v6.IxroDex;
import com.v6.data.RemoteHelper;
import com.v6.data.response.ConfigRes;
import com.v6.ui.home.HomeActivity;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.databinding.V6ActivityGuestBinding;
import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GuestOptionActivity extends BaseActivity {
    private V6ActivityGuestBinding activityGuestBinding;
    /**
     * Read once when the activity is constructed. The click handlers write defaults back into this
     * same object.
     */
    ConfigRes configRes= CXGlobalTools.INSTANCE.getConfig();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GuestOptionActivity.class);
        // NEW_TASK with CLEAR_TASK removes the activities already in the task, so this screen
        // starts as the only one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityGuestBinding = DataBindingUtil.setContentView(this, com.ixrodex.aws.R.layout.v6_activity_guest);
        GuestOptionActivity activity = this;
        activityGuestBinding.btnLoginAsGuest.setOnClickListener(view -> {
            startGuestMode();
        });
        activityGuestBinding.btnCreateProfile.setOnClickListener(view->{
            CreateProfileActivity.startActivity(activity);
        });
        activityGuestBinding.btnLogin.setOnClickListener(view->{
            LoginActivity.Companion.startActivity(activity);
        });
        activityGuestBinding.link.setOnClickListener(view->{
            // Defaults are applied before the choice below, so the email path always has an
            // address and subject.
            if(TextUtils.isEmpty(configRes.support.mailto)){
                configRes.support.mailto = "support@helpdesk.example";
            }
            if(TextUtils.isEmpty(configRes.support.subject)){
                configRes.support.subject = "App Support";
            }
            // Email is used when the config asks for it or the url is not a URL. Otherwise
            // onContactSupport runs; its identical test fails again there, so it opens the URL.
            if(configRes.support.isSendToMail()|| !AppUtil.isUrl(configRes.support.url)){
                AppUtil.sendEmail(this, configRes.support.mailto, configRes.support.subject, "");
            }else{
                onContactSupport();
            }
        });
    }

    private void onContactSupport(){
        if(configRes.support.isSendToMail()|| !AppUtil.isUrl(configRes.support.url)){
            if(TextUtils.isEmpty(configRes.support.mailto)){
                configRes.support.mailto = "support@helpdesk.example";
            }
            if(TextUtils.isEmpty(configRes.support.subject)){
                configRes.support.subject = "App Support";
            }
            AppUtil.sendEmail(this, configRes.support.mailto, configRes.support.subject, "");
        }else{
            if(!configRes.support.url.startsWith("http://") && !configRes.support.url.startsWith("https://")){
                configRes.support.url = "https://"+configRes.support.url;
            }
            OldIxroDex.openBrower(this,"Support",configRes.support.url,null);
        }
    }
    /**
     * Requests a guest token. The response's token field is passed to enterGuestMode before
     * HomeActivity.home runs, so home opens in guest mode. Errors are only printed and the loading
     * indicator is closed, leaving the user on this screen.
     */
    private void startGuestMode() {
        GuestOptionActivity activity=this;
        Disposable d=RemoteHelper.INSTANCE.provideCxApiService()
                .getGuestToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> { activity.showLoading(false); })
                .doOnTerminate(this::closeLoading)
                .doOnError(throwable -> { activity.closeLoading(); })
                .subscribe(jsonObject -> {
                    String token=jsonObject.get("token").getAsString();
                    IxroDex.get(activity).enterGuestMode(token);
                    HomeActivity.home(activity);
                }, throwable -> {
                    throwable.printStackTrace();
                });
        addDisposable(d);
    }
}
