package com.v6.ui.podcast.ui.album;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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

/** J2: subscribing to a podcast series from its album page. */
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

    @Test
    public void subscribeIsStoredAndShown() {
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
        AppRun.idleUntil("episodes", () -> AppRun.visibleTexts(album).contains("Networking trends, episode 1"), 10_000);

        String subscribed = album.getString(R.string.pod_subscribed);
        CommunityRun.tapShown(album.findViewById(R.id.pod_album_subscribe));
        AppRun.idleUntil("subscribed", () -> AppRun.visibleTexts(album).contains(subscribed), 10_000);
        boolean stored = false;
        for (JsonElement u : StubServer.get().state().arr("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("userId").getAsString().equals("u1")) stored = user.get("podcastSubscriptions").toString().contains("pc1");
        }
        assertTrue(stored);
    }
}
