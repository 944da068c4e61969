/*
 * Tests of the news detail page opened from the community home's feed: a comment made only of
 * spaces sends nothing, while real text reaches the stub server, shows on the page and clears the
 * input; the e-content rows' view and share buttons start the expected intents. openFirstItem taps
 * the feed item "Partner program update" and waits for its detail, and commentsOfN1 reads what the
 * stub server stored for item n1.
 */
package com.v6.ui.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonArray;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.Community;

/** Comment on the news detail page; its related e-content. */
@RunWith(RobolectricTestRunner.class)
public class ContentDetailFragmentTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static NewsDetailActivity openFirstItem(HomeActivity home) {
        CommunityRun.tapShown(Community.findText(home, "Partner program update", 20_000));
        NewsDetailActivity detail = AppRun.follow(NewsDetailActivity.class, 10_000);
        Community.findText(detail, "Partner program update", 10_000);
        return detail;
    }

    private static JsonArray commentsOfN1() {
        // The read runs against the server state and returns the comments array of the news entry
        // whose id is n1.
        return StubServer.get().read(st -> State.arrayOf(State.find(st.arr("news"), "id", "n1"), "comments"));
    }

    @Test
    public void commentIsSentAndShownButAnEmptyOneIsNot() {
        NewsDetailActivity detail = openFirstItem(Community.open());
        // The comment button in the sticker footer opens the post block.
        CommunityRun.tapShown(detail.findViewById(R.id.stickerFooter).findViewById(R.id.comment));
        EditText input = detail.findViewById(R.id.post_content);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.post_block).getVisibility());

        // Three spaces stand for an empty comment.
        input.setText("   ");
        CommunityRun.tapShown(detail.findViewById(R.id.send));
        AppRun.idleFor(300);
        // After 300 ms no news-comment request is in the log, so text of only spaces counts as
        // empty.
        assertFalse(StubServer.get().requestLog().toString().contains("/m/news-comment/"));

        input.setText("Great update");
        CommunityRun.tapShown(detail.findViewById(R.id.send));
        // Exactly one stored comment also proves the blank attempt stored nothing.
        AppRun.idleUntil("comment stored", () -> commentsOfN1().size() == 1, 10_000);
        assertEquals("Great update", commentsOfN1().get(0).getAsJsonObject().get("comment").getAsString());
        // The shown line joins the author's name and the comment text.
        Community.findText(detail, "Alice Archer Great update", 10_000);
        assertEquals("", input.getText().toString());
    }

    /** The item's e-content: View opens it in the app's browser; Share shows where sharing is on and mails its title and link. */
    @Test
    public void eContentRowsViewAndShare() {
        NewsDetailActivity detail = openFirstItem(Community.open());
        // A row is two parents above its title text, and the row's buttons are looked up within
        // it.
        View guide = (View) Community.findText(detail, "Partner program guide", 10_000).getParent().getParent();
        View portal = (View) Community.findText(detail, "Partner portal", 10_000).getParent().getParent();
        // INVISIBLE, not GONE, so the guide row keeps the share button's space while sharing is
        // off for it.
        assertEquals(View.INVISIBLE, guide.findViewById(R.id.btn_share).getVisibility());
        // Earlier started intents are drained, so the next nextStarted returns the one from the
        // tap.
        while (AppRun.nextStarted() != null) { }

        CommunityRun.tapShown(portal.findViewById(R.id.btn_share));
        android.content.Intent mail = AppRun.nextStarted();
        // Sharing uses a SENDTO mail intent with the item's title as subject and its link as text.
        assertEquals(android.content.Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("Partner portal", mail.getStringExtra(android.content.Intent.EXTRA_SUBJECT));
        assertEquals("http://127.0.0.1/partner-portal/", mail.getStringExtra(android.content.Intent.EXTRA_TEXT));

        CommunityRun.tapShown(guide.findViewById(R.id.btn_view));
        android.content.Intent web = AppRun.nextStarted();
        // View opens the app's WebActivity with the link and its file type.
        assertEquals(com.cyrozo.ixrodex.ui.WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/media/guide.pdf", web.getStringExtra("KEY_LINK"));
        assertEquals("pdf", web.getStringExtra("KEY_FILE_TYPE"));
    }
}
