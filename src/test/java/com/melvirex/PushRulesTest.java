package com.melvirex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.melvirex.gcm.FcmListenerService;
import com.v6.ui.digitalScore.DigitalResultActivity;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.disposables.Disposable;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** Rules: the page each kind of push opens, and pushes muted by the user's setting. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class PushRulesTest {

    private static int pid;

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static NotificationManager nm() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Delivers a push as the push host does. */
    private static void push(String mid, String title, String link) {
        push(mid, title, link, 2);
    }

    private static void push(String mid, String title, String link, int type) {
        push(mid, title, link, type, "");
    }

    private static void push(String mid, String title, String link, int type, String imgUrl) {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "host").putExtra("message",
                "{\"mid\":\"" + mid + "\",\"pid\":\"push" + (++pid) + "\",\"title\":\"" + title + "\",\"message\":\"See it\","
                        + "\"type\":" + type + ",\"link\":\"" + link + "\",\"img_url\":\"" + imgUrl + "\"}");
        Robolectric.buildService(FcmListenerService.class, intent).create().startCommand(0, 1);
    }

    /** Delivers a push and returns what a tap on its notification starts. */
    private static Intent tapOf(String mid, String title, String link, int type) {
        push(mid, title, link, type);
        Notification[] shown = new Notification[1];
        AppRun.idleUntil("notification " + title, () -> {
            for (Notification n : shadowOf(nm()).getAllNotifications()) {
                if (title.equals(String.valueOf(shadowOf(n).getContentTitle()))) shown[0] = n;
            }
            return shown[0] != null;
        }, 15_000);
        return shadowOf(shown[0].contentIntent).getSavedIntent();
    }

    /** Opens the community screen with the tapped push and returns the page it goes on to. */
    private static Intent opens(Intent tap, Class<?> page) {
        while (AppRun.nextStarted() != null) { }
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        AppRun.launch(HomeActivity.class, tap);
        Intent[] found = new Intent[1];
        AppRun.idleUntil(page.getSimpleName() + " started", () -> {
            Intent i;
            while ((i = AppRun.nextStarted()) != null) {
                if (i.getComponent() != null && page.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        }, 20_000);
        return found[0];
    }

    @Test
    public void eachPushOpensThePageItNames() {
        CommunityRun.openCommunity("alice@example.com", "alice123").finish();

        Intent news = opens(tapOf("c1", "News for you", "p_news_details:n4", 2), NewsDetailActivity.class);
        assertEquals("n4", news.getStringExtra("newId"));

        Intent survey = opens(tapOf("c1", "Tell us", "p_surveys:http://127.0.0.1/surveys/nt6", 2), WebActivity.class);
        assertEquals("http://127.0.0.1/surveys/nt6", survey.getStringExtra("KEY_LINK"));

        // alice has taken the questionnaire (she has a region): her result opens
        Intent score = opens(tapOf("c1", "Your score", "p_digital_transformation", 2), DigitalResultActivity.class);
        assertEquals("u1", score.getStringExtra("TARGET_ATTENDEES_ID"));

        // a push for a meeting of the old UI opens that UI, carrying the push's page and link
        Intent old = tapOf("m1", "Agenda change", "p_agenda_details:a1", 2);
        assertEquals(MainActivity.class.getName(), old.getComponent().getClassName());
        assertEquals("from_push", old.getStringExtra("intent_type"));
        assertEquals("p_agenda_details", old.getStringExtra("pagePath"));
        assertEquals("a1", old.getStringExtra("link"));
        // one of type 1 without a link opens the meetings list afresh
        Intent none = tapOf("m1", "Welcome", "", 1);
        assertEquals(com.v6.ui.mec.MecActivity.class.getName(), none.getComponent().getClassName());
    }

    @Test
    public void twoPushesTheFirstWithAPictureEachOpenTheirOwnLink() throws InterruptedException {
        CommunityRun.openCommunity("alice@example.com", "alice123").finish();
        // the first notification waits for its picture (a 1x1 PNG); the main looper stands still
        // meanwhile, so both pushes are taken in, in order, before the picture is loaded
        push("m1", "Agenda change", "p_agenda_details:a1", 2,
                "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
        Thread.sleep(500);
        push("m1", "Room change", "p_agenda_details:a2", 2);
        Thread.sleep(500);
        Map<String, Notification> shown = new HashMap<>();
        AppRun.idleUntil("both notifications", () -> {
            for (Notification n : shadowOf(nm()).getAllNotifications()) shown.put(String.valueOf(shadowOf(n).getContentTitle()), n);
            return shown.size() == 2;
        }, 15_000);
        assertEquals("a1", shadowOf(shown.get("Agenda change").contentIntent).getSavedIntent().getStringExtra("link"));
        assertEquals("a2", shadowOf(shown.get("Room change").contentIntent).getSavedIntent().getStringExtra("link"));
    }

    @Test
    public void aUserWhoTurnedNotificationsOffIsShownNone() {
        StubServer.get().state().userById("u1").addProperty("receiveNotifications", false);
        CommunityRun.openCommunity("alice@example.com", "alice123").finish();
        AtomicInteger chats = new AtomicInteger();
        Disposable d = NotificationHelper.getChatEmitter().subscribe(c -> chats.incrementAndGet());

        push("c1", "News for you", "p_news_details:n4");
        // a chat push is taken in after two loads of the meetings, so the push before it is handled by then
        push("c1", "New message from Bob Baker", "p_message:u2");
        // the chat message is still taken in, only the notification is left out
        AppRun.idleUntil("chat message taken in", () -> chats.get() == 1, 15_000);
        d.dispose();
        assertTrue(shadowOf(nm()).getAllNotifications().isEmpty());
        NotificationHelper.clearChatMsgById("u2", "c1"); // later tests start with no chat pushes pending

    }
}
