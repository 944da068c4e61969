/*
 * Opens the community home, moves to the inbox tab and taps its pen button to reach the attendee
 * search. Three keywords are typed in quick succession, and the stub server's request log, parsed
 * by searchedKeywords, shows that only the last one was sent. A tap on the result then opens the
 * chat, whose stored history must appear.
 */
package com.v6.ui.suggest;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.cyrozo.ixrodex.R;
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

/** Find someone to message from the home screen's pen, then open the chat. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class SuggActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void typingSearchesOnceAfterThePauseAndATapOpensTheChat() {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 3); // the pen shows in the inbox's title bar
        CommunityRun.tapShown(home.findViewById(R.id.btnWriteMsg));
        SuggActivity sugg = AppRun.follow(SuggActivity.class, 10_000);
        EditText input = sugg.findViewById(R.id.searchInput);
        // The three setText calls run with no idle between them, so no pause elapses until the
        // last text is in place.
        input.setText("c");
        input.setText("ca");
        input.setText("car");
        AppRun.idleUntil("results", () -> AppRun.visibleTexts(sugg).contains("Carol Chen"), 10_000);
        // The extra idle gives any late search for an earlier keyword time to reach the log before
        // the checks below.
        AppRun.idleFor(1_500);
        // only the last keyword, after the pause, goes to the server
        assertTrue(searchedKeywords().contains("car"));
        // contains on the list compares whole strings, so "c" is not matched by the logged "car".
        assertFalse(searchedKeywords().contains("c"));
        assertFalse(searchedKeywords().contains("ca"));
        // A person who does not match the keyword must be absent from the shown results.
        assertFalse(AppRun.visibleTexts(sugg).contains("Bob Baker"));

        CommunityRun.tapText(sugg, "Carol Chen");
        ChatActivity chat = AppRun.follow(ChatActivity.class, 10_000);
        AppRun.idleUntil("chat history", () -> AppRun.visibleTexts(chat).contains("Carol, can we meet on day two?"), 10_000);
    }

    private static java.util.List<String> searchedKeywords() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String r : StubServer.get().requestLog()) {
            // The group takes the keyword value up to the next & or space; a logged line holding
            // "/m/search-attendee/?keyword=car&x=1" yields "car".
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/m/search-attendee/\\?.*keyword=([^& ]+)").matcher(r);
            // find() matches anywhere in the line, so extra text around the request path does not
            // matter.
            if (m.find()) out.add(m.group(1));
        }
        return out;
    }
}
