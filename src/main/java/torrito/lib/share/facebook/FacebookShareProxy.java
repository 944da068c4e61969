/*
 * Shares either a plain text message or a prepared ShareContent on Facebook, signing the user in
 * first when needed. share checks the existing login and goes straight to generate. Otherwise it
 * starts a FacebookLogin with this object as its callback, so that generate runs when the login
 * succeeds. Every outcome reaches OnShareListener under the name "Facebook", with 0 for success, 1
 * for failure and 2 for cancel.
 */
package torrito.lib.share.facebook;

import android.app.Activity;
import android.os.Bundle;

import torrito.lib.share.IShare;
import torrito.lib.share.OnShareListener;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.HttpMethod;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

public class FacebookShareProxy implements FacebookCallback<LoginResult>, IShare {

    private Activity mActivity;
    private ShareContent content;
    private String strContent;
    private OnShareListener listener;

    /**
     * Each constructor sets only one kind of content; generate picks the text path whenever
     * strContent is non-null.
     */
    public FacebookShareProxy(Activity activity, ShareContent share){
        mActivity = activity;
        content = share;
    }

    public FacebookShareProxy(Activity activity, String share){
        mActivity = activity;
        strContent = share;
    }

    public OnShareListener getListener() {
        return listener;
    }

    public FacebookShareProxy setListener(OnShareListener listener) {
        this.listener = listener;
        return this;
    }

    private void onlistener(int code){
        if(listener != null)listener.onShareListener("Facebook", code);
    }

    private void generate(){
        if(strContent != null){
            // A "me" request serves as the carrier and is redirected below to POST the message to
            // /me/feed; a reply carrying a JSON object counts as success.
            GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),
                    (object, response) -> {
                        if(object == null){
                            onlistener(1);
                        }else{
                            onlistener(0);
                        }
                    });
            Bundle parameter = new Bundle();
            parameter.putString("message", strContent);
            request.setGraphPath("/me/feed");
            request.setParameters(parameter);
            request.setHttpMethod(HttpMethod.POST);
            request.executeAsync();
        }else{
            // Structured content goes through ShareApi, whose success, cancel and error map to
            // codes 0, 2 and 1.
            ShareApi.share(content, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    onlistener(0);
                }

                @Override
                public void onCancel() {
                    onlistener(2);
                }

                @Override
                public void onError(FacebookException error) {
                    onlistener(1);
                }
            });
        }
    }

    @Override
    public void share() {
        FacebookLogin login = new FacebookLogin(mActivity);
        if(FacebookLogin.checkLogin()){
            generate();
        }else{
            // The activity must forward onActivityResult to a FacebookLogin for onSuccess below to
            // fire.
            login.setCallback(this).login();
        }
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        generate();
    }

    @Override
    public void onCancel() {
        onlistener(2);
    }

    @Override
    public void onError(FacebookException e) {
        onlistener(1);
    }
}
