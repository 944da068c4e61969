/*
 * Sets up process-wide state when the app starts: it stores itself in a static field, initializes
 * Fresco and Logger, and captures the display size, then exposes all of these through static
 * methods. Until onCreate has run, getContext and getApplication return null and the size getters
 * return 0, so dpToPx, pxToDp and isNetworkAvailable work only after that point.
 */
package com.v6;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import android.view.WindowManager;

import pellara.widget.app.App;
import pellara.widget.net.InterNetUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

public class BaseApplication extends Application {
    private static App mApplication;
    private static int sceenWidth, sceenHeight;

    @Override
    public void onCreate() {
        super.onCreate();
        // The cast throws ClassCastException unless the application context object is an App.
        mApplication = (App) this.getApplicationContext();
        initLibrary();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The size is read only here, so later rotation or display changes never reach
        // getSceenWidth or getSceenHeight.
        sceenWidth = wm.getDefaultDisplay().getWidth();
        sceenHeight = wm.getDefaultDisplay().getHeight();
    }

    public String getDeviceId_2() {
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * dp转换像素
     */
    public static int dpToPx(int dp) {
        // Scales by logical density dpi over a 160 dpi baseline: with densityDpi 320, 10 dp gives 20
        // px.
        float density = getContext().getResources().getDisplayMetrics().densityDpi;
        return Math.round((float) dp * (density / 160));
    }

    /**
     * 像素转换dp
     */
    public static int pxToDp(int px) {
        float density = getContext().getResources().getDisplayMetrics().densityDpi;
        // Inverse of dpToPx: with densityDpi 320, 20 px gives 10 dp; both directions round, so a round
        // trip can drift by one.
        return Math.round((float) px / (density / 160));
    }

    private void initLibrary() {
        Fresco.initialize(this);
        // The log tag is "CX app", with ten stack frames shown per message after skipping ten, at
        // full level.
        Logger.init("CX app").methodCount(10).logLevel(LogLevel.FULL).methodOffset(10);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

    }

    public static void exit() {

    }

    public static int getSceenWidth() {
        return sceenWidth;
    }

    public static int getSceenHeight() {
        return sceenHeight;
    }

    public static Context getContext() {
        return mApplication;
    }

    public static App getApplication(){return mApplication;}
    /**
     * This passes the stored application, which is still null if called before onCreate.
     */
    public static boolean isNetworkAvailable(){
        return InterNetUtils.isNetworkAvailable(getApplication());
    }
}
