/*
 * Holds one selection flag per platform for the share editor, observable by data binding. The
 * constructor preselects by index: 0 is LinkedIn, 1 Twitter, 2 Facebook, and anything else selects
 * none. The three login callbacks set a platform's flag on success and clear it on failure or
 * cancel, so a platform stays selected only after a successful login.
 */
package com.v6.widget.share;

import android.databinding.ObservableField;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class ViewModel {
    public ObservableField<Boolean> selLinkedIn = new ObservableField<>();
    public ObservableField<Boolean> selTwitter = new ObservableField<>();
    public ObservableField<Boolean> selFacebook = new ObservableField<>();

    /**
     * Package-private so the editor in this package can hand it to its Facebook login; cancel is
     * treated the same as an error.
     */
    FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            selFacebook.set(true);
        }

        @Override
        public void onCancel() {
            selFacebook.set(false);
        }

        @Override
        public void onError(FacebookException error) {
            selFacebook.set(false);
        }
    };

    Callback<TwitterSession> twitterCallback = new Callback<TwitterSession>() {
        @Override
        public void success(Result<TwitterSession> result) {
            selTwitter.set(true);
        }

        @Override
        public void failure(TwitterException exception) {
            selTwitter.set(false);
        }
    };

    ApiListener linkedInCallback = new ApiListener() {
        @Override
        public void onApiSuccess(ApiResponse apiResponse) {
            selLinkedIn.set(true);
        }

        @Override
        public void onApiError(LIApiError liApiError) {
            selLinkedIn.set(false);
        }
    };

    /**
     * Every flag is set to true or false here, so get() on any flag returns a non-null Boolean,
     * which the editor's unboxing relies on.
     */
    public ViewModel(int selected) {
        selLinkedIn.set(selected == 0);
        selTwitter.set(selected == 1);
        selFacebook.set(selected == 2);
    }
}
