package com.v6.ui.podcast.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.cyrozo.ixrodex.R;
import com.liulishuo.okdownload.OkDownload;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.podcast.ui.PodcastActivity;
import com.v6.ui.podcast.ui.album.AlbumActivity;
import com.v6.ui.podcast.ui.download.weight.ProgressButton.ButtonStatus;
import com.v6.utils.extFun.StringKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** An episode's download button saves the served file in the podcast folder, showing each step. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderButtonTest {

    static final String EPISODE_1 = "http://localhost/media/ep1.mp3";

    /** The music service of the album opened last; destroyed after each test. */
    static com.v6.ui.podcast.MusicService service;

    @Before
    public void setUp() {
        forgetDownloads();
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        forgetDownloads();
        StubServer.stop();
    }

    /**
     * The download library keeps its records (and the podcast folder) for the whole JVM: a test starts
     * and leaves with no download running, none recorded and no episode file, and no music service.
     */
    static void forgetDownloads() {
        OkDownload okDownload = ReflectionHelpers.getStaticField(OkDownload.class, "singleton");
        if (okDownload != null) okDownload.downloadDispatcher().cancelAll();
        ReflectionHelpers.setStaticField(OkDownload.class, "singleton", null);
        episodeFile().delete();
        if (service != null) service.onDestroy();
        service = null;
    }

    /** The album of the seed's series, from the app's start; its first episode's button is returned. */
    static DownloaderButton firstEpisodeButton() {
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        service = MeetingPath.serviceBindable(com.v6.ui.podcast.MusicService.class);
        // the download library's provider, which the merged manifest installs, hands it the context
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.podcast_item));
        PodcastActivity podcasts = AppRun.follow(PodcastActivity.class, 10_000);
        AppRun.idleUntil("series", () -> AppRun.visibleTexts(podcasts).contains("Networking Trends"), 10_000);
        MeetingPath.click(podcasts, "Networking Trends");
        Activity album = AppRun.follow(AlbumActivity.class, 10_000);
        RecyclerView episodes = album.findViewById(R.id.pod_album_list);
        AppRun.idleUntil("episodes", () -> episodes.getChildCount() == 2, 10_000);
        return episodes.getChildAt(0).findViewById(R.id.btn_download);
    }

    static File episodeFile() {
        return new File(PCDownloadConstKt.getPODCAST_DOWNLOAD_PATH(), StringKt.getMD5(EPISODE_1));
    }

    @Test
    public void downloadSavesTheEpisodeInThePodcastFolder() {
        DownloaderButton button = firstEpisodeButton();
        episodeFile().delete();
        List<ButtonStatus> seen = new ArrayList<>();
        button.setOnButtonStatusListener(s -> {
            seen.add(s);
            return Unit.INSTANCE;
        });
        assertEquals(ButtonStatus.NONE, button.getStatus());

        CommunityRun.tapShown(button);
        AppRun.idleUntil("downloaded", () -> button.getStatus() == ButtonStatus.DONE, 20_000);
        // 213 s of 128 kbit/s audio: 8154 frames of 417 bytes
        assertEquals(8154 * 417, episodeFile().length());
        assertEquals(ButtonStatus.WAITING, seen.get(0));
        assertTrue(seen.toString(), seen.indexOf(ButtonStatus.PROGRESSING) > 0);
        assertFalse(seen.contains(ButtonStatus.PAUSE));
    }
}
