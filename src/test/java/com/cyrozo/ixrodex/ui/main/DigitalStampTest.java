/*
 * Checks that a meeting flagged with showDigitalStamp gets a stamp entry in the meeting drawer,
 * and that choosing it opens EchossActivity. The flag is written into the stub server's meeting
 * data before login. The test then logs in, opens the venue's meeting from the list and follows
 * the app to MainActivity. The tall w411dp-h1600dp screen keeps the lists fully laid out.
 */
package com.cyrozo.ixrodex.ui.main;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyrozo.ixrodex.R;
import com.echoss.EchossActivity;
import com.v6.ui.mec.MecActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MecRun;
import testsupport.MeetingPath;

/** The drawer's digital stamp, shown when the meeting offers it, opens the stamp SDK's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DigitalStampTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void drawerStampOpensTheStampScreen() {
        // Set before login, so the meeting the app loads already carries the flag.
        StubServer.get().state().meeting("m1").addProperty("showDigitalStamp", true);
        MecActivity mec = MecRun.logInToMeetings("dave@example.com", "dave1234");
        // Waits up to 20 s for the venue row before tapping it.
        AppRun.idleUntil("meetings list", () -> AppRun.visibleTexts(mec).contains("Harbor Conference Center"), 20_000);
        MecRun.tap(mec.getWindow().getDecorView(), "Harbor Conference Center");
        MainActivity main = AppRun.follow(MainActivity.class, 20_000);

        View stamp = main.findViewById(R.id.stamp);
        // The entry is waited for until it becomes VISIBLE, which shows the app read the flag from
        // the meeting.
        AppRun.idleUntil("stamp entry", () -> stamp.getVisibility() == View.VISIBLE, 10_000);
        MeetingPath.drawer(main, R.id.stamp);
        EchossActivity echoss = AppRun.follow(EchossActivity.class, 10_000);
        // The stamp screen's title confirms that the SDK's activity opened.
        assertEquals("Echoss", echoss.getTitle().toString());
    }
}
