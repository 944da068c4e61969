/*
 * Tests the chat with an attendee, opened from their profile's Message button. openChat walks from
 * login through the partners tab and the profile to ChatActivity; it is public and static so other
 * tests can use it. The test waits for the seeded history, types a message and sends it. It then
 * checks that the stub server's last stored message has that text with the expected sender and
 * receiver ids, and that the message shows in the chat.
 */
package com.v6.ui.chatroom;

import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.v6.ui.attendee.AttendeeProfileActivity;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** Chat with an attendee, opened from their profile's Message button. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class ChatActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** From the start to the chat with the partner of that name. */
    public static ChatActivity openChat(String name) {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 2);
        AppRun.idleUntil("partner list", () -> CommunityRun.pageTexts(home, com.v6.ui.home.tab2.PartnerFragment.class).contains(name), 15_000);
        CommunityRun.tapShown(CommunityRun.findText(home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.v6.ui.home.tab2.PartnerFragment).findFirst().get().getView(), name));
        AttendeeProfileActivity profile = AppRun.follow(AttendeeProfileActivity.class, 10_000);
        // Waiting for the name on the profile makes sure the profile has loaded before the Message
        // button is tapped.
        AppRun.idleUntil("profile", () -> AppRun.visibleTexts(profile).contains(name), 10_000);
        CommunityRun.tapShown(profile.findViewById(com.cyrozo.ixrodex.R.id.btn_message));
        return AppRun.follow(ChatActivity.class, 10_000);
    }

    @Test
    public void historyThenSendShowsTheMessageAndStoresItOnTheServer() {
        ChatActivity chat = openChat("Carol Chen");
        // This line comes from the stub server's seeded chat history, so seeing it shows the
        // history request has been answered.
        AppRun.idleUntil("history", () -> AppRun.visibleTexts(chat).contains("Carol, can we meet on day two?"), 10_000);

        ((android.widget.EditText) chat.findViewById(com.cyrozo.ixrodex.R.id.post_content)).setText("Day two at ten works.");
        AppRun.idleFor(100);
        CommunityRun.tapShown(chat.findViewById(com.cyrozo.ixrodex.R.id.send));

        // Polls the last element of the stored messages, so an earlier message in the history is
        // never taken for the new one.
        AppRun.idleUntil("sent", () -> lastMessage().get("message").getAsString().equals("Day two at ten works."), 10_000);
        JsonObject sent = lastMessage();
        // u1 is the logged-in user and u3 is the partner whose chat was opened.
        assertTrue(sent.get("from").getAsString().equals("u1") && sent.get("to").getAsString().equals("u3"));
        AppRun.idleUntil("shown", () -> AppRun.visibleTexts(chat).contains("Day two at ten works."), 10_000);
    }

    static JsonObject lastMessage() {
        // Reads the last message inside the server's read call; when the messages array is empty,
        // all.size() - 1 is -1 and get throws.
        return StubServer.get().read(st -> {
            com.google.gson.JsonArray all = st.arr("messages");
            return all.get(all.size() - 1).getAsJsonObject();
        });
    }
}
