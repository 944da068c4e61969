/*
 * Tests the meeting's e-content list, reached from the drawer once its econtent row is ready to
 * tap. Tapping the list's link row must start WebActivity, whose WebView loads that row's address
 * exactly.
 */
package com.cyrozo.ixrodex.ui.econtent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/** The meeting's e-content list, whose link rows open in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class EcontentPageTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void linkRowOpensTheInAppBrowserAtItsLink() {
        Activity main = MeetingPath.open("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        // The row counts as ready only when it exists, is visible and has a click listener.
        AppRun.idleUntil("drawer row", () -> {
            View row = main.findViewById(R.id.econtent);
            return row != null && row.getVisibility() == View.VISIBLE && row.hasOnClickListeners();
        }, 10_000);
        MeetingPath.drawer(main, R.id.econtent);
        AppRun.idleUntil("e-content", () -> AppRun.visibleTexts(main).contains("Partner portal"), 10_000);
        // A second entry confirms the list holds more than the link row.
        assertTrue(AppRun.visibleTexts(main).contains("Partner program guide"));

        MeetingPath.click(main, "Partner portal");
        WebActivity browser = AppRun.follow(WebActivity.class, 10_000);
        // Gives WebActivity time to load its page before the last loaded address is read.
        AppRun.idleFor(300);
        WebView web = browser.findViewById(R.id.webview);
        // Exact equality, trailing slash included, shows the link is loaded as given.
        assertEquals("http://127.0.0.1/partner-portal/", shadowOf(web).getLastLoadedUrl());
    }
}
