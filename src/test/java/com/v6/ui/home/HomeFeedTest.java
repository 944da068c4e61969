package com.v6.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrozo.ixrodex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.Community;

/** The community feed of HomeActivity's first tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void feedShowsNewsAndStickyContent() {
        HomeActivity home = Community.open();
        Community.findText(home, "Partner program update", 20_000);
        Community.findText(home, "Welcome to the community", 10_000);
        String log = StubServer.get().requestLog().toString();
        assertTrue(log, log.contains("/m/news/") && log.contains("/m/sticky-contents/"));
    }

    /** A thumbnail that fails to load leaves no progress bar turning beside it. */
    @Test
    public void aThumbnailThatFailsToLoadHidesItsProgressBar() {
        stubserver.State.find(StubServer.get().state().arr("news"), "id", "n1").addProperty("thumbnailImage", "/files/partner.jpg");
        HomeActivity home = Community.open();
        View bar = Community.rowOf(Community.findText(home, "Partner program update", 20_000)).findViewById(R.id.progress_bar);
        AppRun.idleUntil("progress bar hidden", () -> bar.getVisibility() == View.GONE, 10_000);
    }

    /** Load-more: the end of page 1 asks for page 2, whose short page (7 of 20) ends the paging. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageAndStops() {
        HomeActivity home = Community.open();
        com.v6.widget.recyclerView.IRecyclerView feed = home.findViewById(R.id.recylerView);
        Community.findInList(home, feed, "Community update 23: Networking", 30_000);
        AppRun.idleUntil("load-more turned off", () -> !feed.isLoadMoreEnabled(), 10_000);
        for (int i = 0; i < 10; i++) feed.scrollBy(0, 500);
        AppRun.idleFor(500);
        String log = StubServer.get().requestLog().toString();
        assertTrue(log, log.contains("/m/news/?meetingId=c1&filters=&regions=&types=&keyword=&pageIndex=1&"));
        assertFalse(log, log.contains("pageIndex=2&"));
    }

    /** Refresh: pulling the feed down at its top reads it again and shows what changed. */
    @Test
    public void pullingTheFeedDownAtItsTopRefreshesIt() {
        HomeActivity home = Community.open();
        com.v6.widget.recyclerView.IRecyclerView feed = loadedFeed(home);
        synchronized (StubServer.get().state()) {
            stubserver.State.find(StubServer.get().state().arr("news"), "id", "n1").addProperty("title", "Partner program, new tiers");
        }

        pull(feed, 700, 0);
        Community.findText(home, "Partner program, new tiers", 10_000);
    }

    /** A short pull, with the header laid out at its small height on the way, closes without a refresh. */
    @Test
    public void aShortPullClosesWithoutRefreshing() {
        HomeActivity home = Community.open();
        com.v6.widget.recyclerView.IRecyclerView feed = loadedFeed(home);

        pull(feed, 160, 100);
        assertFalse(feed.isRefreshing());
    }

    /** The community's feed, once the first load is done and the first post shows. */
    private static com.v6.widget.recyclerView.IRecyclerView loadedFeed(HomeActivity home) {
        com.v6.widget.recyclerView.IRecyclerView feed = home.findViewById(R.id.recylerView);
        Community.findText(home, "Partner program update", 20_000);
        AppRun.idleUntil("first load done", () -> !feed.isRefreshing(), 10_000);
        return feed;
    }

    /** A finger down at y 100, moved to toY in 30 px steps (idling pauseMs after each, when given), then lifted. */
    private static void pull(com.v6.widget.recyclerView.IRecyclerView feed, int toY, long pauseMs) {
        long t = android.os.SystemClock.uptimeMillis();
        feed.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 100, 0));
        for (int y = 130; y <= toY; y += 30) {
            feed.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
            if (pauseMs > 0) AppRun.idleFor(pauseMs);
        }
        feed.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + toY + 100, android.view.MotionEvent.ACTION_UP, 50, toY, 0));
    }
}
