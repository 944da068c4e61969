/*
 * Signs a user in to LinkedIn and turns the returned profile into a LoginResponse subtype chosen
 * by the caller. The constructor binds a BaseActivity and runs the SDK setup helper. login() opens
 * one of two entry points depending on setStartFromActivity, and onActivityResult passes activity
 * results to the LinkedIn session manager. loginGetInfo registers a callback with the helper. That
 * callback deserializes the profile JsonObject with Gson, fills the shared name, id and picture
 * fields through optData, and reports status 0.
 */
package torrito.lib.share.linkedin;

import android.app.Activity;
import android.content.Intent;

import torrito.lib.share.LoginResponse;
import torrito.lib.share.OnLoginListener;

import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.linkedin.platform.LISessionManager;
import com.linkedin.platform.errors.LIApiError;
import com.linkedin.platform.listeners.ApiListener;
import com.linkedin.platform.listeners.ApiResponse;
import com.linkedin.platform.utils.Scope;
import com.v6.BaseActivity;

import kotlin.Unit;

import org.json.JSONObject;

public class LinkedInLogin {
    private String requestFields = ":(id,first-name,last-name,picture-url%1$s)?format=json";

    private String loginUrl = "https://api.linkedin.com/v1/people/~";


    private BaseActivity mActivity;
    /**
     * Starts as a listener whose two callbacks do nothing, so getListener returns null only after
     * setListener(null).
     */
    private ApiListener listener = new ApiListener() {
        @Override
        public void onApiSuccess(ApiResponse apiResponse) {
        }

        @Override
        public void onApiError(LIApiError liApiError) {
        }
    };

    /**
     * False by default, so login() uses openLogin unless setStartFromActivity(true) was called
     * before it.
     */
    private boolean startFromActivity = false;


    public LinkedInLogin(Activity mActivity) {
        // The activity must be a BaseActivity; any other Activity makes this cast throw
        // ClassCastException.
        this.mActivity = (BaseActivity) mActivity;
        // SDK setup runs once per instance, while it is being built, so it has already happened
        // before login or loginGetInfo can be called.
        LinkedInTempSDKKt.initLinkedinSDK(this.mActivity);
    }

    public ApiListener getListener() {
        return listener;
    }

    /**
     * Returns this so the call can be chained onto construction, as in new
     * LinkedInLogin(a).setListener(l).
     */
    public LinkedInLogin setListener(ApiListener listener) {
        this.listener = listener;
        return this;
    }

    public void login() {
        // The flag is read each time login() runs, so changing it affects only later logins.
        if (startFromActivity) {
            LinkedInTempSDKKt.openFromActivity(mActivity);
        } else {
            LinkedInTempSDKKt.openLogin(mActivity);
        }

    }


    private static Scope buildScope() {
        return Scope.build(Scope.R_BASICPROFILE, Scope.W_SHARE, Scope.R_EMAILADDRESS);
    }



    public <T extends LoginResponse> void loginGetInfo(Class<T> type, final OnLoginListener<T> listener) {
        LinkedInTempSDKKt.onLoginSuccess(mActivity, object -> {
            // Gson fills same-named fields of the chosen type and ignores keys with no matching
            // field; optData then overwrites the name, id and picture fields.
            T response = new Gson().fromJson(object, type);
            optData(response, object);
            // A null listener is allowed: the response is still built, but no one receives it.
            if (listener != null) {
                listener.onLoginListener(0, response);
            }
            // The helper takes a Kotlin function that returns Unit, so the Java lambda has to
            // return Unit.INSTANCE explicitly.
            return Unit.INSTANCE;
        });
    }

    public void onActivityResult(int requestCode, int responseCode, Intent data) {
        // Every result is forwarded, whatever the request code, using the application context
        // returned by FacebookSdk.
        LISessionManager.getInstance(FacebookSdk.getApplicationContext()).onActivityResult(mActivity, requestCode, responseCode, data);
    }

    public void setStartFromActivity(boolean startFromActivity) {
        this.startFromActivity = startFromActivity;
    }

    private void optData(LoginResponse response, JsonObject object) {
        // firstName, lastName and id are read without guards, so, unlike the picture keys, a
        // missing one throws out of optData. The user name joins first and last name with no
        // separator, so "Ann" and "Lee" give "AnnLee".
        response.setUname(object.get("firstName").getAsString() + object.get("lastName").getAsString())
                .setUid(object.get("id").getAsString())
                .setFirstname(object.get("firstName").getAsString())
                .setLastname(object.get("lastName").getAsString());
        String upicUri = null;
        String fallbackUri;
        // Each read has its own try block, so a missing pictureUrl does not skip the
        // pictureUrls read.
        try {
            upicUri = object.get("pictureUrl").getAsString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only the first entry of pictureUrls.values is used. An absent object, an empty array
            // or a non-string entry throws and leaves fallbackUri null.
            fallbackUri = object.get("pictureUrls").getAsJsonObject().get("values").getAsJsonArray().get(0).getAsString();
        } catch (Exception e) {
            e.printStackTrace();
            fallbackUri = null;
        }
        // Prefer "pictureUrl", then the first of "pictureUrls", else an empty string
        if (upicUri == null) {
            if (fallbackUri != null)
                upicUri = fallbackUri;
            else
                upicUri = "";
        }
        response.setUpicUri(upicUri);
    }

    private class DefCallback implements ApiListener {
        private int status = 2;

        private ApiListener currentListener;
        private OnLoginListener loginListener;
        private LoginResponse response;

        DefCallback(ApiListener currentListener, LoginResponse response) {
            this.currentListener = currentListener;
            this.response = response;
        }

        public OnLoginListener getLoginListener() {
            return loginListener;
        }

        public <T extends LoginResponse> DefCallback setLoginListener(OnLoginListener<T> loginListener) {
            this.loginListener = loginListener;
            return this;
        }

        @Override
        public void onApiSuccess(ApiResponse apiResponse) {
            if (currentListener != null) {
                currentListener.onApiSuccess(apiResponse);
            }
            status = 0;
            onCompleted(apiResponse.getResponseDataAsJson());
        }

        @Override
        public void onApiError(LIApiError liApiError) {
            if (currentListener != null) {
                currentListener.onApiError(liApiError);
            }
            status = 1;
            if (loginListener != null) {
                loginListener.onLoginListener(status, null);
            }
        }

        public void onCompleted(JSONObject profile) {
            if (profile != null) {
                response = new Gson().fromJson(profile.toString(), response.getClass());
                if (loginListener != null) {
                    status = 0;
                    loginListener.onLoginListener(status, response);
                }
            } else {
                status = 1;
                loginListener.onLoginListener(status, response);
            }
        }
    }
}
