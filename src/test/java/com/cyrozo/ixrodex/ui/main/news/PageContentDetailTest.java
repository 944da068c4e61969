/*
 * Drives the old news detail screen under Robolectric against a stub server that each test starts
 * fresh and stops afterwards. Each test opens meeting m1 through MainPageTest, taps the "Welcome
 * to the Meeting" row, and then works the detail's like, comment, share and read-full actions.
 * Results are checked either in the stub server's stored news item nm1 or in the intents the app
 * started. The helpers news and newsItem read the server's news array, and started drains AppRun's
 * queue of started intents until one matches. readFullAndShareByEmail edits the stored item before
 * the meeting opens, so the app loads the changed fields.
 */
package com.cyrozo.ixrodex.ui.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPageTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The old news detail from the overview: like, comment, read full and share. */
@RunWith(RobolectricTestRunner.class)
public class PageContentDetailTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Returns the JSON text of the stored news item with this id, or "" when no item matches, so
     * callers can test it with contains while polling.
     */
    static String news(String id) {
        return StubServer.get().read(st -> {
            for (com.google.gson.JsonElement e : st.arr("news")) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                if (id.equals(o.get("id").getAsString())) return o.toString();
            }
            return "";
        });
    }

    @Test
    public void likeCommentAndShareANewsItemWithoutALink() {
        MainActivity main = MainPageTest.openMeeting();
        View title = MainPageTest.findText(main.getWindow().getDecorView(), "Welcome to the Meeting", 15_000);
        CommunityRun.tapShown(MainPageTest.rowOf(title));
        // The detail counts as open only once the tab layout exists and holds three tabs. It is
        // looked up again on each poll because it may not be attached yet.
        AppRun.idleUntil("detail page", () -> main.findViewById(R.id.tabLayout) != null
                && ((TabLayout) main.findViewById(R.id.tabLayout)).getTabCount() == 3, 10_000);
        TabLayout tabs = main.findViewById(R.id.tabLayout);

        // Tab 0 is the like action; the like counts as stored once "u4" appears anywhere in item
        // nm1's JSON.
        CommunityRun.tapShown((View) tabs.getTabAt(0).getCustomView());
        AppRun.idleUntil("like stored", () -> news("nm1").contains("u4"), 10_000);

        CommunityRun.tapShown((View) tabs.getTabAt(1).getCustomView());
        // A short idle lets the comment tab's page appear; its field and send button are then
        // searched under the tab layout's parent view.
        AppRun.idleFor(100);
        View page = (View) tabs.getParent();
        ((EditText) page.findViewById(R.id.post_content)).setText("Looking forward to it");
        CommunityRun.tapShown(page.findViewById(R.id.send));
        AppRun.idleUntil("comment stored", () -> news("nm1").contains("Looking forward to it"), 10_000);
        // After the comment is sent, the detail and its tabs must still be shown.
        assertTrue(tabs.getVisibility() == View.VISIBLE);

        // the item has no link: Share offers its choices, and e-mail sends its title
        assertEquals("Welcome to the Meeting", shareByEmail(tabs).getStringExtra(android.content.Intent.EXTRA_SUBJECT));
    }

    /** Taps the detail's Share tab, sees its choices and picks e-mail; the mail the app starts. */
    private static android.content.Intent shareByEmail(TabLayout tabs) {
        // Tab 2 is Share; its choices appear in a popup window, found as the latest popup
        // Robolectric recorded for the application.
        CommunityRun.tapShown((View) tabs.getTabAt(2).getCustomView());
        AppRun.idleFor(100);
        android.widget.PopupWindow share = org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.shareMail).performClick();
        // The e-mail choice must start an ACTION_SENDTO intent; started waits up to 10 s for it.
        return started(i -> android.content.Intent.ACTION_SENDTO.equals(i.getAction()));
    }

    /**
     * An article kept in full elsewhere (entry type 2) offers "Read full article", which opens its
     * link in the app's browser; Share → email sends its title and link; the detail offers no poll.
     */
    @Test
    public void readFullAndShareByEmail() {
        // newsItem returns the live object in the server's state, so these properties change what
        // the server serves. They are set before openMeeting so the app loads them.
        com.google.gson.JsonObject item = newsItem("nm1");
        item.addProperty("entryType", "2");
        item.addProperty("url", "http://localhost/articles/welcome");
        item.addProperty("canonicalUrl", "http://localhost/news/welcome");
        item.addProperty("pollId", "poll-1");
        MainActivity main = MainPageTest.openMeeting();
        View title = MainPageTest.findText(main.getWindow().getDecorView(), "Welcome to the Meeting", 15_000);
        CommunityRun.tapShown(MainPageTest.rowOf(title));
        View full = MainPageTest.findText(main.getWindow().getDecorView(), "Read full article", 10_000);
        // Although the item now carries a pollId, the detail must show no "View poll" text.
        assertTrue(MeetingPath.find(main.getWindow().getDecorView(), "View poll") == null);

        CommunityRun.tapShown(full);
        // Read full article must start WebActivity, matched by its component class name, with the
        // item's url in the KEY_LINK extra.
        android.content.Intent web = started(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(com.cyrozo.ixrodex.ui.WebActivity.class.getName()));
        assertEquals("http://localhost/articles/welcome", web.getStringExtra("KEY_LINK"));

        // The share mail's subject is the title and its text is canonicalUrl, not url.
        android.content.Intent mail = shareByEmail(main.findViewById(R.id.tabLayout));
        assertEquals("Welcome to the Meeting", mail.getStringExtra(android.content.Intent.EXTRA_SUBJECT));
        assertEquals("http://localhost/news/welcome", mail.getStringExtra(android.content.Intent.EXTRA_TEXT));
    }

    /**
     * Unlike news, returns the live object from state() rather than a string, and throws
     * AssertionError when no item has the id.
     */
    static com.google.gson.JsonObject newsItem(String id) {
        for (com.google.gson.JsonElement e : StubServer.get().state().arr("news")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no news " + id);
    }

    /** The first intent the app started that matches, waiting for it. */
    static android.content.Intent started(java.util.function.Predicate<android.content.Intent> match) {
        // A one-element array lets the polling lambda hand back the intent it matched.
        android.content.Intent[] hit = new android.content.Intent[1];
        AppRun.idleUntil("started intent", () -> {
            android.content.Intent i;
            // Each poll drains nextStarted until it returns null; intents that don't match are
            // consumed here and can't be seen by a later call.
            while ((i = AppRun.nextStarted()) != null) {
                if (match.test(i)) {
                    hit[0] = i;
                    return true;
                }
            }
            return false;
        }, 10_000);
        return hit[0];
    }
}
