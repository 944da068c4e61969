/*
 * Checks the search popup's filter menu on the home screen. Once the feed's first load shows a
 * known post, the test taps the search button, takes the newest popup window from the Robolectric
 * application shadow, waits for the menu rows and picks Videos. It then checks that the popup
 * closed, that the feed reloaded with only the matching post, and that the stub server got a
 * request with the types parameter set. The stub server is started in setUp and stopped in
 * tearDown around each test.
 */
package com.v6.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.cyrozo.ixrodex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.Community;

/** The search popup's filter menu (one news type at a time in this build) reloads the feed with that type. */
@RunWith(RobolectricTestRunner.class)
public class FilterMenuTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void typeFromTheMenuFiltersTheFeed() {
        HomeActivity home = Community.open();
        // Waiting for a known first-page post makes sure the first load is done, so the later "old
        // post gone" check proves a reload and not an empty feed.
        Community.findText(home, "Partner program update", 20_000);
        CommunityRun.tapShown(home.findViewById(R.id.btn_search));
        // The search button must be tapped first; getLatestPopupWindow returns the most recently
        // shown popup.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView menu = popup.getContentView().findViewById(R.id.filter);
        // Menu rows are bound asynchronously, so the test idles until the Videos row exists, for
        // up to 15 seconds.
        AppRun.idleUntil("menu rows", () -> Community.find(menu, "Videos") != null, 15_000);
        assertEquals(5, menu.getAdapter().getItemCount()); // "all content" and the four types
        // "all content" shows the app's own picture
        android.widget.ImageView allIcon = menu.getChildAt(0).findViewById(R.id.icon);
        AppRun.idleUntil("the all-content picture", () -> allIcon.getDrawable() != null, 10_000);
        CommunityRun.tapShown(Community.find(menu, "Videos"));

        assertFalse(popup.isShowing());
        RecyclerView feed = home.findViewById(R.id.recylerView);
        // Both conditions are needed: the first-page post gone shows that the feed was replaced,
        // and the Videos post present shows that the new page was bound.
        AppRun.idleUntil("the feed holds Videos only", () -> Community.find(feed, "Partner program update") == null
                && Community.find(feed, "Securing the edge") != null, 15_000);
        assertTrue(StubServer.get().requestLog().toString().contains("types=t2"));
        // A post of another type must also be absent after the reload.
        assertNull(Community.find(feed, "Community update 1: Security"));
    }
}
