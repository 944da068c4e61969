package com.v6.ui.podcast.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.v6.ui.podcast.ui.download.weight.ProgressButton.ButtonStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/** The download button's taps: a running download pauses and resumes; a finished one is deleted after asking. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderButtonStatesTest {

    private static final long FULL = 8154 * 417;

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aTapPausesTheDownloadAndTheNextResumesIt() {
        DownloaderButton button = DownloaderButtonTest.firstEpisodeButton();
        File file = DownloaderButtonTest.episodeFile();
        file.delete();
        List<ButtonStatus> seen = new ArrayList<>();
        button.setOnButtonStatusListener(s -> {
            seen.add(s);
            return Unit.INSTANCE;
        });

        button.performClick();
        assertEquals(ButtonStatus.WAITING, button.getStatus());
        button.performClick();
        assertEquals(ButtonStatus.PAUSE, button.getStatus());
        // the cancelled task ends as paused, before the whole file is there
        AppRun.idleFor(1_000);
        assertEquals(ButtonStatus.PAUSE, button.getStatus());
        assertTrue(file.length() < FULL);

        button.performClick();
        AppRun.idleUntil("downloaded", () -> button.getStatus() == ButtonStatus.DONE, 20_000);
        assertEquals(FULL, file.length());
        assertEquals(ButtonStatus.WAITING, seen.get(seen.lastIndexOf(ButtonStatus.PAUSE) + 1));
    }

    @Test
    public void aTapOnADoneDownloadAsksThenDeletesTheFile() {
        DownloaderButton button = DownloaderButtonTest.firstEpisodeButton();
        File file = DownloaderButtonTest.episodeFile();
        file.delete();
        button.performClick();
        AppRun.idleUntil("downloaded", () -> button.getStatus() == ButtonStatus.DONE, 20_000);

        button.performClick();
        assertEquals(ButtonStatus.DONE, button.getStatus());
        assertTrue(file.exists());
        MeetingPath.confirm();
        assertEquals(ButtonStatus.NONE, button.getStatus());
        assertFalse(file.exists());
    }
}
