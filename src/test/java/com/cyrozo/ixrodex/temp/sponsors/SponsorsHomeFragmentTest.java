/*
 * Tests the sponsors page reached from a meeting's innovation_zone drawer row. openMeeting opens
 * the meeting through MeetingPath and waits until that row is ready to tap. One test checks that
 * the native page lists only the innovation-zone groups and that the server got the fetch. The
 * other holds the server's answer back to catch the loading dialog.
 */
package com.cyrozo.ixrodex.temp.sponsors;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/** Native sponsors, from the drawer row named by the meeting's sponsor label. */
@RunWith(RobolectricTestRunner.class)
public class SponsorsHomeFragmentTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static Activity openMeeting() {
        Activity main = MeetingPath.open("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        // The row counts as ready only when it exists, is visible and has a click listener; a tap
        // before that could do nothing.
        AppRun.idleUntil("drawer row", () -> {
            View row = main.findViewById(R.id.innovation_zone);
            return row != null && row.getVisibility() == View.VISIBLE && row.hasOnClickListeners();
        }, 10_000);
        return main;
    }

    @Test
    public void drawerSponsorsRowListsTheSponsorGroups() {
        Activity main = openMeeting();
        MeetingPath.drawer(main, R.id.innovation_zone);
        AppRun.idleUntil("Innovation Zone", () -> AppRun.visibleTexts(main).contains("Innovation Zone"), 10_000);
        // the native page lists the innovation-zone groups only
        assertTrue(!AppRun.visibleTexts(main).contains("Platinum"));
        // The logged GET shows the native page fetched its groups from the server.
        assertTrue(StubServer.get().requestLog().toString().contains("GET /m/innovation-zone/"));
    }

    @Test
    public void theFirstFetchShowsTheLoadingDialog() {
        Activity main = openMeeting();
        // the server holds its answer until the check is done
        synchronized (StubServer.get().state()) {
            MeetingPath.drawer(main, R.id.innovation_zone);
            // Lets the main looper run for 300 ms so the dialog can appear; the lock is released
            // when the block ends, so the held answer goes out only after the assertion.
            AppRun.idleFor(300);
            assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
