/*
 * Drives the two-step login screen (address, then password) against a local stub server and checks
 * where each outcome leaves the app. Each test starts the server and grants storage permissions in
 * setUp, and tearDown stops the server, so no server state carries from one test to the next.
 * Outcomes are read from three places: the saved "email" preference, whether the login activity is
 * finishing, and the message the screen shows.
 */
package com.cyrozo.ixrodex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyrozo.ixrodex.R;
import com.v6.ui.firstLogin.CompeletProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pellara.widget.app.SpUtil;
import stubserver.StubServer;
import testsupport.AppRun;

/** The two-step log-in with e-mail and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Started before any activity launches, so requests made by activities the test opens
        // later have a server to reach.
        AppRun.startServer();
        // Grants both storage permissions in advance, so the app finds them already held.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void firstLoginGoesToProfileCompletion() {
        // Fills both login steps in one call; a first login for this account is expected to lead
        // to profile completion.
        Activity login = AppRun.startAndLogIn("alice@example.com", "alice123");
        // Waits up to 10 s for the named activity to be started.
        AppRun.follow(CompeletProfileActivity.class, 10_000);
        // The address is saved only after a successful login; the "" default lets the failure test
        // below treat an absent key as empty.
        assertEquals("alice@example.com", SpUtil.getInstance().SP().getString("email", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersRefusalAndStays() {
        Activity login = AppRun.startAndLogIn("alice@example.com", "not-her-password");
        // Waits until the screen shows the server's refusal word for word, so the message comes
        // from the response.
        AppRun.idleUntil("refusal", () -> AppRun.loginMessage(login).equals("The password is incorrect."), 10_000);
        assertFalse(login.isFinishing());
        // A null here means nothing was launched after the refusal.
        assertNull(AppRun.nextStarted());
        assertEquals("", SpUtil.getInstance().SP().getString("email", ""));
    }

    @Test
    public void malformedOrUnknownAddressStaysOnTheFirstStep() {
        AppRun.launch(com.v6.ui.launch.LaunchActivity.class, null);
        Activity login = AppRun.follow(LoginActivity.class, 20_000);

        // A malformed address is rejected locally: the message is checked at once, with no wait
        // for the server.
        AppRun.loginStep(login, "not-an-address");
        assertEquals(login.getString(R.string.login_email_invalid_tips), AppRun.loginMessage(login));

        // A well-formed but unknown address has to go to the server, so this refusal is waited
        // for.
        AppRun.loginStep(login, "nobody@example.com");
        AppRun.idleUntil("refusal", () -> AppRun.loginMessage(login)
                .equals(login.getString(R.string.login_email_error_tips)), 10_000);
        // The hint has not switched to "Password", so the flow never reached the second step.
        assertNotEquals("Password", String.valueOf(((android.widget.EditText) login.findViewById(R.id.edit_text)).getHint()));
    }
}
