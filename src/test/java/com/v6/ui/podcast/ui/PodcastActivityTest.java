/*
 * Opens the podcasts screen from a community's drawer and checks its two pages against the stub
 * server. The series list must first show "Networking Trends". Tapping the my tab then requests
 * the user's playlist, moves the screen to page index 1 and shows the empty-playlist text.
 */
package com.v6.ui.podcast.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The community's podcasts and the user's playlist, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PodcastActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void podcastsListTheSeriesAndThePlaylistTabShowsTheEmptyPlaylist() {
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        // Makes MusicService bindable under Robolectric before the podcast screen is opened.
        MeetingPath.serviceBindable(com.v6.ui.podcast.MusicService.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.podcast_item));
        PodcastActivity podcasts = AppRun.follow(PodcastActivity.class, 10_000);
        AppRun.idleUntil("series", () -> AppRun.visibleTexts(podcasts).contains("Networking Trends"), 10_000);

        CommunityRun.tapShown(podcasts.findViewById(R.id.my));
        // Waits for the playlist request itself, then idles briefly so its response can reach the
        // page before the checks.
        AppRun.idleUntil("playlist", () -> StubServer.get().requestLog().toString().contains("GET /m/podcast-playlist/"), 10_000);
        AppRun.idleFor(300);
        // Tapping the my tab switched the screen to page index 1.
        assertEquals(1, podcasts.getPageIndex());
        TextView empty = podcasts.findViewById(R.id.pod_empty);
        assertTrue(AppRun.visibleTexts(podcasts).contains(podcasts.getString(R.string.pod_playlist_empty)));
    }
}
