/*
 * Opens a meeting for a signed-in user, waits for the drawer's travel row, opens the travel page
 * and checks that hotel and airport names appear on it.
 */
package com.cyrozo.ixrodex.ui.travel;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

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

/** The meeting's travel page, from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class TravelPageTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void drawerTravelRowShowsTheVenueAndHotels() {
        Activity main = MeetingPath.open("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        // The row is waited for until it is visible and has a click listener, because a click made
        // any earlier could do nothing.
        AppRun.idleUntil("drawer row", () -> {
            View row = main.findViewById(R.id.travel);
            return row != null && row.getVisibility() == View.VISIBLE && row.hasOnClickListeners();
        }, 10_000);
        MeetingPath.drawer(main, R.id.travel);
        AppRun.idleUntil("Harbor Hotel", () -> AppRun.visibleTexts(main).contains("Harbor Hotel"), 10_000);
        // This is checked only after the hotel appears, since both names come with the same page.
        assertTrue(AppRun.visibleTexts(main).contains("Portside Airport"));
    }
}
