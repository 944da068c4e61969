/*
 * Drives the app from login to a meeting's main screen, opens the travel drawer row, picks the
 * airport map and taps its picture. It then checks that PhotoActivity starts with an http "photo"
 * extra pointing at that map's file, and that its photo view is on screen.
 */
package com.cyrozo.ixrodex;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/** A travel map's picture opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void travelMapPictureOpensFullScreen() {
        Activity main = MeetingPath.open("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        // The row is clicked only once it is visible and has a click listener; clicking before the
        // listener is attached would do nothing and the maps would never appear.
        AppRun.idleUntil("drawer row", () -> {
            View row = main.findViewById(R.id.travel);
            return row != null && row.getVisibility() == View.VISIBLE && row.hasOnClickListeners();
        }, 10_000);
        main.findViewById(R.id.travel).performClick();
        AppRun.idleUntil("maps", () -> AppRun.visibleTexts(main).contains("Portside Airport"), 10_000);
        MeetingPath.click(main, "Portside Airport");
        // The picture is waited for with isShown, which also requires every parent to be visible,
        // not just the view itself.
        AppRun.idleUntil("map picture", () -> {
            View img = main.findViewById(R.id.img_map);
            return img != null && img.isShown();
        }, 10_000);
        main.findViewById(R.id.img_map).performClick();

        Activity photo = AppRun.follow(PhotoActivity.class, 10_000);
        String url = photo.getIntent().getStringExtra("photo");
        // The URL is decoded before the suffix check, so an encoded path still matches
        // "/files/maps/airport.png".
        assertTrue(url, url.startsWith("http") && java.net.URLDecoder.decode(url).endsWith("/files/maps/airport.png"));
        assertTrue(photo.findViewById(R.id.photo).isShown());
    }
}
