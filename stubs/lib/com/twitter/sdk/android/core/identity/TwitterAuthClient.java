// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.identity.TwitterAuthClient): starts sign-in and takes its activity result.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {

    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        TwitterCore.getInstance().logIn(activity, callback);
    }

    public int getRequestCode() {
        return TwitterAuthConfig.DEFAULT_AUTH_REQUEST_CODE;
    }

    /** Sign-in here opens no screen of its own, so no result is waiting for this request code. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
