/*
 * Application subclass of OldIxroDex that publishes itself as a static singleton and, on startup,
 * builds the API service and initializes the config, social, map and network helpers. The instance
 * is assigned before super.onCreate, so code run during the parent's startup can already reach it;
 * before that, getInstance returns null. The API service and the token are cached in fields, and
 * the token is fetched lazily.
 */
package com.v6;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import torrito.lib.network.NetworkUtils;
import torrito.lib.share.SocialTools;

import com.v6.data.CxApiServices;
import com.v6.data.RemoteHelper;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.OldIxroDex;

import valronor.ValroNorKt;

public class IxroDex extends OldIxroDex {
    CxApiServices appServices;

    public CxApiServices getApiServices() {
        // This fallback covers calls made before onCreate has assigned the service.
        if (appServices == null)
            appServices = RemoteHelper.INSTANCE.provideCxApiService();

        return appServices;
    }

    @SuppressLint("StaticFieldLeak")
    private static IxroDex instance;

    public static IxroDex getInstance() {
        return instance;
    }

    /**
     * Throws ClassCastException if the application context is not a IxroDex.
     */
    public static IxroDex get(Context c) {
        return (IxroDex) c.getApplicationContext();
    }

    private String mToken;
    private Activity topActivity;

    public String getToken() {
        if (null == mToken) {
            // The token is taken once from the current user and then cached, so a later change of
            // user is not seen; a null token is fetched again on every call.
            mToken = getCurrentUser().getToken();
        }

        return mToken;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();

        appServices = RemoteHelper.INSTANCE.provideCxApiService();

        AppConfig.INSTANCE.initLib(this);
        SocialTools.Initialize(this);
        ValroNorKt.getMapImpl().init(getApplication());
        NetworkUtils.Companion.instance().init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

    }

    public static boolean getBoolean(int id){
        return getApplication().getResources().getBoolean(id);
    }

    public static String getStringFromRes(int id){
        return getApplication().getResources().getString(id);
    }

    public boolean isOfficialAccount(){
        // The email is lowercased and then tested for the fixed domain and for each suffix in
        // AppConfig's internal list; the first match returns true.
        String mail= CXGlobalTools.INSTANCE.getCurrentUser().getUseremail().toLowerCase();
        if (mail.endsWith("@vendor.example"))return true;
        for (String subfix:AppConfig.INSTANCE.getINTERNAL_MAIL()){
            if (mail.endsWith(subfix))return true;
        }
        return false;
    }

}
