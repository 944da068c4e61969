package com.cyrozo.ixrodex.ui.main.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.FacebookSignIn;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/**
 * Ticking Facebook on the stream's post page signs in through the Facebook SDK; the post then
 * goes to the user's Facebook feed too, on the stand-in for Facebook's Graph.
 */
@RunWith(RobolectricTestRunner.class)
public class PostPageFacebookTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        FacebookSignIn.routeToStandIn();
    }

    @After
    public void tearDown() {
        // no Facebook session stays for later tests
        if (FacebookSdk.isInitialized()) {
            AccessToken.setCurrentAccessToken(null);
            Profile.setCurrentProfile(null);
        }
        FacebookSignIn.reset();
        StubServer.stop();
    }

    @Test
    public void facebookSignInThenPostSharesToFacebookAndTheGraphRefusesARepeat() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        StubServer.get().state().meeting("m1").getAsJsonObject("feedStatus").addProperty("facebook", true);
        MainActivity main = MainPageTest.openMeeting();
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        MeetingPath.drawer(main, R.id.activity_steam);
        MainPageTest.findText(main.getWindow().getDecorView(), "Great keynote this morning!", 15_000);
        CheckBox facebook = postPage(main);
        PostVM vm = DataBindingUtil.<StreamPostPageBinding>findBinding(facebook).getVm();

        // ticking Facebook starts the SDK's login screen for the app's request; backing out of it unticks Facebook
        facebook.performClick();
        ShadowActivity.IntentForResult login = loginScreen(main);
        assertTrue(FacebookSdk.isFacebookRequestCode(login.requestCode));
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        AppRun.idleFor(200);
        assertEquals(false, vm.getSelFacebook().get());
        assertEquals(false, facebook.isChecked());

        // ticked again: the user continues on Facebook's sign-in dialog; Facebook stays ticked, and the
        // SDK reads the user's profile from the Graph for the new token
        signIn(main, facebook);
        assertEquals(true, vm.getSelFacebook().get());
        assertEquals("10004242", AccessToken.getCurrentAccessToken().getUserId());
        AppRun.idleUntil("Facebook profile", () -> Profile.getCurrentProfile() != null, 10_000);
        assertEquals("Dave Dunn", Profile.getCurrentProfile().getName());

        // the post is stored and also goes to the user's Facebook feed
        post(main, "Shared with my friends");
        AppRun.idleUntil("shared", () -> ShadowToast.showedToast("Item Successfully Shared!"), 20_000);
        assertTrue(StubServer.get().read(st -> st.arr("feeds").toString()).contains("Shared with my friends"));
        assertEquals("[\"Shared with my friends\"]", facebookFeed());

        // the same message again: stored, but the Graph refuses it, and the app says so
        signIn(main, postPage(main));
        post(main, "Shared with my friends");
        AppRun.idleUntil("refused", () -> ShadowToast.showedToast(
                "Oops! Something went wrong with sharing this item on Facebook. Please try again"), 20_000);
        assertEquals(2, (int) StubServer.get().read(st -> State.where(st.arr("feeds"), "content", "Shared with my friends").size()));
        assertEquals("[\"Shared with my friends\"]", facebookFeed());
    }

    /** Opens the post page from the stream (once an earlier one has closed); returns its Facebook box. */
    private static CheckBox postPage(MainActivity main) {
        AppRun.idleUntil("stream", () -> main.findViewById(R.id.facebookCheck) == null, 10_000);
        CommunityRun.tapShown(main.findViewById(R.id.main_page_btn_post));
        AppRun.idleUntil("post page", () -> main.findViewById(R.id.facebookCheck) != null, 10_000);
        return main.findViewById(R.id.facebookCheck);
    }

    /** Ticks Facebook and signs in on the SDK's login screen, which hands its result back to the page. */
    private static void signIn(MainActivity main, CheckBox facebook) throws Exception {
        facebook.performClick();
        ShadowActivity.IntentForResult login = loginScreen(main);
        ActivityController<FacebookActivity> screen = Robolectric.buildActivity(FacebookActivity.class, login.intent);
        shadowOf(screen.get()).setCallingActivity(main.getComponentName());
        screen.setup();
        FacebookSignIn.allow();
        AppRun.idleUntil("login screen done", () -> screen.get().isFinishing(), 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        shadowOf(main).receiveResult(login.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        AppRun.idleFor(200);
        assertEquals(true, facebook.isChecked());
    }

    private static void post(MainActivity main, String text) {
        ((EditText) main.findViewById(R.id.contentEdit)).setText(text);
        CommunityRun.tapShown(main.findViewById(R.id.postButton));
    }

    /** The messages on the stand-in's Facebook feed. */
    private static String facebookFeed() {
        return StubServer.get().read(st -> {
            JsonArray messages = new JsonArray();
            for (JsonElement p : st.arr("facebookFeed")) messages.add(p.getAsJsonObject().get("message"));
            return messages.toString();
        });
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
}
