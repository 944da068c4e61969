package pellara.widget.app;

import android.content.Context;
import android.util.DisplayMetrics;

import com.v6.BaseApplication;

/**
 * Application base of the app: keeps the running instance and offers the screen and unit helpers
 * the views use. The concrete application (OldIxroDex, then IxroDex) extends it.
 */
public class App extends BaseApplication {

    private static App sApp;

    @Override
    public void onCreate() {
        // Set first, so code run by the parent's onCreate can already reach getApp().
        sApp = this;
        super.onCreate();
    }

    /**
     * Null until onCreate has run.
     */
    public static App getApp() {
        return sApp;
    }

    public static Context getContext() {
        return sApp;
    }

    /**
     * dp to pixels with the display density, rounded: at density 2.0, 25f gives 50.
     */
    public static int dpToPx(float dp) {
        float density = sApp.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Current width of the display in pixels; before onCreate the size read at startup is used.
     */
    public static int getScreenWidth() {
        if (sApp == null) {
            return getSceenWidth();
        }
        DisplayMetrics metrics = sApp.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight() {
        if (sApp == null) {
            return getSceenHeight();
        }
        DisplayMetrics metrics = sApp.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
