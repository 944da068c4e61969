package pellara.widget.log;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log. Calls without a tag use TAG; a null message is logged as
 * "null" instead of making Log throw.
 */
public class L {

    public static String TAG = "ixrodex";

    /** Set to false to silence d, v, i and showLog; errors are always logged. */
    public static boolean isDebug = true;

    private L() {
    }

    public static void d(String msg) {
        if (isDebug) Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        if (isDebug) Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        if (isDebug) Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        if (isDebug) Log.i(tag, String.valueOf(msg));
    }

    public static void v(String msg) {
        if (isDebug) Log.v(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Debug output of the screens, under its own tag so it can be filtered.
     */
    public static void showLog(String msg) {
        if (isDebug) Log.d(TAG + "-show", String.valueOf(msg));
    }
}
