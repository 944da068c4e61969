package com.v6.ui.home.tab3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.melvirex.NotificationHelper;
import com.melvirex.gcm.FcmListenerService;

import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** The inbox tab, one row a conversation with its unread count; a row opens the chat. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class MessageFragmentTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void inboxShowsConversationsWithUnreadCountsAndOpensTheChat() {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 3);
        AppRun.idleUntil("inbox rows", () -> CommunityRun.pageTexts(home, MessageFragment.class).contains("Bob Baker")
                && CommunityRun.pageTexts(home, MessageFragment.class).contains("Carol Chen"), 15_000);
        View page = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageFragment).findFirst().get().getView();
        View bobRow = CommunityRun.findText(page, "Bob Baker");
        while (!bobRow.hasOnClickListeners()) bobRow = (View) bobRow.getParent();
        assertTrue(CommunityRun.textsUnder(bobRow).contains("1"));

        CommunityRun.tapShown(bobRow);
        ChatActivity chat = AppRun.follow(ChatActivity.class, 10_000);
        AppRun.idleUntil("chat history", () -> AppRun.visibleTexts(chat).contains("Hi Alice, see you at the summit?"), 10_000);
    }

    /** A chat push reloads the inbox once, also after the tab's view was made again. */
    @Test
    public void aChatPushReloadsTheInboxOnceAfterTheTabsViewIsMadeAgain() {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 3);
        AppRun.idleUntil("inbox rows", () -> CommunityRun.pageTexts(home, MessageFragment.class).contains("Bob Baker"), 15_000);
        // as a pager does with a page beyond its limit: the view goes, and comes back on return
        android.support.v4.app.FragmentManager fm = home.getSupportFragmentManager();
        android.support.v4.app.Fragment inbox = fm.getFragments().stream().filter(f -> f instanceof MessageFragment).findFirst().get();
        fm.beginTransaction().detach(inbox).commitNow();
        fm.beginTransaction().attach(inbox).commitNow();
        AppRun.idleUntil("inbox rows again", () -> CommunityRun.pageTexts(home, MessageFragment.class).contains("Bob Baker"), 15_000);
        AppRun.idleFor(1_000);
        long before = inboxLoads();

        Robolectric.buildService(FcmListenerService.class, new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "host")
                .putExtra("message", "{\"mid\":\"c1\",\"pid\":\"chat1\",\"title\":\"New message from Bob Baker\","
                        + "\"message\":\"Lunch?\",\"type\":2,\"link\":\"p_message:u2\",\"img_url\":\"\"}")).create().startCommand(0, 1);
        AppRun.idleUntil("inbox reloaded", () -> inboxLoads() > before, 15_000);
        AppRun.idleFor(1_000);
        NotificationHelper.clearChatMsgById("u2", "c1"); // later tests start with no chat pushes pending
        assertEquals(before + 1, inboxLoads());
    }

    /** The inbox loads of this sign-in; an earlier test's screens may still listen. */
    private static long inboxLoads() {
        String mine = "token=" + com.cyrozo.ixrodex.OldIxroDex.getApplication().getCurrentUser().getToken();
        return StubServer.get().requestLog().stream().filter(r -> r.startsWith("GET /m/inbox/") && r.contains(mine)).count();
    }
}
