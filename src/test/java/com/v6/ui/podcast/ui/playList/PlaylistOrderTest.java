/*
 * Holds two tests of the playlist's order. The first seeds user u1's stored playlist on the stub
 * server with n5 then n3 before sign-in, checks that the playlist page lists them in that order,
 * starts the first from its detail page and taps fast-forward until the media session moves to n3,
 * then until it pauses at its end. Playback state is read through a MediaControllerCompat kept in
 * a one-element array, so the wait lambdas can set it and later steps can reuse it. The class's
 * @Config installs MediaSessionLink's shadows for the whole class. The second test checks
 * movedItem on a plain list.
 */
package com.v6.ui.podcast.ui.playList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.v6.ui.podcast.MusicService;
import com.v6.ui.podcast.ui.PodcastActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MediaSessionLink;
import testsupport.MeetingPath;

/** The playlist's order: rows as stored, playback goes on down the list, and a moved row lands where it is dropped. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionLink.Session.class, MediaSessionLink.Controller.class, MediaSessionLink.Controls.class})
public class PlaylistOrderTest {

    // Kept so tearDown can destroy it; it stays null in the movedItem test and when a test fails
    // before the bind.
    private MusicService service;

    @Before
    public void setUp() {
        AppRun.startServer();
        // Cleared before and after each test, so nothing a float window cached in one test carries
        // into the next.
        com.v6.ui.podcast.floatWindow.FloatView.Companion.getShareParamsCache().clear();
    }

    @After
    public void tearDown() {
        // the player stops with its service, so nothing plays on into the next test
        if (service != null) service.onDestroy();
        StubServer.stop();
        com.v6.ui.podcast.floatWindow.FloatView.Companion.getShareParamsCache().clear();
    }

    @Test
    public void theStoredOrderIsListedAndPlayedOnToItsEnd() {
        // the user's playlist holds episode 2, then episode 1
        for (JsonElement u : StubServer.get().state().arr("users")) {
            JsonObject user = u.getAsJsonObject();
            // Only the record of user u1 is changed; every other user keeps its seeded data.
            if (!user.get("userId").getAsString().equals("u1")) continue;
            JsonArray list = new JsonArray();
            for (String id : new String[]{"n5", "n3"}) {
                JsonObject entry = new JsonObject();
                entry.addProperty("newsId", id);
                entry.addProperty("isPlayed", false);
                list.add(entry);
            }
            // Replaces any seeded playlist outright, and this happens before sign-in, so the first
            // load already sees this order.
            user.add("playlist", list);
        }
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        service = MeetingPath.serviceBindable(MusicService.class);
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.podcast_item));
        PodcastActivity podcasts = AppRun.follow(PodcastActivity.class, 10_000);
        CommunityRun.tapShown(podcasts.findViewById(R.id.my));
        AppRun.idleUntil("playlist", () -> AppRun.visibleTexts(podcasts).contains("Networking trends, episode 1"), 10_000);
        List<String> texts = AppRun.visibleTexts(podcasts);
        assertTrue(texts.toString(), texts.indexOf("Networking trends, episode 2") < texts.indexOf("Networking trends, episode 1"));

        MeetingPath.click(podcasts, "Networking trends, episode 2");
        NewsDetailActivity detail = AppRun.follow(NewsDetailActivity.class, 10_000);
        // the page fetches the episode first
        AppRun.idleUntil("episode 2 page", () -> detail.findViewById(R.id.pod_btn_play) != null, 10_000);
        View play = detail.findViewById(R.id.pod_btn_play);
        // The first fragment is kept so a later wait can tell when the page has moved on to a new
        // one.
        Object episode2 = detail.getFragment();
        // Lambdas cannot assign a local variable, so the controller found inside the wait is
        // stored in this array for the later steps.
        MediaControllerCompat[] controller = new MediaControllerCompat[1];
        AppRun.idleUntil("episode 2 ready", () -> {
            controller[0] = MediaControllerCompat.getMediaController(detail);
            // Ready means the play button has its listener, the controller is attached and the
            // session reports paused; only then does a tap start playback.
            return play.hasOnClickListeners() && controller[0] != null
                    && controller[0].getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED;
        }, 15_000);
        CommunityRun.tapShown(play);
        AppRun.idleUntil("playing", () -> controller[0].getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 10_000);

        // skipping to its end starts the next episode of the list, on a page of its own
        AppRun.idleUntil("episode 1 playing", () -> {
            // On each poll, once the session reports n3 the wait only checks that it plays; until
            // then fast-forward is tapped again, found afresh on the current page.
            if ("n3".equals(newsId(controller[0]))) return controller[0].getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING;
            CommunityRun.tapShown(detail.findViewById(R.id.fastforword));
            return false;
        }, 20_000);
        // (the page shows the episode now playing once it has fetched it; its player is tapped then)
        AppRun.idleUntil("episode 1 page", () -> detail.getFragment() != episode2 && detail.getFragment().getView() != null
                && detail.getFragment().getView().isShown(), 10_000);
        // The new fragment's view is captured once it is shown; the fast-forward taps below go to
        // that page.
        View page = detail.getFragment().getView();
        // the last one stays paused at its end
        AppRun.idleUntil("end of the list", () -> {
            // Tapping stops once the session is paused: n3 is the last entry, so nothing follows
            // it.
            if (controller[0].getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED) return true;
            CommunityRun.tapShown(page.findViewById(R.id.fastforword));
            return false;
        }, 20_000);
        assertEquals("n3", newsId(controller[0]));
        // Position equal to the metadata duration shows that playback stopped at the end and was
        // not reset to the start.
        assertEquals(controller[0].getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION),
                controller[0].getPlaybackState().getPosition());
    }

    // Reads the episode id from a custom metadata key; with no metadata yet it returns null, which
    // the equals checks above tolerate.
    private static String newsId(MediaControllerCompat c) {
        return c.getMetadata() == null ? null : c.getMetadata().getString("METADATA_NEW_ID_KEY");
    }

    @Test
    public void aMovedRowLandsWhereItIsDropped() {
        List<String> list = Arrays.asList("a", "b", "c");
        // Moving index 0 to 2 in [a, b, c] gives [b, c, a], moving 2 to 0 gives [c, a, b], and
        // equal indexes give the list back unchanged; the same input list is used for all three
        // calls.
        assertEquals(Arrays.asList("b", "c", "a"), MyPlayListPageKt.movedItem(list, 0, 2));
        assertEquals(Arrays.asList("c", "a", "b"), MyPlayListPageKt.movedItem(list, 2, 0));
        assertEquals(list, MyPlayListPageKt.movedItem(list, 1, 1));
    }
}
