// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.Twitter): the Fabric kit and its sign-in entry point.
package com.twitter.sdk.android;

import android.app.Activity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;

import io.fabric.sdk.android.Kit;

public class Twitter extends Kit<Void> {
    private final TwitterAuthConfig authConfig;

    public Twitter(TwitterAuthConfig config) {
        this.authConfig = config;
    }

    @Override
    public String getIdentifier() {
        return "com.twitter.sdk.android:twitter";
    }

    @Override
    public String getVersion() {
        // A fixed string; the real kit reports its own release version.
        return "stand-in";
    }

    public static void logIn(Activity activity, Callback<TwitterSession> callback) {
        new TwitterAuthClient().authorize(activity, callback);
    }
}
