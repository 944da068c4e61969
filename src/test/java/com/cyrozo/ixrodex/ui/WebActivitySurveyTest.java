/*
 * Tests a survey opened from the notification tab's surveys list. The row's tap starts
 * WebActivity, whose WebView must load the survey page with a token. The page's submit address is
 * then passed to the WebView's client. The client must handle it, load it and set the activity's
 * result to RESULT_OK.
 */
package com.cyrozo.ixrodex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.tab4.NotificationFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/** A survey from the notification tab, taken in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class WebActivitySurveyTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void takeASurvey() {
        // The one-slot array is passed to the helper and is not read afterwards.
        View tab = NotificationFragmentTest.notificationTab(new HomeActivity[1]);
        tab.findViewById(R.id.tab_surveys).performClick();
        AppRun.idleUntil("surveys", () -> MeetingPath.find(tab, "Community survey") != null, 20_000);
        // Drains intents already started, so the next one read comes from the row's tap.
        while (AppRun.nextStarted() != null) { }
        View row = MeetingPath.find(tab, "Community survey");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();

        WebActivity web = AppRun.follow(WebActivity.class, 10_000);
        WebView view = web.findViewById(R.id.webview);
        String page = shadowOf(view).getLastLoadedUrl();
        // The page address is the failure message, so a failing run shows what was loaded.
        assertTrue(page, page.contains("/surveys/nt6?token="));

        // the page's Submit link, which the browser hands to the app before loading it
        String done = page.replace("/surveys/nt6?", "/surveys/nt6/surveydone?");
        // True means the client handles the address itself; the next two checks show it loaded the
        // address and set RESULT_OK.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, done));
        assertEquals(done, shadowOf(view).getLastLoadedUrl());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }
}
