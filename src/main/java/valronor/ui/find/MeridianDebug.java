package valronor.ui.find;

import android.util.Log;

/**
 * Log of the find-friend and location-sharing flow, under one tag so it can be followed in
 * logcat.
 */
public class MeridianDebug {
    private static final String TAG = "MeridianDebug";

    private MeridianDebug() {
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg, Throwable e) {
        Log.e(TAG, String.valueOf(msg), e);
    }
}
