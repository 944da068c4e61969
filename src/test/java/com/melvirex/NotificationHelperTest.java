/*
 * Drives FcmListenerService with intents shaped like the push host's. A NEW_TOKEN intent carries a
 * token, and a MESSAGING_EVENT intent carries a JSON message. Token tests poll the stub server's
 * per-user token sets. The push test reads the shadow notification manager, launches HomeActivity
 * with the notification's saved intent, follows it to PollActivity and waits for the server to
 * record the read. The tall-screen qualifier makes lists show in full.
 */
package com.melvirex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.melvirex.gcm.FcmListenerService;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.notification.poll.PollActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.util.Set;

import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** The push host's token is registered; a push is shown and its tap opens the page it names. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class NotificationHelperTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Delivers an intent to the service as the push host does. */
    static void deliver(Intent intent) {
        // create() then startCommand(0, 1) runs onCreate and onStartCommand with flags 0 and start
        // id 1, as the system does for one delivery.
        Robolectric.buildService(FcmListenerService.class, intent).create().startCommand(0, 1);
    }

    /** A token that the push host issues before anyone signs in is registered at the sign-in. */
    @Test
    public void aTokenIssuedBeforeTheSignInIsRegisteredAtTheSignIn() {
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "host-token-0"));
        // The sign-in comes after the token, so the wait below shows that a token held from before
        // is sent at sign-in.
        testsupport.MecRun.logInToMeetings("dave@example.com", "dave1234");
        String dave = StubServer.get().state().userByEmail("dave@example.com").get("userId").getAsString();
        AppRun.idleUntil("token registered", () -> {
            // A user's set stays null until some token has been stored for that user id.
            Set<String> t = StubServer.get().read(st -> st.pushTokens.get(dave));
            return t != null && t.contains("host-token-0");
        }, 10_000);
    }

    @Test
    public void tokenIsRegisteredAndAPushDeepLinksIntoItsPage() {
        // the user has been in the community before
        CommunityRun.openCommunity("alice@example.com", "alice123").finish();

        // Alice signed in by the community run above, so this token is expected under u1.
        deliver(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "host-token-1"));
        AppRun.idleUntil("token registered", () -> {
            return StubServer.get().read(st -> st.pushTokens.get("u1") != null && st.pushTokens.get("u1").contains("host-token-1"));
        }, 10_000);

        // The link's part after the colon, p1, is the poll id checked on PollActivity, and pid nt2
        // is the notification later marked read.
        deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "host").putExtra("message",
                "{\"mid\":\"c1\",\"pid\":\"nt2\",\"title\":\"Quick poll\",\"message\":\"Which topic should we cover next?\","
                        + "\"link\":\"p_notifications_polls:p1\"}"));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so the get(0) below is the poll push.
        AppRun.idleUntil("notification shown", () -> shadowOf(nm).size() == 1, 10_000);
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Quick poll", shadowOf(n).getContentTitle().toString());

        // the user taps it
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        // Drains the started-activity queue so that follow sees only what the tap starts.
        while (AppRun.nextStarted() != null) { }
        AppRun.launch(HomeActivity.class, tap);
        PollActivity poll = AppRun.follow(PollActivity.class, 20_000);
        assertEquals("p1", poll.getIntent().getStringExtra("pollId"));
        // The read is recorded on the server by adding u1 to the _readBy array of notification
        // nt2.
        AppRun.idleUntil("read on the server", () -> StubServer.get().read(st ->
                State.contains(State.arrayOf(State.find(st.arr("notifications"), "id", "nt2"), "_readBy"), "u1")), 10_000);
    }
}
