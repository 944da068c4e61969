/*
 * Checks the old UI's special-events calendar for meeting m1, with a fresh stub server for each
 * test. Signing in as dave reaches MainActivity at once, and the drawer then opens the calendar.
 * Each event's button is found next to its title text. The type 1 event must start an ACTION_VIEW
 * intent with its link, and the type 2 event must open the agenda and leave SpeEventPage reporting
 * its event id.
 */
package com.cyrozo.ixrodex.ui.main.specialEvent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.agenda.AgendasFragmentTest;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The special-events calendar of the old UI, from the drawer of the special-event meeting m1. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SpeEventPageTest {

    @Before
    public void setUp() {
        AppRun.startServer();
        // dave has m1 alone, so the meetings list opens it at once
        MeetingPath.meetings("dave@example.com", "dave1234");
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void calendarListsTheEventsAndTheirButtonsOpenThem() {
        MainActivity main = AppRun.follow(MainActivity.class, 20_000);
        MeetingPath.drawer(main, R.id.calendar);
        AppRun.idleUntil("the calendar", () -> AppRun.visibleTexts(main).contains("Harbor cruise"), 20_000);
        // The calendar's data must have come from a request to the special-event path, as recorded
        // in the stub server's request log.
        assertTrue(StubServer.get().requestLog().toString().contains("/m/special-event/"));

        // type 1: the event's link, outside the app
        tapButtonOf(main, "Harbor cruise");
        // The intent the tap started must be ACTION_VIEW, with the event's link as its data.
        Intent open = AppRun.nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://localhost/events/cruise", String.valueOf(open.getData()));

        // type 2: the meeting's agenda
        tapButtonOf(main, "Summit sessions");
        AppRun.idleUntil("the agenda", () -> AppRun.visibleTexts(main).contains("Opening keynote"), 20_000);
        // After the agenda shows, SpeEventPage must report the tapped event's id, se4.
        assertEquals("se4", SpeEventPage.getEventId());
    }

    /**
     * The button is looked up under the title view's parent, so the row layout must keep the title
     * and btn under one parent.
     */
    private static void tapButtonOf(MainActivity main, String title) {
        View t = AgendasFragmentTest.viewWithText(main.getWindow().getDecorView(), title);
        CommunityRun.tapShown(((View) t.getParent()).findViewById(R.id.btn));
    }
}
