/*
 * Robolectric tests that start the splash screen with nobody signed in and wait for the login
 * screen to be started from it, once with the stub backend answering and once with it stopped.
 * Each test starts the stub server first and stops it afterwards.
 */
package com.v6.ui.launch;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.cyrozo.ixrodex.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import testsupport.AppRun;

/** The start with nobody logged in goes from the splash to the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
        // Both storage permissions are granted on the shadow application before any activity
        // starts.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void startWithoutUserReachesLogin() {
        AppRun.launch(LaunchActivity.class, null);
        // follow waits up to 20 s for the splash to start LoginActivity.
        LoginActivity login = AppRun.follow(LoginActivity.class, 20_000);
        // The login screen is recognised by its text field alone.
        assertNotNull(login.findViewById(com.cyrozo.ixrodex.R.id.edit_text));
    }

    @Test
    public void startWhileTheBackendIsUnreachableStillReachesLogin() {
        // With the server stopped before launch, every backend call fails, and the test passes
        // only if the splash still moves on to login.
        StubServer.stop();
        AppRun.launch(LaunchActivity.class, null);
        AppRun.follow(LoginActivity.class, 20_000);
    }
}
