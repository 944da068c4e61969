/*
 * Checks the two jobs behind the login screen's R.id.link: resetting a password and contacting
 * support. The link leads to the forgotten-password screen once the password step shows, and to
 * support before that, so each test brings the screen to the state it needs before clicking.
 * Effects on the server are read from the stub state (passwordResets, config) and from its request
 * log. ServerTurn.start prepares the server before each test and StubServer.stop ends it
 * afterwards.
 */
package com.cyrozo.ixrodex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.ServerTurn;

/** Forgot password and contact support, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreenJobsTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static Activity loginScreen() {
        // Grants the storage permissions before launch, so the app finds them already held.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Starts from the launch activity and waits up to 20 s for it to hand over to
        // LoginActivity, the path a user takes.
        AppRun.launch(com.v6.ui.launch.LaunchActivity.class, null);
        return AppRun.follow(LoginActivity.class, 20_000);
    }

    @Test
    public void forgotPasswordSendsTheResetAndShowsTheAnswer() {
        Activity login = loginScreen();
        AppRun.loginStep(login, "alice@example.com");
        // The hint reading "Password" means the address was accepted and the link now offers the
        // reset.
        AppRun.idleUntil("password step", () -> "Password".equals(String.valueOf(
                ((TextView) login.findViewById(R.id.edit_text)).getHint())), 10_000);
        login.findViewById(R.id.link).performClick();

        Activity forgot = AppRun.follow(ForgotPwdActivity.class, 10_000);
        TextView body = forgot.findViewById(R.id.textbody);
        // The body stays empty until the server answers, so any text marks the reply.
        AppRun.idleUntil("answer", () -> body.getText().length() > 0, 10_000);
        assertEquals(forgot.getString(R.string.forgot_pwd_description), body.getText().toString());
        // passwordResets counts requests per address; exactly 1 shows that a single reset was sent
        // for this address.
        assertEquals(Integer.valueOf(1), StubServer.get().read(st -> st.passwordResets.get("alice@example.com")));
    }

    @Test
    public void forgotPasswordForAnUnknownAddressShowsNoConfirmation() {
        // Opens the reset screen directly with the address in the "email" extra, skipping the
        // login steps.
        Intent intent = new Intent().putExtra("email", "nobody@example.com");
        Activity forgot = AppRun.launch(ForgotPwdActivity.class, intent);
        // Waits for the log to record the 404 answer to the reset request.
        AppRun.idleUntil("refusal", () -> StubServer.get().requestLog().toString().contains("/m/forgotPassword/ -> 404"), 10_000);
        // The extra 300 ms gives the screen time to handle the refusal, so a late confirmation
        // would still be caught below.
        AppRun.idleFor(300);
        TextView body = forgot.findViewById(R.id.textbody);
        assertTrue(!body.getText().toString().equals(forgot.getString(R.string.forgot_pwd_description)));
        assertTrue(StubServer.get().read(st -> st.passwordResets.isEmpty()));
    }

    @Test
    public void contactSupportComposesTheConfiguredMail() {
        Activity login = loginScreen();
        login.findViewById(R.id.link).performClick();

        // The click starts a mail intent rather than an activity; its address and subject come
        // from the stub's support config.
        Intent mail = AppRun.nextStarted();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@events.example", mail.getDataString());
        assertEquals("CX App Support", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void contactSupportOpensTheConfiguredPage() {
        // Edited before the login screen opens, so the app starts against a support config of type
        // url.
        com.google.gson.JsonObject support = StubServer.get().state().obj("config").getAsJsonObject("support");
        support.addProperty("type", "url");
        support.addProperty("url", "https://help.events.example/support");
        Activity login = loginScreen();
        login.findViewById(R.id.link).performClick();

        Intent page = AppRun.nextStarted();
        assertNotNull(page);
        // With type url, the intent targets WebActivity and carries the configured address in the
        // KEY_LINK extra.
        assertEquals(com.cyrozo.ixrodex.ui.WebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://help.events.example/support", page.getStringExtra("KEY_LINK"));
    }
}
