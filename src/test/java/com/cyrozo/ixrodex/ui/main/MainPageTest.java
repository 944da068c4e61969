/*
 * Checks MainActivity's root page against the stub server: the meeting overview, the activity
 * stream opened from the drawer, likes, comments and new posts. openMeeting is the shared entry
 * point that other test classes use too. The view helpers walk the view tree to find shown text
 * and the RecyclerView row that holds it. feedField reads a post's field from the stub state, so
 * each test can see what the server stored after a tap.
 */
package com.cyrozo.ixrodex.ui.main;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.v6.ui.mec.MecActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MecRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The meeting overview and the activity stream of MainActivity's root page. */
@RunWith(RobolectricTestRunner.class)
public class MainPageTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Log-in → the meetings → the Meeting m1 → MainActivity. */
    public static MainActivity openMeeting() {
        // Logs in and returns the meetings screen for the venue lookup below.
        MecActivity mec = MecRun.logInToMeetings("dave@example.com", "dave1234");
        // dave's only meeting today, m1 "Partner Summit", is the one meeting of its venue: the venue row opens it
        View row = findText(mec.getWindow().getDecorView(), "Harbor Conference Center", 15_000);
        // The venue text sits inside a list row, and it is the row that takes the click.
        clickRow(row);
        // Waits up to 20 s for the meeting's MainActivity.
        return AppRun.follow(MainActivity.class, 20_000);
    }

    /** Waits for a view showing exactly the text; returns it. */
    public static View findText(View root, String text, long ms) {
        // A one-slot array lets the lambda pass the found view out, since a captured local must be
        // effectively final.
        View[] hit = new View[1];
        try {
            // Stores the match on each poll, so the view returned is the one found when the wait
            // succeeded.
            AppRun.idleUntil("\"" + text + "\" shown", () -> (hit[0] = find(root, text)) != null, ms);
        } catch (AssertionError e) {
            // On timeout the error is rethrown together with every visible text in the window, to
            // show what was on screen instead.
            java.util.List<String> shown = new java.util.ArrayList<>();
            // Starts from the root view, so texts outside the searched subtree are listed too.
            collect(root.getRootView(), shown);
            throw new AssertionError(e.getMessage() + "; shown: " + shown);
        }
        return hit[0];
    }

    static View find(View v, String text) {
        // A view that is not VISIBLE hides its whole subtree, so the search is pruned there;
        // otherwise it goes depth-first and returns the first match in child order.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is exact, not a substring; contentEquals compares the characters of any
        // CharSequence, so styled text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void collect(View v, java.util.List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so the failure message lists only views that show something.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Clicks the list row that holds the view. */
    static void clickRow(View v) {
        View row = v;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        // A 100 ms idle lets the click's work run before the caller continues.
        AppRun.idleFor(100);
    }

    @Test
    public void overviewThenActivityStreamFromTheDrawer() {
        MainActivity main = openMeeting();
        // The overview shows the meeting's title, "Partner Summit".
        AppRun.idleUntil("overview title", () -> AppRun.visibleTexts(main).contains("Partner Summit"), 15_000);

        MeetingPath.drawer(main, R.id.activity_steam);
        findText(main.getWindow().getDecorView(), "Great keynote this morning!", 15_000);
        assertTrue(MainPage.getInstance().getmAdapter().getItemCount() >= 2);
        assertTrue(AppRun.visibleTexts(main).contains(main.getString(R.string.activity_steam)));
        // The feeds call in the request log shows the posts came from the server.
        assertTrue(StubServer.get().requestLog().toString().contains("/m/feeds/"));
    }

    /** The heart on a post likes it (the server records the liker); a second tap takes it back. */
    @Test
    public void likeAStreamPost() {
        MainActivity main = openMeeting();
        MeetingPath.drawer(main, R.id.activity_steam);
        View text = findText(main.getWindow().getDecorView(), "Great keynote this morning!", 15_000);
        View row = rowOf(text);
        View heart = row.findViewById(R.id.likeImg);
        CommunityRun.tapShown(heart);
        // The server records likers by address, so the poll waits until the viewer's address is
        // among f1's likers.
        AppRun.idleUntil("like recorded", () -> likers("f1").contains("dave@example.com"), 10_000);
        // Waits until the heart takes clicks again before the second tap.
        AppRun.idleUntil("heart enabled again", heart::isClickable, 10_000);

        // The row is looked up again because the list may have rebound its views after the like.
        View again = rowOf(find(main.getWindow().getDecorView(), "Great keynote this morning!"));
        // f1 starts with one liker, so the viewer's like brings the count to 2.
        assertTrue(((TextView) again.findViewById(R.id.likeTxt)).getText().toString().trim().equals("2"));
        CommunityRun.tapShown(again.findViewById(R.id.likeImg));
        // The second tap must remove the viewer's address from the likers on the server.
        AppRun.idleUntil("like taken back", () -> !likers("f1").contains("dave@example.com"), 10_000);
    }

    static String likers(String feedId) {
        // Returns the likers as JSON text, so contains checks match on the address.
        return feedField(feedId, "likers");
    }

    public static View rowOf(View v) {
        View row = v;
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    static String feedField(String feedId, String field) {
        // Gives the field's JSON text for the post with that _id, or "" when none matches; a
        // missing field comes back as "null" through String.valueOf.
        return StubServer.get().read(st -> {
            for (com.google.gson.JsonElement f : st.arr("feeds")) {
                com.google.gson.JsonObject o = f.getAsJsonObject();
                if (feedId.equals(o.get("_id").getAsString())) return String.valueOf(o.get(field));
            }
            return "";
        });
    }

    /** The comment bubble opens the post's comments; a written comment reaches the server and shows. */
    @Test
    public void readAndWriteComments() {
        // One earlier comment is added to f1 on the server before the app loads, so the comments
        // page has exactly 1 to list.
        com.google.gson.JsonObject earlier = new com.google.gson.JsonObject();
        earlier.addProperty("_id", "c0");
        earlier.addProperty("username", "Carol Chen");
        earlier.addProperty("content", "Slides please!");
        earlier.addProperty("timestamp", stubserver.State.now());
        stubserver.State.find(StubServer.get().state().arr("feeds"), "_id", "f1").getAsJsonArray("comments").add(earlier);
        MainActivity main = openMeeting();
        MeetingPath.drawer(main, R.id.activity_steam);
        View row = rowOf(findText(main.getWindow().getDecorView(), "Great keynote this morning!", 15_000));
        CommunityRun.tapShown(row.findViewById(R.id.msgImg));
        // The post button exists only once the comments page is shown.
        AppRun.idleUntil("comments page", () -> main.findViewById(R.id.postBtn) != null, 10_000);
        // the page loads the post's comments as it opens
        com.v6.widget.recyclerView.IRecyclerView comments = main.findViewById(R.id.commentRecycleView);
        // A count of exactly 1 shows the page loaded the server's comments, and nothing else.
        AppRun.idleUntil("the earlier comment listed", () -> comments.getIAdapter().getItemCount() == 1, 10_000);

        ((android.widget.EditText) main.findViewById(R.id.contentEdit)).setText("See you there");
        CommunityRun.tapShown(main.findViewById(R.id.postBtn));
        // The new comment must reach f1's comments on the server.
        AppRun.idleUntil("comment stored", () -> feedField("f1", "comments").contains("See you there"), 10_000);
        // An empty input after sending shows the page accepted the post.
        AppRun.idleUntil("input cleared", () -> ((android.widget.EditText) main.findViewById(R.id.contentEdit)).getText().length() == 0, 10_000);
    }

    /** The stream's post button opens the post page; a text post reaches the server. */
    @Test
    public void createAStreamPost() {
        // a meeting with no Twitter hashtag
        StubServer.get().state().meeting("m1").remove("twitter_hashtag");
        MainActivity main = openMeeting();
        MeetingPath.drawer(main, R.id.activity_steam);
        findText(main.getWindow().getDecorView(), "Great keynote this morning!", 15_000);
        // The post button on the stream page opens the page for writing a post.
        CommunityRun.tapShown(main.findViewById(R.id.main_page_btn_post));
        // Waits until the post page's button exists, the sign that the page has opened.
        AppRun.idleUntil("post page", () -> main.findViewById(R.id.postButton) != null, 10_000);

        ((android.widget.EditText) main.findViewById(R.id.contentEdit)).setText("Hello from Dave");
        CommunityRun.tapShown(main.findViewById(R.id.postButton));
        // The new post is found in the stub's feeds by its content.
        AppRun.idleUntil("post stored", () -> StubServer.get().read(st -> st.arr("feeds").toString()).contains("Hello from Dave"), 10_000);
        // The post must carry the id of the meeting it was written in.
        assertTrue(StubServer.get().read(st -> st.arr("feeds").toString()).contains("\"meeting\":\"m1\""));
    }
}
