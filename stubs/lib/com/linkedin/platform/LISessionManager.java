// Stand-in for the LinkedIn Mobile SDK (com.linkedin.platform.LISessionManager): receives the sign-in screen's activity result.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * The app signs in to LinkedIn through its own web flow and never starts the SDK's sign-in, so no
 * result is ever waiting here: results are left to the app's other handlers.
 */
public class LISessionManager {
    private static LISessionManager instance;

    private LISessionManager() {
    }

    public static synchronized LISessionManager getInstance(Context context) {
        if (instance == null) {
            instance = new LISessionManager();
        }
        return instance;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
