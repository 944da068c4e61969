package pellara.widget.app;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app's small settings (stored email, user id, push token,
 * first-entry flags). Values are written with apply(), so a read right after a save sees them.
 */
public class SpUtil {

    private static final String FILE_NAME = "sp_util";

    private static volatile SpUtil sInstance;

    private final Context mApp;
    private final SharedPreferences mSp;

    private SpUtil(Context context) {
        mApp = context.getApplicationContext();
        mSp = mApp.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Needs the application to be created: the preferences are opened on the application context,
     * and opened again if the process gets a new application object.
     */
    public static SpUtil getInstance() {
        if (sInstance == null || sInstance.mApp != App.getApp()) {
            synchronized (SpUtil.class) {
                if (sInstance == null || sInstance.mApp != App.getApp()) {
                    Context context = App.getApp();
                    if (context == null) {
                        throw new IllegalStateException("SpUtil used before the application was created");
                    }
                    sInstance = new SpUtil(context);
                }
            }
        }
        return sInstance;
    }

    public SharedPreferences SP() {
        return mSp;
    }

    public void save(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void save(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public void save(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void save(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public void save(String key, float value) {
        mSp.edit().putFloat(key, value).apply();
    }
}
