package com.v6.ui.news.save;

import static org.junit.Assert.assertTrue;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;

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

/** Save an item on its detail page and find it under Saved Items (the drawer link). */
@RunWith(RobolectricTestRunner.class)
public class SavedActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void savedItemShowsInSavedItemsFromTheDrawer() {
        HomeActivity home = Community.open();
        CommunityRun.tapShown(Community.findText(home, "Partner program update", 20_000));
        NewsDetailActivity detail = AppRun.follow(NewsDetailActivity.class, 10_000);
        Community.findText(detail, "Partner program update", 10_000);
        CommunityRun.tapShown(detail.findViewById(R.id.stickerFooter).findViewById(R.id.saved));
        AppRun.idleUntil("save stored", () -> StubServer.get().read(st -> State.contains(State.arrayOf(st.userById("u1"), "savedNews"), "n1")), 10_000);

        // the drawer's "Saved Items" link
        android.view.ViewGroup menu = home.findViewById(R.id.navigation_menu);
        assertTrue(Community.texts(menu).toString(), Community.texts(menu.getChildAt(0)).get(0).startsWith("Saved Items"));
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(menu.getChildAt(0));
        SavedActivity saved = AppRun.follow(SavedActivity.class, 10_000);
        android.view.View row = Community.rowOf(Community.findText(saved, "Partner program update", 15_000));
        assertTrue(StubServer.get().requestLog().toString().contains("/m/saved-news/"));
        // how long ago it was saved
        String when = ((android.widget.TextView) row.findViewById(R.id.save_time)).getText().toString();
        assertTrue(when, when.matches("Saved (now|\\d+(y|mo|d|h|m))"));

        // a tap on the saved item opens it (the row's picture is the shared transition element);
        // a detail asked for within a second of the last one is not opened
        AppRun.idleFor(1000);
        CommunityRun.tapShown(Community.findText(saved, "Partner program update", 5_000));
        Community.findText(AppRun.follow(NewsDetailActivity.class, 10_000), "What changes in the partner program this year.", 10_000);
    }
}
