// Stand-in for the LinkedIn Mobile SDK (com.linkedin.platform.DeepLinkHelper): receives the LinkedIn app's deep-link result.
package com.linkedin.platform;

import android.app.Activity;
import android.content.Intent;

/** The app opens no LinkedIn profile deep link, so no result is ever waiting here. */
public class DeepLinkHelper {
    private static DeepLinkHelper instance;

    private DeepLinkHelper() {
    }

    public static synchronized DeepLinkHelper getInstance() {
        if (instance == null) {
            instance = new DeepLinkHelper();
        }
        return instance;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
