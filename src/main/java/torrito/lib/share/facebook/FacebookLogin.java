/*
 * Drives Facebook sign-in with publish permissions and, when asked, fetches the user's profile
 * into a LoginResponse subclass the caller chooses. login hands the sign-in to LoginManager with
 * an optional plain callback. loginGetInfo wraps that callback in DefCallback, which sends a Graph
 * "me" request after a successful login and fills the response. Results arrive only after the
 * activity passes its onActivityResult into onActivityResult here, which feeds the shared callback
 * manager. Outcomes reach OnLoginListener as a status: 0 for success, 1 for failure and 2 for
 * cancel.
 */
package torrito.lib.share.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import torrito.lib.share.LoginResponse;
import torrito.lib.share.OnLoginListener;
import torrito.lib.share.Utils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONObject;

public class FacebookLogin {

    /**
     * Always starts with "publish_actions"; setPermission only appends, so repeated values are
     * kept as given.
     */
    private List<String> permissions = new ArrayList<>();
    /**
     * Shared, so a login that any instance starts reaches its callback through the instance that
     * the activity forwards to.
     */
    private static final CallbackManager cbmgr = CallbackManager.Factory.create();
    private LoginManager lgmgr = LoginManager.getInstance();
    private Activity mActivity;
    private FacebookCallback<LoginResult> callback;

    public FacebookLogin(Activity activity){
        mActivity = activity;
        permissions.add("publish_actions");
    }

    public FacebookLogin setPermission(String... values){
        permissions.addAll(Arrays.asList(values));
        return this;
    }

    public FacebookLogin setPermission(Collection<String> collection){
        permissions.addAll(collection);
        return this;
    }

    public FacebookCallback getCallback() {
        return callback;
    }

    public FacebookLogin setCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Counts as signed in only when both a current access token and a current profile exist; a
     * token alone returns false.
     */
    public static boolean checkLogin(){
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        Profile profile = Profile.getCurrentProfile();
        return accessToken != null && profile != null;
    }

    public void login(){
        // Registration comes before the login call so that the result arriving through
        // onActivityResult finds the callback.
        if(callback != null)lgmgr.registerCallback(cbmgr, callback);
        lgmgr.logInWithPublishPermissions(mActivity, permissions);
    }

    public void loginGetInfo(Class<? extends LoginResponse> c, OnLoginListener listener){
        // The caller's own callback, if set, is still told about each login outcome first; the
        // wrapper then adds the profile fetch.
        DefCallback defCallback = new DefCallback(callback, c,true)
                .setLoginListener(listener);
        lgmgr.registerCallback(cbmgr, defCallback);
        lgmgr.logInWithPublishPermissions(mActivity, permissions);
    }

    public void logOut(){
        lgmgr.logOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Only Facebook request codes are passed on, so the activity can forward every result here
        // without affecting its other requests.
        if(FacebookSdk.isFacebookRequestCode(requestCode)){
            cbmgr.onActivityResult(requestCode, resultCode, data);
        }
    }

    private class DefCallback implements FacebookCallback<LoginResult>,
            GraphRequest.GraphJSONObjectCallback {

        private FacebookCallback<LoginResult> currentCallback;
        private LoginResponse response;
        private boolean isGetInfo = false;
        private String requestFields = "id,first_name,last_name,picture";
        /**
         * Starts at 2, the code the listener reads as a cancel.
         */
        private int status = 2;
        private OnLoginListener loginListener;

        DefCallback(FacebookCallback<LoginResult> callback,
                    Class<? extends LoginResponse> c, boolean isGetInfo){
            this.currentCallback = callback;
            this.isGetInfo = isGetInfo;
            try {
                // The subclass is created through its no-argument constructor; if that fails,
                // response stays null and onSuccess later reports status 1 instead of requesting
                // the profile.
                response = c.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                status = 1;
                if(loginListener != null)loginListener.onLoginListener(status, response);
            }
        }

        DefCallback(FacebookCallback<LoginResult> callback, Class<? extends LoginResponse> c){
            this(callback, c, false);
        }

        public OnLoginListener getLoginListener() {
            return loginListener;
        }

        public DefCallback setLoginListener(OnLoginListener loginListener) {
            this.loginListener = loginListener;
            return this;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            if(currentCallback != null)currentCallback.onSuccess(loginResult);
            if(isGetInfo){
                if(response != null){
                    GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                            this);
                    Bundle bundle = new Bundle();
                    // The subclass's own field list comes first, then the base fields; for
                    // example, fieldtoStr returning "email" gives
                    // "email,id,first_name,last_name,picture".
                    bundle.putString("fields", response.fieldtoStr() + "," + requestFields);

                    graphRequest.setParameters(bundle);
                    graphRequest.executeAsync();
                }else{
                    status = 1;
                    if(loginListener != null)loginListener.onLoginListener(status, response);
                }
            }
        }

        @Override
        public void onCancel() {
            if(currentCallback != null)currentCallback.onCancel();
            status = 2;
            if(loginListener != null)loginListener.onLoginListener(status, response);
        }

        @Override
        public void onError(FacebookException e) {
            if(currentCallback != null)currentCallback.onError(e);
            status = 1;
            if(loginListener != null)loginListener.onLoginListener(status, response);
        }

        @Override
        public void onCompleted(JSONObject jsonObject, GraphResponse graphResponse) {
            // A null object means the Graph request returned no JSON, which is reported as status
            // 1.
            if(jsonObject != null){
                // The user name joins first and last name with no separator, so "Ann" and "Lee"
                // become "AnnLee"; missing keys give empty strings from optString.
                response.setUname(jsonObject.optString("first_name") + jsonObject.optString("last_name"))
                        .setUid(jsonObject.optString("id"))
                        .setFirstname(jsonObject.optString("first_name"))
                        .setLastname(jsonObject.optString("last_name"));
                // The token is read from the current access token, which the login that just
                // succeeded has set.
                response.setStrToken(AccessToken.getCurrentAccessToken().getToken());
                // fill the subclass fields from matching JSON values through their setters
                Class c = response.getClass();
                // getDeclaredFields sees only the fields declared by the concrete subclass, so the
                // six base fields are not touched here.
                Field[] fields = c.getDeclaredFields();
                String fieldName;
                for(int i = 0; i < fields.length; i ++){
                    fieldName = fields[i].getName();
                    // A null default lets a missing key skip the field, while a present key, even
                    // an empty one, goes to the setter.
                    String value = jsonObject.optString(fieldName, null);
                    if(value != null){
                        try {
                            // The setter must be declared on the subclass itself with the field's
                            // exact type and is given the string value; any lookup or invoke
                            // failure reports status 1 once and stops filling the remaining
                            // fields.
                            Method method = c.getDeclaredMethod("set" + Utils.upperCase(fieldName),
                                    fields[i].getType());
                            method.invoke(response, value);
                        } catch (Exception e) {
                            e.printStackTrace();
                            status = 1;
                            if(loginListener != null)loginListener.onLoginListener(status, response);
                            return;
                        }
                    }
                }
                // Reached only when every matching field was set, so the listener gets status 0
                // with the filled response.
                status = 0;
                if(loginListener != null)loginListener.onLoginListener(status, response);
            }else{
                status = 1;
                if(loginListener != null)loginListener.onLoginListener(status, response);
            }
        }
    }
}
