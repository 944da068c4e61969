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

/** F3: a chat push, delivered as the push host delivers it. */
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
    static void push(String from, String text) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setClass(RuntimeEnvironment.getApplication(), FcmListenerService.class)
                .putExtra("from", "push-host")
                .putExtra("message", "{\"title\":\"New message\",\"message\":\"" + text
                        + "\",\"link\":\"p_message:" + from + "\",\"mid\":\"c1\"}");
        Robolectric.buildService(FcmListenerService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void insideThatChatItVibratesAndShowsTheMessage() {
        ChatActivity chat = ChatActivityTest.openChat("Carol Chen");
        AppRun.idleUntil("history", () -> AppRun.visibleTexts(chat).contains("Carol, can we meet on day two?"), 10_000);
        push("u3", "Ten is fine.");
        AppRun.idleUntil("pushed message", () -> AppRun.visibleTexts(chat).contains("Ten is fine."), 10_000);
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertArrayEquals(new long[]{300, 200, 200, 100}, shadowOf(vibrator).getPattern());
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
    }
}
