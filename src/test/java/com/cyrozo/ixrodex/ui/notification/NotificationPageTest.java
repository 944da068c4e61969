/*
 * Opens meeting m1 as alice through the venue "Harbor Conference Center", then opens the
 * notification centre from the drawer, with a fresh stub server for each test. The test waits
 * until a notification title, a poll title and a survey title all show at once. It also checks
 * that the community's "Welcome" item is not among the visible texts.
 */
package com.cyrozo.ixrodex.ui.notification;

import static org.junit.Assert.assertFalse;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The old UI's notification centre, opened from the meeting's drawer. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class NotificationPageTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void drawerOpensTheNotificationCentreWithItsTabs() {
        MainActivity main = CommunityRun.openMeeting("alice@example.com", "alice123",
                "Harbor Conference Center", MainActivity.class); // today's venue holds m1 alone
        // A one-second idle lets the meeting screen settle before the drawer is used.
        AppRun.idleFor(1000);
        MeetingPath.drawer(main, R.id.notification);
        // All three titles must be visible together within 20 s; the tall-screen qualifier keeps
        // the whole list on screen.
        AppRun.idleUntil("notifications and surveys", () -> AppRun.visibleTexts(main).contains("Keynote moved")
                && AppRun.visibleTexts(main).contains("Session poll") && AppRun.visibleTexts(main).contains("Summit survey"), 20_000);
        assertFalse(AppRun.visibleTexts(main).contains("Welcome")); // the community's
    }
}
