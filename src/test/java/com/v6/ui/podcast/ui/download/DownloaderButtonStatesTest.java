/*
 * Drives a podcast episode's download button through its states with clicks and checks the file on
 * disk. Each test gets the first episode's button and file from DownloaderButtonTest and deletes
 * the file so the download starts from nothing. Known downloads are forgotten before and after
 * each test so no record carries over. The states checked are WAITING after a start, PAUSE after a
 * second tap or a failed download, DONE when complete and NONE once a done file is deleted after
 * confirming.
 */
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
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/** The download button's taps: a started download pauses and starts again; a finished one is deleted after asking. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderButtonStatesTest {

    /**
     * Expected byte length of the fully downloaded episode: 8154 * 417 = 3,400,218, which fits in
     * an int before widening to long.
     */
    private static final long FULL = 8154 * 417;

    @Before
    public void setUp() {
        DownloaderButtonTest.forgetDownloads();
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        DownloaderButtonTest.forgetDownloads();
        StubServer.stop();
    }

    @Test
    public void aTapPausesTheDownloadAndTheNextStartsItAgain() {
        DownloaderButton button = DownloaderButtonTest.firstEpisodeButton();
        File file = DownloaderButtonTest.episodeFile();
        // Removes any file left from an earlier run, so the download starts from zero bytes.
        file.delete();

        button.performClick();
        assertEquals(ButtonStatus.WAITING, button.getStatus());
        button.performClick();
        assertEquals(ButtonStatus.PAUSE, button.getStatus());
        button.performClick();
        assertEquals(ButtonStatus.WAITING, button.getStatus());
        // After the pause and restart the full length must still arrive.
        AppRun.idleUntil("downloaded", () -> button.getStatus() == ButtonStatus.DONE, 20_000);
        assertEquals(FULL, file.length());
    }

    @Test
    public void aFailedDownloadPausesInsteadOfStartingAgain() {
        DownloaderButton button = DownloaderButtonTest.firstEpisodeButton();
        DownloaderButtonTest.episodeFile().delete();
        // With the server stopped before the tap, the download fails and the button must settle on
        // PAUSE rather than WAITING.
        StubServer.stop();
        button.performClick();
        AppRun.idleUntil("paused", () -> button.getStatus() == ButtonStatus.PAUSE, 20_000);
    }

    @Test
    public void aTapOnADoneDownloadAsksThenDeletesTheFile() {
        DownloaderButton button = DownloaderButtonTest.firstEpisodeButton();
        File file = DownloaderButtonTest.episodeFile();
        file.delete();
        button.performClick();
        AppRun.idleUntil("downloaded", () -> button.getStatus() == ButtonStatus.DONE, 20_000);

        button.performClick();
        // Tapping a finished download only asks; the state and the file stay until the dialog is
        // confirmed.
        assertEquals(ButtonStatus.DONE, button.getStatus());
        assertTrue(file.exists());
        MeetingPath.confirm();
        assertEquals(ButtonStatus.NONE, button.getStatus());
        assertFalse(file.exists());
    }
}
