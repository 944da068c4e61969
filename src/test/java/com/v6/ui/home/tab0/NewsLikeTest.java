/*
 * Tests the like button and the comments link on feed item n1, and a like given from its detail
 * page, all against the stub server. Each test opens the community home screen, finds n1's row by
 * its title and acts only through visible taps. It then polls the server state through
 * likedByAlice until the stored like set changes, and only after that reads what the row shows.
 * The comment test swaps the time zone held in CAppTime.Config and restores it in finally, so
 * later tests keep the device's zone.
 */
package com.v6.ui.home.tab0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonObject;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;
import testsupport.Community;

/** Like and unlike a feed item; the server keeps it and the count follows. Comment from the feed. */
@RunWith(RobolectricTestRunner.class)
public class NewsLikeTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Reads n1 from the server state through the server's read accessor and reports whether u1 is
     * in its _likedBy array.
     */
    private static boolean likedByAlice() {
        JsonObject n = StubServer.get().read(st -> State.find(st.arr("news"), "id", "n1"));
        return State.contains(State.arrayOf(n, "_likedBy"), "u1");
    }

    @Test
    public void likeThenUnlikeFromTheFeed() {
        HomeActivity home = Community.open();
        View row = Community.rowOf(Community.findText(home, "Partner program update", 20_000));
        View like = row.findViewById(R.id.footer).findViewById(R.id.like);
        // The like view is a group: child 1 holds the count text and child 0 holds the heart
        // image.
        TextView count = (TextView) ((android.view.ViewGroup) like).getChildAt(1);
        // The stub data starts n1 at one like, so each tap moves the count by one: 1, then 2, then
        // back to 1.
        assertEquals("1", count.getText().toString());

        CommunityRun.tapShown(like);
        // The test polls the server, not the view, so the request has finished before the count
        // text is checked.
        AppRun.idleUntil("like stored", NewsLikeTest::likedByAlice, 10_000);
        assertEquals("2", count.getText().toString());

        CommunityRun.tapShown(like);
        AppRun.idleUntil("like removed", () -> !likedByAlice(), 10_000);
        assertEquals("1", count.getText().toString());
        assertFalse(likedByAlice());
        // At least one like or unlike must have gone through POST /m/news-like/.
        assertTrue(StubServer.get().requestLog().toString().contains("POST /m/news-like/"));
    }

    /** A like given on the detail page reaches the feed row it was opened from: count and heart. */
    @Test
    public void likeInTheDetailShowsInTheFeed() {
        HomeActivity home = Community.open();
        View row = Community.rowOf(Community.findText(home, "Partner program update", 20_000));
        CommunityRun.tapShown(row);
        NewsDetailActivity detail = AppRun.follow(NewsDetailActivity.class, 10_000);
        Community.findText(detail, "Partner program update", 10_000);
        CommunityRun.tapShown(detail.findViewById(R.id.stickerFooter).findViewById(R.id.like));
        AppRun.idleUntil("like stored", NewsLikeTest::likedByAlice, 10_000);
        // Finishing the detail screen returns to home; the 200 ms idle lets home update the row
        // before it is read.
        detail.onBackPressed();
        AppRun.idleFor(200);

        android.view.ViewGroup like = row.findViewById(R.id.footer).findViewById(R.id.like);
        assertEquals("2", ((TextView) like.getChildAt(1)).getText().toString());
        android.widget.ImageView heart = (android.widget.ImageView) like.getChildAt(0);
        // getCreatedFromResId tells which resource the heart drawable was built from, here the
        // highlighted heart.
        assertEquals(R.mipmap.heart_hl_2x, Shadows.shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    /** A comment sent from the feed's comments screen is there again, a minute old, when the screen is reopened, on a phone west of UTC. */
    @Test
    public void aNewCommentFromTheFeedReadsOneMinuteOld() {
        // Saved so the finally block can put the configured zone back.
        java.util.TimeZone deviceZone = pellara.widget.utils.CAppTime.Config.TimeZone;
        // New York is behind UTC, so the expected "1m" age holds only if the comment's time and
        // the current time are compared in the same zone.
        pellara.widget.utils.CAppTime.Config.TimeZone = java.util.TimeZone.getTimeZone("America/New_York");
        try {
            HomeActivity home = Community.open();
            View row = Community.rowOf(Community.findText(home, "Partner program update", 20_000));
            CommunityRun.tapShown(row.findViewById(R.id.footer).findViewById(R.id.comment));
            CommentsActivity comments = AppRun.follow(CommentsActivity.class, 10_000);
            ((TextView) comments.findViewById(R.id.post_content)).setText("Great update");
            CommunityRun.tapShown(comments.findViewById(R.id.send));
            // The comments screen finishes itself once the send is done, so isFinishing marks
            // completion.
            AppRun.idleUntil("sent and closed", comments::isFinishing, 10_000);

            CommunityRun.tapShown(row.findViewById(R.id.footer).findViewById(R.id.comment));
            CommentsActivity again = AppRun.follow(CommentsActivity.class, 10_000);
            // The parent of the comment's text view is its row, where the age label is searched.
            View comment = (View) Community.findText(again, "Great update", 10_000).getParent();
            assertTrue(MeetingPath.find(comment, "1m") != null);
        } finally {
            pellara.widget.utils.CAppTime.Config.TimeZone = deviceZone;
        }
    }
}
