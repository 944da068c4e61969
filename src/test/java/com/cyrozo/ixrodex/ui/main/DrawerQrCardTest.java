/*
 * Checks the QR row in the meeting drawer, which toggles the QR card block in the drawer header.
 * The first tap shows the block with a drawn bitmap, and the second hides it again. The test waits
 * for the code image before the first tap, because it is drawn after the meeting opens.
 */
package com.cyrozo.ixrodex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.cyrozo.ixrodex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/** The QR card in the drawer header. */
@RunWith(RobolectricTestRunner.class)
public class DrawerQrCardTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void qrRowShowsAndHidesMyCard() {
        MainActivity main = MainPageTest.openMeeting();
        ImageView qr = main.findViewById(R.id.qr_code);
        // Waits up to 15 s for the image to become a BitmapDrawable, the sign that the code has
        // been drawn.
        AppRun.idleUntil("QR code drawn", () -> qr.getDrawable() instanceof BitmapDrawable, 15_000);
        View block = main.findViewById(R.id.qr_code_block);

        MeetingPath.drawer(main, R.id.qr_item);
        assertEquals(View.VISIBLE, block.getVisibility());
        // A positive width shows that a real bitmap was rendered, not an empty one.
        assertTrue(((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() > 0);

        // Tapping the same row again closes the block, so the row toggles rather than only
        // opening.
        MeetingPath.drawer(main, R.id.qr_item);
        assertEquals(View.GONE, block.getVisibility());
    }
}
