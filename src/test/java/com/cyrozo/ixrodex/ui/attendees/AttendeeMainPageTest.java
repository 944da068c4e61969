/*
 * Opens a meeting in the older UI, goes to the attendee list from the drawer and waits until two
 * known attendees show. It then taps one attendee and waits for that attendee's detail text.
 */
package com.cyrozo.ixrodex.ui.attendees;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;
import testsupport.CommunityRun;

/** The old UI's attendee list, from the drawer; an attendee's detail from it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class AttendeeMainPageTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void drawerAttendeesListsTheMeetingsAttendeesAndOpensADetail() {
        MainActivity main = CommunityRun.openMeeting("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        // Waits a fixed second for the meeting to settle before the drawer opens, instead of
        // polling a condition.
        AppRun.idleFor(1_000);
        MeetingPath.drawer(main, R.id.attendees);
        // Both names must show, so the list is not judged loaded after its first row.
        AppRun.idleUntil("attendee list", () -> AppRun.visibleTexts(main).contains("Carol Chen")
                && AppRun.visibleTexts(main).contains("Bob Baker"), 15_000);

        CommunityRun.tapText(main, "Carol Chen");
        // The bio text appears only on the detail, so it confirms the tap opened it.
        AppRun.idleUntil("attendee detail", () -> AppRun.visibleTexts(main).contains("Builds edge platforms."), 15_000);
    }
}
