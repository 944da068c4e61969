/*
 * Covers the inbox on tab 3: unread bubbles and the repository's unread total follow the server's
 * read state, and a local draft survives a sync that drops a conversation, then is cleared by
 * sending. Robolectric does not switch activities itself, so openChat pauses home and builds
 * ChatActivity from its started intent, and closeChat takes the chat through pause, stop and
 * destroy and then resumes home. Checks read both the visible rows and the local table through
 * MessageRepository from MeetingInjection.
 */
package com.v6.ui.home.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.InboxItem;
import com.v6.dagger2.MeetingInjection;
import com.v6.data.source.message.MessageRepository;
import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** Rules: unread counts follow the server's read state; the local inbox syncs with the server and keeps, then clears, drafts. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class InboxRulesTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void unreadCountShowsUntilTheChatIsReadThenClears() {
        HomeActivity home = openInbox();
        // Starting point: one unread for Bob, no bubble for Carol, and a local unread total of 1.
        assertEquals("1", bubble(home, "Bob Baker"));
        assertEquals(null, bubble(home, "Carol Chen"));
        assertEquals(1, repository().getInBoxMessasgeTotalCount());

        ActivityController<ChatActivity> chat = openChat(home, "Bob Baker");
        AppRun.idleUntil("chat history", () -> AppRun.visibleTexts(chat.get()).contains("Hi Alice, see you at the summit?"), 10_000);
        // Read state is checked only after home resumes, because that is where the test waits for
        // the rows to refresh.
        closeChat(home, chat);

        AppRun.idleUntil("bubble gone", () -> bubble(home, "Bob Baker") == null, 15_000);
        assertEquals(0, repository().getInBoxMessasgeTotalCount());
    }

    @Test
    public void draftOutlivesTheSyncAndIsClearedBySending() {
        HomeActivity home = openInbox();
        assertEquals(1, repository().getInBoxMessasgeTotalCount());
        ActivityController<ChatActivity> chat = openChat(home, "Carol Chen");
        ((EditText) chat.get().findViewById(R.id.post_content)).setText("Ten on day two?");
        // the server meanwhile forgets the conversation with Bob
        synchronized (StubServer.get().state()) {
            // The state is locked while it changes because the server reads it from its own
            // threads; entry 0 is taken to be Bob's conversation.
            StubServer.get().state().arr("messages").remove(0);
        }
        closeChat(home, chat);

        // After home resumes, the sync drops Bob's row because the server no longer has his
        // conversation.
        AppRun.idleUntil("Bob's row dropped", () -> !texts(home).contains("Bob Baker"), 15_000);
        assertTrue(texts(home).contains("Carol Chen"));
        // row inserts when nothing is found, so the id check alone proves little; the draft check
        // shows the text typed in Carol's chat was stored under u3.
        assertEquals("u3", row("u3").getAttendeeId());
        assertEquals("Ten on day two?", row("u3").getLocal_draft());
        // Bob's row, with its unread message, is gone from the local table too
        assertEquals(0, repository().getInBoxMessasgeTotalCount());

        chat = openChat(home, "Carol Chen");
        EditText input = chat.get().findViewById(R.id.post_content);
        // Reopening the chat loads the saved draft back into the input.
        AppRun.idleUntil("draft restored", () -> "Ten on day two?".equals(input.getText().toString()), 10_000);
        CommunityRun.tapShown(chat.get().findViewById(R.id.send));
        AppRun.idleUntil("sent", () -> StubServer.get().requestLog().toString().contains("POST /m/send-message/"), 10_000);
        // After sending, the draft becomes the empty string, not null.
        AppRun.idleUntil("draft cleared", () -> "".equals(row("u3").getLocal_draft()), 10_000);
    }

    /**
     * Logs in as alice, opens tab 3 and waits until both conversation rows show.
     */
    private static HomeActivity openInbox() {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 3);
        AppRun.idleUntil("inbox rows", () -> texts(home).contains("Bob Baker") && texts(home).contains("Carol Chen"), 15_000);
        return home;
    }

    /** Taps the person's row; the home screen pauses while the chat is in front, as on a device. */
    private static ActivityController<ChatActivity> openChat(HomeActivity home, String name) {
        CommunityRun.tapShown(rowView(home, name));
        Intent[] started = new Intent[1];
        AppRun.idleUntil("chat start", () -> {
            Intent i = AppRun.nextStarted();
            // Intents for other screens are taken off the queue and ignored.
            if (i != null && ChatActivity.class.getName().equals(i.getComponent().getClassName())) started[0] = i;
            return started[0] != null;
        }, 10_000);
        // Pausing home as a device would lets its pause and later resume logic run.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // setup runs the chat through create, start and resume.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, started[0]).setup();
        AppRun.idleFor(200);
        return chat;
    }

    /** Leaves the chat: it ends and the home screen comes back to the front. */
    private static void closeChat(HomeActivity home, ActivityController<ChatActivity> chat) {
        // The full teardown makes whatever the chat does on leaving run before home resumes.
        chat.pause().stop().destroy();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        AppRun.idleFor(200);
    }

    private static MessageRepository repository() {
        return MeetingInjection.Companion.get().getMessageRepository();
    }

    private static InboxItem row(String attendeeId) {
        // Returns the local row for the attendee, inserting one when missing; blockingFirst waits
        // for the first emission.
        return repository().queryInboxItemOrInsert(attendeeId).blockingFirst();
    }

    private static java.util.List<String> texts(HomeActivity home) {
        return CommunityRun.pageTexts(home, MessageFragment.class);
    }

    private static View rowView(HomeActivity home, String name) {
        View page = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get().getView();
        View row = CommunityRun.findText(page, name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        return row;
    }

    /** The unread bubble shown on the person's row, or null when none shows. */
    private static String bubble(HomeActivity home, String name) {
        View b = rowView(home, name).findViewById(R.id.bubbleTv);
        // Returns null when the bubble is hidden, so "no unread" and an empty text are not
        // confused.
        return b.getVisibility() == View.VISIBLE ? ((android.widget.TextView) b).getText().toString() : null;
    }
}
