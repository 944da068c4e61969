/*
 * Checks the location campaigns tied to the meetings list: once the meetings request has reached
 * the stub server, campaigns must be monitored under the app key, and opening the Harbor venue's
 * meeting must switch the app key to that meeting's key and leave it as the only monitored key.
 */
package com.v6.ui.mec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.arubanetworks.meridian.campaigns.CampaignsService;
import com.arubanetworks.meridian.editor.EditorKey;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;
import valronor.ui.MeridianActivity;

/** Location campaigns are registered when the meetings load, and under the meeting's key once it opens. */
@RunWith(RobolectricTestRunner.class)
public class MecVmCampaignTest {

    @Before
    public void setUp() {
        AppRun.startServer();
        // Monitoring is stopped before each test, so the first assertion sees only what this
        // test's meetings load started.
        CampaignsService.stopMonitoring(null, true);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void meetingsLoadStartsCampaignsAndTheWayfindingMeetingSwitchesTheirKey() {
        android.app.Activity mec = MeetingPath.meetings("alice@example.com", "alice123");
        AppRun.idleUntil("meetings", () -> StubServer.get().requestLog().toString().contains("GET /m/meetings/"), 10_000);
        assertTrue(CampaignsService.isMonitoring(MeridianActivity.Companion.getAppKey()));

        MeetingPath.open(mec, "Harbor Conference Center", MainActivity.class);
        // A short idle lets the key switch finish after MainActivity opens.
        AppRun.idleFor(300);
        EditorKey venue = EditorKey.forApp("harbor-venue");
        assertEquals(venue, MeridianActivity.Companion.getAppKey());
        // A one-element set means the key used before the meeting opened is no longer monitored.
        assertEquals(java.util.Collections.singleton(venue), CampaignsService.getMonitoredAppKeys());
    }
}
