package com.v6.ui.news.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.podcast.MusicService;
import com.v6.ui.podcast.floatWindow.FloatView;
import com.v6.ui.podcast.ui.PodcastActivity;
import com.v6.ui.podcast.ui.album.AlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MediaSessionLink;
import testsupport.MeetingPath;

/** An episode plays from its page through the music service, and the mini-player then leads back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaSessionLink.Session.class, MediaSessionLink.Controller.class, MediaSessionLink.Controls.class})
public class PodcastPlayTest {

    private MusicService service;

    @Before
    public void setUp() {
        AppRun.startServer();
        FloatView.Companion.getShareParamsCache().clear();
    }

    @After
    public void tearDown() {
        // the player stops with its service, so nothing plays on into the next test
        if (service != null) service.onDestroy();
        StubServer.stop();
        FloatView.Companion.getShareParamsCache().clear();
    }

    private PodcastActivity podcasts;
    private Activity album;
    private final Instrumentation host = new Instrumentation();

    /** From the app's start: the drawer's podcasts, an album, its first episode's page, whose play button starts it. */
    private NewsDetailActivity playFirstEpisode() {
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        service = MeetingPath.serviceBindable(MusicService.class);
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.podcast_item));
        podcasts = AppRun.follow(PodcastActivity.class, 10_000);
        AppRun.idleUntil("series", () -> AppRun.visibleTexts(podcasts).contains("Networking Trends"), 10_000);
        MeetingPath.click(podcasts, "Networking Trends");
        album = AppRun.follow(AlbumActivity.class, 10_000);
        AppRun.idleUntil("episodes", () -> AppRun.visibleTexts(album).contains("Networking trends, episode 1"), 10_000);
        MeetingPath.click(album, "Networking trends, episode 1");
        host.callActivityOnPause(podcasts);
        host.callActivityOnPause(album);
        NewsDetailActivity detail = AppRun.follow(NewsDetailActivity.class, 10_000);
        // the page fetches the episode first
        AppRun.idleUntil("episode page", () -> detail.findViewById(R.id.pod_btn_play) != null, 10_000);

        View play = detail.findViewById(R.id.pod_btn_play);
        // the button is disabled while an episode loads
        AppRun.idleUntil("panel joined to the player", () -> play.isShown() && play.hasOnClickListeners() && play.isClickable(), 15_000);
        CommunityRun.tapShown(play);
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(detail);
        AppRun.idleUntil("playing", () -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING
                && controller.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION) > 0, 15_000);
        return detail;
    }

    @Test
    public void episodePlaysWithItsLengthAndTheMiniPlayerOpensItAgain() {
        NewsDetailActivity detail = playFirstEpisode();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(detail);
        // the served file holds 213 s of audio
        long duration = controller.getMetadata().getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        assertTrue(String.valueOf(duration), duration >= 213_000 && duration < 214_000);
        SeekBar progress = detail.findViewById(R.id.progress);
        assertEquals(duration, progress.getMax());
        AppRun.idleUntil("position moves on", () -> progress.getProgress() >= 1_000, 15_000);
        CommunityRun.tapShown(detail.findViewById(R.id.fastforword));
        AppRun.idleUntil("skipped ahead", () -> progress.getProgress() >= 16_000, 15_000);
        AppRun.idleUntil("marked played", () -> StubServer.get().requestLog().toString().contains("POST /m/podcast-playlist/"), 10_000);

        // back on the album, the mini-player shows the episode and opens its page
        detail.finish();
        host.callActivityOnResume(album);
        View panel = miniPlayerShownWhole(album);
        assertEquals("Networking trends, episode 1", ((TextView) panel.findViewById(R.id.album)).getText().toString());
        CommunityRun.tapShown(panel);
        NewsDetailActivity again = AppRun.follow(NewsDetailActivity.class, 10_000);
        assertEquals("n3", again.getIntent().getStringExtra("newId"));
    }

    /** The activity's mini-player, once it has come to rest whole on the screen. */
    private static View miniPlayerShownWhole(Activity activity) {
        AppRun.idleUntil("mini-player on " + activity.getClass().getSimpleName(), () -> {
            View panel = activity.findViewById(R.id.pod_float_panel);
            return panel != null && panel.isShown();
        }, 10_000);
        // the panel slides to its place
        AppRun.idleFor(1_500);
        View panel = activity.findViewById(R.id.pod_float_panel);
        android.graphics.Rect shown = new android.graphics.Rect();
        assertTrue("shown: " + shown, panel.getGlobalVisibleRect(shown) && shown.height() == panel.getHeight()
                && shown.bottom <= activity.getWindow().getDecorView().getHeight());
        return panel;
    }

    /** Once an episode plays, the mini-player shows whole on each page, again on a page that had it, and pauses and resumes. */
    @Test
    public void miniPlayerShowsWholeOnEveryPageAndPausesAndResumes() {
        NewsDetailActivity detail = playFirstEpisode();
        MediaControllerCompat controller = MediaControllerCompat.getMediaController(detail);
        detail.finish();
        host.callActivityOnResume(album);
        miniPlayerShownWhole(album);

        // the album, left for another page and shown again, keeps it in view
        host.callActivityOnPause(album);
        host.callActivityOnResume(album);
        View button = miniPlayerShownWhole(album).findViewById(R.id.pod_btn_play);
        CommunityRun.tapShown(button);
        AppRun.idleUntil("paused", () -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PAUSED, 10_000);
        CommunityRun.tapShown(button);
        AppRun.idleUntil("playing again", () -> controller.getPlaybackState().getState() == PlaybackStateCompat.STATE_PLAYING, 10_000);

        album.finish();
        host.callActivityOnResume(podcasts);
        miniPlayerShownWhole(podcasts);
    }
}
