/*
 * Starts a Twitter login for an activity and passes activity results back to the Twitter auth
 * client. login() gives Twitter.logIn whatever callback setListener has stored at that moment, or
 * null if none was set. onActivityResult builds an auth client and forwards only results whose
 * request code matches that client's code.
 */
package torrito.lib.share.twitter;

import android.app.Activity;
import android.content.Intent;

import torrito.lib.share.LoginResponse;
import torrito.lib.share.OnLoginListener;
import torrito.lib.share.Utils;

import pellara.widget.log.L;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import java.lang.reflect.Field;

public class TwitterLogin {


    /**
     * Kept for the object's lifetime and passed to every login call.
     */
    private Activity mActivity;

    public TwitterLogin(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public Callback<TwitterSession> getListener() {
        return listener;
    }

    /**
     * Returns this so the setter can be chained onto construction.
     */
    public TwitterLogin setListener(Callback<TwitterSession> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Read when login() runs, not when it is set, so a setListener call after login() has no
     * effect on that login.
     */
    private Callback<TwitterSession> listener;


    public void login() {
        Twitter.logIn(mActivity, listener);
    }


    private void loginGetInfo(Class<? extends LoginResponse> type, final OnLoginListener listener) {
        LoginResponse response = null;
        try {
            response = type.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (response == null) {
            listener.onLoginListener(1, null);
            return;
        }

        Twitter.logIn(mActivity, new DefCallback(this.listener, response).setLoginListener(listener));

    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // A new client is built on each call. It is used only to get the expected request code and
        // to receive the result.
        TwitterAuthClient mTwitterAuthClient = new TwitterAuthClient();
        // Results with any other request code are left untouched here.
        if (requestCode == mTwitterAuthClient.getRequestCode()) {
            mTwitterAuthClient.onActivityResult(requestCode, responseCode, data);

        }
    }

    private class DefCallback extends Callback<TwitterSession> {

        private Callback<TwitterSession> currentListener;
        private OnLoginListener loginListener;
        private LoginResponse response;

        DefCallback(Callback<TwitterSession> currentListener, LoginResponse response) {
            this.currentListener = currentListener;
            this.response = response;
        }

        public OnLoginListener getLoginListener() {
            return loginListener;
        }

        public DefCallback setLoginListener(OnLoginListener loginListener) {
            this.loginListener = loginListener;
            return this;
        }

        @Override
        public void success(Result<TwitterSession> result) {
            if (currentListener != null) {
                currentListener.success(result);
            }
            onCompleted(result);

        }

        @Override
        public void failure(TwitterException exception) {
            if (currentListener != null) {
                currentListener.failure(exception);
            }
            L.i("twwwww", exception.getMessage());
            exception.printStackTrace();
            loginListener.onLoginListener(1, response);
        }

        private void onCompleted(Result<TwitterSession> result) {
            User user = TwitterCore.getInstance().getApiClient().getAccountService()
                    .verifyCredentials(false, false);
            String s = "Name: " + user.name + "\n"
                    + "ScreenName: " + user.screenName + "\n"
                    + "ProfileImage: " + user.profileImageUrl + "\n"
                    + "BackgroungUrl" + user.profileBannerUrl + "\n"
                    + "Created at" + user.createdAt + "\n"
                    + "Description" + user.description + "\n"
                    + "Email" + user.email + "\n"
                    + "Friends Count" + user.friendsCount;
            System.out.println(s);
            response.setUname(user.name)
                    .setUid(user.idStr)
                    .setFirstname(null)
                    .setLastname(null)
                    .setStrToken(result.data.getAuthToken().token);
            Class<? extends LoginResponse> responseClss = response.getClass();
            Class<? extends User> userClss = user.getClass();
            Field[] declaredFields = responseClss.getDeclaredFields();
            // Copy each same-named public field of the user into the response through its setter
            for (Field field : declaredFields) {
                try {
                    String name = field.getName();
                    Object o = userClss.getField(name).get(user);
                    if (o != null) {
                        responseClss.getDeclaredMethod("set" + Utils.upperCase(name), field.getType()).invoke(response, o);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    loginListener.onLoginListener(1, response);
                }
            }
            if (loginListener != null) {
                loginListener.onLoginListener(0, response);
            }
        }
    }

}
