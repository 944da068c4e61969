package com.cyrozo.ixrodex.ui.main.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import android.databinding.DataBindingUtil;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.StreamPostPageBinding;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPageTest;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.Profile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/** I2: ticking Facebook on the stream's post page signs in through the Facebook SDK; the post then goes to Facebook too. */
@RunWith(RobolectricTestRunner.class)
public class PostPageFacebookTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        // no Facebook session stays for later tests
        if (FacebookSdk.isInitialized()) {
            AccessToken.setCurrentAccessToken(null);
            Profile.setCurrentProfile(null);
            FacebookSdk.setFacebookDomain("facebook.com");
        }
        StubServer.stop();
    }

    @Test
    public void facebookSignInThenPostSharesToFacebook() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        StubServer.get().state().meeting("m1").getAsJsonObject("feedStatus").addProperty("facebook", true);
        MainActivity main = MainPageTest.openMeeting();
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        MeetingPath.drawer(main, R.id.activity_steam);
        MainPageTest.findText(main.getWindow().getDecorView(), "Great keynote this morning!", 15_000);
        MeetingPath.tapShown(main.findViewById(R.id.main_page_btn_post));
        AppRun.idleUntil("post page", () -> main.findViewById(R.id.facebookCheck) != null, 10_000);
        CheckBox facebook = main.findViewById(R.id.facebookCheck);
        PostVM vm = DataBindingUtil.<StreamPostPageBinding>findBinding(facebook).getVm();

        // ticking Facebook starts the SDK's login screen for the app's request; backing out of it unticks Facebook
        facebook.performClick();
        ShadowActivity.IntentForResult login = loginScreen(main);
        assertTrue(FacebookSdk.isFacebookRequestCode(login.requestCode));
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        AppRun.idleFor(200);
        assertEquals(false, vm.getSelFacebook().get());
        assertEquals(false, facebook.isChecked());

        // ticked again: the SDK's screen runs its web sign-in; Facebook's page answers by redirecting with a token
        facebook.performClick();
        login = loginScreen(main);
        ActivityController<FacebookActivity> screen = Robolectric.buildActivity(FacebookActivity.class, login.intent);
        shadowOf(screen.get()).setCallingActivity(main.getComponentName());
        screen.setup();
        AppRun.idleUntil("sign-in page", () -> ShadowDialog.getLatestDialog() != null
                && webView(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null, 10_000);
        WebView page = webView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        Uri asked = Uri.parse(shadowOf(page).getLastLoadedUrl());
        assertTrue(asked.getQueryParameter("scope").contains("publish_actions"));
        String signed = "sig." + Base64.encodeToString("{\"user_id\":\"4242\"}".getBytes(), Base64.NO_WRAP);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, asked.getQueryParameter("redirect_uri")
                + "#access_token=fb-token&expires_in=5184000&granted_scopes=publish_actions&signed_request="
                + Uri.encode(signed) + "&e2e=" + Uri.encode(asked.getQueryParameter("e2e")));
        AppRun.idleUntil("login screen done", () -> screen.get().isFinishing(), 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        shadowOf(main).receiveResult(login.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        AppRun.idleFor(200);

        // signed in: Facebook stays ticked with the token, and the post also goes to the user's Facebook feed
        assertEquals(true, vm.getSelFacebook().get());
        assertEquals(true, facebook.isChecked());
        assertEquals("fb-token", AccessToken.getCurrentAccessToken().getToken());
        assertEquals("4242", AccessToken.getCurrentAccessToken().getUserId());
        // (the profile the Graph would give back for the token; no Facebook server here, nor reached)
        FacebookSdk.setFacebookDomain("localhost");
        Profile.setCurrentProfile(new Profile("4242", "Dave", null, "D", "Dave D", null));
        ((EditText) main.findViewById(R.id.contentEdit)).setText("Shared with my friends");
        MeetingPath.tapShown(main.findViewById(R.id.postButton));
        // (the post's own toast may come after this one)
        AppRun.idleUntil("shared", () -> ShadowToast.showedToast(
                "Oops! Something went wrong with sharing this item on Facebook. Please try again"), 20_000);
        assertTrue(String.valueOf(StubServer.get().state().arr("feeds")).contains("Shared with my friends"));
    }

    /** The Facebook login screen the page started, with its request code. */
    private static ShadowActivity.IntentForResult loginScreen(Activity main) {
        ShadowActivity.IntentForResult[] login = new ShadowActivity.IntentForResult[1];
        AppRun.idleUntil("Facebook login screen", () -> {
            ShadowActivity.IntentForResult i;
            while ((i = shadowOf(main).getNextStartedActivityForResult()) != null) {
                if (FacebookActivity.class.getName().equals(i.intent.getComponent().getClassName())) login[0] = i;
            }
            return login[0] != null;
        }, 10_000);
        return login[0];
    }

    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
