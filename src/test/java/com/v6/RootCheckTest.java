/*
 * Launches the start screen with isRooted shadowed to return true. Among the shown dialogs, it
 * picks the one whose message is the rooted-device error string. It then checks that the dialog
 * cannot be cancelled, stays up after back and has the title "Error". Storage permissions are
 * granted before the launch.
 */
package com.v6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.v6.ui.launch.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testsupport.AppRun;

/**
 * The root check each screen runs as it comes up, here the start's. A JVM has no su binary to
 * find, so the device reports itself rooted through a shadow of the check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RootCheckTest.RootedDevice.class)
public class RootCheckTest {

    /** A device where a su binary is found. */
    @Implements(className = "com.cyrozo.ixrodex.temp.extFun.DeviceKt")
    public static class RootedDevice {
        /**
         * While this shadow is configured, every call to DeviceKt.isRooted runs this body instead
         * of the real check.
         */
        @Implementation
        public static boolean isRooted(Context context) {
            return true;
        }
    }

    @Before
    public void setUp() {
        AppRun.startServer();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aRootedDeviceIsStoppedByADialogThatCannotBeDismissed() {
        LaunchActivity launch = AppRun.launch(LaunchActivity.class, null);
        Dialog rooted = null;
        // Other dialogs may be showing too, so the rooted one is found by its message text, and
        // the last match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView m = d.findViewById(android.R.id.message);
            // contentEquals compares the string with the view's CharSequence whatever its concrete
            // type, such as styled text.
            if (m != null && launch.getString(R.string.app_rooted_error).contentEquals(m.getText())) rooted = d;
        }
        assertTrue("rooted dialog shown", rooted != null && rooted.isShowing());
        assertFalse(shadowOf(rooted).isCancelable());
        // A non-cancelable dialog ignores back, so it must still be showing afterwards.
        rooted.onBackPressed();
        assertTrue(rooted.isShowing());
        assertEquals("Error", ((TextView) rooted.findViewById(R.id.alertTitle)).getText().toString());
    }
}
