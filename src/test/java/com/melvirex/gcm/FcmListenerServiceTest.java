/*
 * Sends a chat push through FcmListenerService in two places. When the chat with the sender is
 * open, the message is added to that chat with a vibration and no notification. From the home
 * screen, a notification is posted whose intent opens HomeActivity with a pushInfo extra, and from
 * there ChatActivity. push() builds the JSON message, with a link naming the sender's id after
 * p_message: and a pid derived from that id.
 */
package com.melvirex.gcm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.chatroom.ChatActivityTest;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** A chat push, delivered as the push host delivers it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class FcmListenerServiceTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Starts the app's FCM service with a data message, as the push host does. */
    static void push(String from, String name, String text) {
        // The link p_message:<from> is what ties the push to the chat with that user, so from must
        // be the sender's user id.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClass(RuntimeEnvironment.getApplication(), FcmListenerService.class)
                .putExtra("from", "push-host")
                .putExtra("message", "{\"title\":\"New message from " + name + "\",\"message\":\"" + text
                        + "\",\"link\":\"p_message:" + from + "\",\"mid\":\"c1\",\"pid\":\"push-" + from + "\"}");
        Robolectric.buildService(FcmListenerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void insideThatChatItVibratesAndShowsTheMessage() {
        ChatActivity chat = ChatActivityTest.openChat("Carol Chen");
        AppRun.idleUntil("history", () -> AppRun.visibleTexts(chat).contains("Carol, can we meet on day two?"), 10_000);
        // u3 must be Carol's id for the push to count as belonging to the open chat.
        push("u3", "Carol Chen", "Ten is fine.");
        AppRun.idleUntil("pushed message", () -> AppRun.visibleTexts(chat).contains("Ten is fine."), 10_000);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow records the last pattern passed to the vibrator: 300, 200, 200 and 100 ms.
        assertArrayEquals(new long[]{300, 200, 200, 100}, shadowOf(vibrator).getPattern());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Inside the matching chat, the message is shown in place and no notification is posted.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }

    @Test
    public void elsewhereItPostsTheNotificationThatOpensTheChat() {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        push("u2", "Bob Baker", "Are you coming?");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppRun.idleUntil("notification", () -> shadowOf(nm).getAllNotifications().size() == 1, 10_000);
        android.app.Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        // pushInfo carries the push so that HomeActivity can route on to the chat it names.
        assertTrue(open.hasExtra("pushInfo"));
        AppRun.launch(HomeActivity.class, open);
        // Launching HomeActivity with the tapped intent should go on to start ChatActivity, which
        // is followed here.
        ChatActivity chat = AppRun.follow(ChatActivity.class, 10_000);
        AppRun.idleUntil("chat history", () -> AppRun.visibleTexts(chat).contains("Hi Alice, see you at the summit?"), 10_000);
    }
}
