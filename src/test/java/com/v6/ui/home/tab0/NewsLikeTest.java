package com.v6.ui.home.tab0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonObject;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.Community;

/** C5: like and unlike a feed item; the server keeps it and the count follows. */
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

    private static boolean likedByAlice() {
        JsonObject n = State.find(StubServer.get().state().arr("news"), "id", "n1");
        return State.contains(State.arrayOf(n, "_likedBy"), "u1");
    }

    @Test
    public void likeThenUnlikeFromTheFeed() {
        HomeActivity home = Community.open();
        View row = Community.rowOf(Community.findText(home, "Partner program update", 20_000));
        View like = row.findViewById(R.id.footer).findViewById(R.id.like);
        TextView count = (TextView) ((android.view.ViewGroup) like).getChildAt(1);
        assertEquals("1", count.getText().toString());

        like.performClick();
        AppRun.idleUntil("like stored", NewsLikeTest::likedByAlice, 10_000);
        assertEquals("2", count.getText().toString());

        like.performClick();
        AppRun.idleUntil("like removed", () -> !likedByAlice(), 10_000);
        assertEquals("1", count.getText().toString());
        assertFalse(likedByAlice());
        assertTrue(StubServer.get().requestLog().toString().contains("POST /m/news-like/"));
    }
}
