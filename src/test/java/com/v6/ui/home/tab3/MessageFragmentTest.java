package com.v6.ui.home.tab3;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.v6.ui.chatroom.ChatActivity;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
}
