/*
 * Opens item n1's detail page from the feed, opens its rate dialog, sets 4 stars on the dialog's
 * own bar and presses the positive button. It then polls the stub state until u1's rating is
 * stored as 4, and polls until the page's bar shows 4 as well.
 */
package com.v6.ui.home.tab0;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RatingBar;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonObject;
import com.v6.ui.news.detail.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.Community;

/** Rate an item from its detail page; the server keeps the rating and the page shows the new average. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static JsonObject ratingsOfN1() {
        JsonObject n = StubServer.get().read(st -> State.find(st.arr("news"), "id", "n1"));
        // When an item has no _ratings, an empty object is returned, so has("u1") reads false
        // instead of failing.
        return n.has("_ratings") ? n.getAsJsonObject("_ratings") : new JsonObject();
    }

    @Test
    public void ratingIsStoredAndShown() {
        CommunityRun.tapShown(Community.findText(Community.open(), "Partner program update", 20_000));
        NewsDetailActivity detail = AppRun.follow(NewsDetailActivity.class, 10_000);
        Community.findText(detail, "Partner program update", 10_000);
        // The page bar is looked up on the detail screen and the dialog bar on the dialog, because
        // both use the id ratingBar.
        RatingBar pageBar = detail.findViewById(R.id.ratingBar);
        CommunityRun.tapShown(detail.findViewById(R.id.rateThisContent));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4f);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppRun.idleUntil("rating stored", () -> ratingsOfN1().has("u1"), 10_000);
        assertEquals(4.0, ratingsOfN1().get("u1").getAsDouble(), 0.001);
        // The page bar is read again, so the test waits until the page reloads the average and
        // shows 4.
        AppRun.idleUntil("average shown", () -> pageBar.getRating() == 4f, 10_000);
    }
}
