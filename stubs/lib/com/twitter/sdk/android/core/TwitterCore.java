// Stand-in for Twitter Kit 1.x (com.twitter.sdk.android.core.TwitterCore): the signed-in session and its API client.
package com.twitter.sdk.android.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.models.User;

/**
 * Sign-in has no Twitter service behind it: it completes with the account a run gave through
 * {@link #setSignInAccount}, or is cancelled when none was given.
 */
public class TwitterCore {
    private static final TwitterCore INSTANCE = new TwitterCore();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TwitterSession signInSession;
    private User signInUser;
    private TwitterApiClient activeClient;

    private TwitterCore() {
    }

    public static TwitterCore getInstance() {
        return INSTANCE;
    }

    /** The account the next sign-ins complete with; a null session makes them cancelled. */
    public static void setSignInAccount(TwitterSession session, User user) {
        synchronized (INSTANCE) {
            INSTANCE.signInSession = session;
            INSTANCE.signInUser = user;
        }
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Completes on the main thread, as the sign-in screen's result would. */
    public void logIn(Activity activity, final Callback<TwitterSession> callback) {
        if (callback == null) {
            throw new IllegalArgumentException("Callback must not be null.");
        }
        if (activity == null || activity.isFinishing()) {
            throw new IllegalArgumentException("Activity must not be null or finishing.");
        }
        post(new Runnable() {
            @Override
            public void run() {
                TwitterSession session;
                synchronized (TwitterCore.this) {
                    session = signInSession;
                    if (session != null) {
                        activeClient = new TwitterApiClient(session, signInUser);
                    }
                }
                if (session != null) {
                    callback.success(new Result<>(session, null));
                } else {
                    callback.failure(new TwitterException("Authorization failed, request was canceled."));
                }
            }
        });
    }

    /** The client of the signed-in session; without one its calls fail. */
    public synchronized TwitterApiClient getApiClient() {
        return activeClient != null ? activeClient : new TwitterApiClient(null, null);
    }
}
