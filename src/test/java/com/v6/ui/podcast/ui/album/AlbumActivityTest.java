/*
 * Subscribes to a podcast series from its album page and checks both a stored subscription and a
 * refusal. openAlbum signs in, makes the music service bindable and installs the download
 * library's content provider. It then opens Podcasts from the drawer, then the series, and waits
 * until an episode title shows. One test expects the button label to change to subscribed and the
 * user's podcastSubscriptions on the server to include pc1. The other removes that series from the
 * server first and expects the server's reason as a toast, with the button still offering to
 * subscribe.
 */
package com.v6.ui.podcast.ui.album;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonArray;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.podcast.ui.PodcastActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** Subscribing to a podcast series from its album page. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** From the community's drawer: Podcasts, then the series "Networking Trends". */
    private static Activity openAlbum() {
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        MeetingPath.serviceBindable(com.v6.ui.podcast.MusicService.class);
        // the download library's provider, which the merged manifest installs, hands it the context
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.podcast_item));
        PodcastActivity podcasts = AppRun.follow(PodcastActivity.class, 10_000);
        AppRun.idleUntil("series", () -> AppRun.visibleTexts(podcasts).contains("Networking Trends"), 10_000);
        MeetingPath.click(podcasts, "Networking Trends");
        Activity album = AppRun.follow(AlbumActivity.class, 10_000);
        // Waiting for an episode title makes sure the album has loaded before a test taps
        // subscribe.
        AppRun.idleUntil("episodes", () -> AppRun.visibleTexts(album).contains("Networking trends, episode 1"), 10_000);
        return album;
    }

    @Test
    public void subscribeIsStoredAndShown() {
        Activity album = openAlbum();
        // The label is read from resources, so the check does not depend on its wording.
        String subscribed = album.getString(R.string.pod_subscribed);
        CommunityRun.tapShown(album.findViewById(R.id.pod_album_subscribe));
        AppRun.idleUntil("subscribed", () -> AppRun.visibleTexts(album).contains(subscribed), 10_000);
        // pc1 is the id of the opened series; the refusal test removes that same id to withdraw
        // it.
        assertTrue(StubServer.get().read(st -> st.userById("u1").get("podcastSubscriptions").toString()).contains("pc1"));
    }

    /** A subscribe the server refuses (the series was withdrawn meanwhile) shows the server's reason. */
    @Test
    public void aRefusedSubscribeShowsTheReason() {
        Activity album = openAlbum();
        // The series is removed under the state's lock after the page has loaded it, so the page
        // still shows it while the server no longer has it.
        synchronized (StubServer.get().state()) {
            JsonArray series = StubServer.get().state().arr("podcasts");
            series.remove(stubserver.State.find(series, "id", "pc1"));
        }
        album.findViewById(R.id.pod_album_subscribe).performClick();
        AppRun.idleUntil("the reason", () -> "No such podcast.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 10_000);
        // After the refusal the button still shows the subscribe label, so a refused request
        // leaves it unsubscribed.
        assertTrue(AppRun.visibleTexts(album).contains(album.getString(R.string.pod_subscribe)));
    }
}
