/*
 * Launches the app against the version record the backend server publishes and checks the start's
 * two update dialogs. A minimum version above the app's forces an update with no way past the
 * store link. A newer current version offers an update that can be put off to reach login. The
 * last test calls VersionBean's comparisons directly. setUp grants the storage permissions before
 * each launch.
 */
package com.cyrozo.ixrodex.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.cyrozo.ixrodex.ui.main.VersionBean;
import com.v6.ui.launch.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testsupport.AppRun;

/** The start's version check against the version the backend publishes (the app is v6.8.8). */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckerTest {

    @Before
    public void setUp() {
        AppRun.startServer();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Polls until the latest dialog is a showing AlertDialog with a message view. The one-element
     * array carries the dialog found inside the lambda back out, since a lambda cannot assign a
     * local variable.
     */
    private static AlertDialog updateDialog() {
        AlertDialog[] d = new AlertDialog[1];
        AppRun.idleUntil("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && (d[0] = (AlertDialog) ShadowDialog.getLatestDialog()).isShowing()
                && d[0].findViewById(android.R.id.message) != null, 20_000);
        return d[0];
    }

    @Test
    public void belowTheMinimumVersionTheStartStopsAtTheStoreLink() {
        // Raising androidMinVersion to 6.9.0, above the app's 6.8.8, selects the forced-update
        // path.
        StubServer.get().state().obj("version").addProperty("androidMinVersion", "6.9.0");
        LaunchActivity launch = AppRun.launch(LaunchActivity.class, null);

        AlertDialog dialog = updateDialog();
        assertEquals(launch.getString(R.string.update_required),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // With the negative button hidden the dialog offers only the store link, so the start
        // cannot be skipped past.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent[] store = new Intent[1];
        // nextStarted yields the next started intent or null, so it is polled until the store
        // link's view intent shows up.
        AppRun.idleUntil("store link opened", () -> (store[0] = AppRun.nextStarted()) != null, 5_000);
        assertEquals(Intent.ACTION_VIEW, store[0].getAction());
        assertEquals("http://localhost/download/android", store[0].getDataString());
        AppRun.idleFor(1_000);
        // After another second no further activity has been started: once the store link is
        // opened, the app stays where it is.
        assertNull("the start goes no further", AppRun.nextStarted());
    }

    @Test
    public void belowTheLatestVersionLaterGoesOnToLogin() {
        // 6.10.0 is newer than 6.8.8 because the parts compare as numbers (10 > 8), although as
        // text "6.10.0" would sort before "6.8.8".
        StubServer.get().state().obj("version").addProperty("androidCurrentVersion", "6.10.0");
        LaunchActivity launch = AppRun.launch(LaunchActivity.class, null);

        AlertDialog dialog = updateDialog();
        assertEquals(launch.getString(R.string.update_available),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Tapping the negative button (the "later" choice) dismisses the dialog and the start goes
        // on to the login screen.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.follow(LoginActivity.class, 20_000);
    }

    /** Versions compare part by part as numbers; an unreadable published version never asks for an update. */
    @Test
    public void versionComparison() {
        // In these constructors the second argument is the published current version and the fifth
        // the minimum; both are compared with the app's own version, 6.8.8.
        android.content.Context c = RuntimeEnvironment.getApplication();
        // The last part decides: 9 > 8, so the app is below the minimum.
        assertTrue(new VersionBean("", "6.8.8", "", "", "6.8.9", "").isBelowMiniVersion(c));
        // 10 > 8 as numbers, so 6.10.0 is a higher minimum than the app's version.
        assertTrue(new VersionBean("", "6.8.8", "", "", "6.10.0", "").isBelowMiniVersion(c));
        assertFalse(new VersionBean("", "6.8.8", "", "", "6.8.8", "").isBelowMiniVersion(c));
        // The first part, 5 < 6, decides, whatever the larger later parts are.
        assertFalse(new VersionBean("", "6.8.8", "", "", "5.99.99", "").isBelowMiniVersion(c));
        // An empty minimum cannot be read and never asks for an update.
        assertFalse(new VersionBean("", "6.8.8", "", "", "", "").isBelowMiniVersion(c));
        assertTrue(new VersionBean("", "7.0.0", "", "", "", "").isBelowLatestVersion(c));
        // A published "6.8" is not taken as newer than the app's 6.8.8.
        assertFalse(new VersionBean("", "6.8", "", "", "", "").isBelowLatestVersion(c));
    }
}
