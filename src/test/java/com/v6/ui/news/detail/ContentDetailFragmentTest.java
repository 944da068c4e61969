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

/** C6: comment on the news detail page. */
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
        return StubServer.get().read(st -> State.arrayOf(State.find(st.arr("news"), "id", "n1"), "comments"));
    }

    @Test
    public void commentIsSentAndShownButAnEmptyOneIsNot() {
        NewsDetailActivity detail = openFirstItem(Community.open());
        CommunityRun.tapShown(detail.findViewById(R.id.stickerFooter).findViewById(R.id.comment));
        EditText input = detail.findViewById(R.id.post_content);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.post_block).getVisibility());

        input.setText("   ");
        CommunityRun.tapShown(detail.findViewById(R.id.send));
        AppRun.idleFor(300);
        assertFalse(StubServer.get().requestLog().toString().contains("/m/news-comment/"));

        input.setText("Great update");
        CommunityRun.tapShown(detail.findViewById(R.id.send));
        AppRun.idleUntil("comment stored", () -> commentsOfN1().size() == 1, 10_000);
        assertEquals("Great update", commentsOfN1().get(0).getAsJsonObject().get("comment").getAsString());
        Community.findText(detail, "Alice Archer Great update", 10_000);
        assertEquals("", input.getText().toString());
    }
}
