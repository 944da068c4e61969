/*
 * Covers sign-in for addresses that the app routes to SSOActivity, doing the web page's part by
 * hand because the shadowed WebView only records what it is given. signInOnThePage fetches the
 * form and the result page over HTTP and passes the result to the activity's WebViewClient and
 * JavaScript bridge. It then waits for the SSO screen to finish, and ssoLogin passes that screen's
 * result back to the login activity. The tests check the saved address, the SSO flag and the
 * user's token, that bridge data from a page on another host is ignored, and the refusal dialog.
 */
package com.cyrozo.ixrodex.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.widget.ProgressWebView;
import com.v6.ui.firstLogin.CompeletProfileActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import pellara.widget.app.SpUtil;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.ServerTurn;

/** An address with the configured SSO suffix signs in through the SSO page instead of a password. */
@RunWith(RobolectricTestRunner.class)
public class SSOActivityTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Types the address into the SSO page's form and submits it, doing the web view's part. */
    private static void signInOnThePage(SSOActivity sso, String email) throws Exception {
        // ProgressWebView wraps the WebView; the shadow exposes the last loaded URL, the client
        // and the registered bridge.
        WebView web = ((ProgressWebView) sso.findViewById(R.id.web_view)).getWebView();
        ShadowWebView shadow = shadowOf(web);
        // Fetches the URL the activity loaded and asserts that it holds a form with an sso field.
        String form = fetch(shadow.getLastLoadedUrl());
        assertTrue(form.contains("name=\"sso\""));
        String target = "http://localhost/api/sso?sso=" + URLEncoder.encode(email, "UTF-8");
        // Gives the submission to the activity's own client, as a real navigation would, before
        // the page is fetched from the web view's last loaded URL.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, target);
        String page = fetch(shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageFinished(web, target);
        // the page's scripts as onPageFinished asks for them: the title and #data's innerHTML
        SSOActivity.InJavaScriptLocalObj bridge = (SSOActivity.InJavaScriptLocalObj) shadow.getJavascriptInterface("java_obj");
        // The first-match helper fails the test if the title or the #data element is missing from
        // the page.
        bridge.onReceivedTitle(first(page, "<title>(.*?)</title>"));
        bridge.onReceivedData(first(page, "<div id=\"data\">(.*?)</div>"));
        // The activity finishes once it has accepted the data, so the wait marks the end of the
        // page's part.
        AppRun.idleUntil("SSO screen closes", sso::isFinishing, 10_000);
    }

    /**
     * A plain HTTP GET that returns the body as UTF-8; an error status makes getInputStream throw,
     * which fails the test.
     */
    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String first(String html, String regex) {
        // DOTALL lets .*? span line breaks, and because the match is lazy it stops at the first
        // closing tag.
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(html);
        // The regex is the assertion message, so a failure names the pattern that did not match.
        assertTrue(regex, m.find());
        return m.group(1);
    }

    /**
     * Takes the address through the first login step, which for an SSO-suffixed address leads to
     * SSOActivity instead of the password step.
     */
    private static Activity openLogin(String email) {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.launch(com.v6.ui.launch.LaunchActivity.class, null);
        Activity login = AppRun.follow(LoginActivity.class, 20_000);
        AppRun.loginStep(login, email);
        return login;
    }

    private static Activity ssoLogin(String email) throws Exception {
        Activity login = openLogin(email);
        SSOActivity sso = AppRun.follow(SSOActivity.class, 10_000);
        signInOnThePage(sso, email);
        // The SSO screen's result code and intent are passed to the login activity by hand through
        // its shadow, as the platform would do on return.
        shadowOf(login).receiveResult(sso.getIntent(), shadowOf(sso).getResultCode(), shadowOf(sso).getResultIntent());
        // A short idle lets the login activity act on the result before the caller checks it.
        AppRun.idleFor(100);
        return login;
    }

    @Test
    public void ssoAddressSignsInThroughTheSsoPage() throws Exception {
        Activity login = ssoLogin("erin@sso.example");
        AppRun.follow(CompeletProfileActivity.class, 10_000);
        assertTrue(login.isFinishing());
        assertEquals("erin@sso.example", SpUtil.getInstance().SP().getString("email", ""));
        assertTrue(CXGlobalTools.INSTANCE.isSSoLogin());
        // The stub maps each token to a user id, so the token the app stored must resolve to the
        // SSO user u5.
        assertEquals("u5", StubServer.get().read(st -> st.tokens.get(CXGlobalTools.INSTANCE.getCurrentUser().getToken())));
    }

    @Test
    public void aPageOfAnotherSiteCannotHandOverAUser() {
        openLogin("erin@sso.example");
        SSOActivity sso = AppRun.follow(SSOActivity.class, 10_000);
        WebView web = ((ProgressWebView) sso.findViewById(R.id.web_view)).getWebView();
        // Reports a page on another host as started, so the data below arrives while a foreign
        // page is current.
        shadowOf(web).getWebViewClient().onPageStarted(web, "http://other.example/sso", null);
        SSOActivity.InJavaScriptLocalObj bridge = (SSOActivity.InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("java_obj");
        // Well-formed user data with a token; the test shows that it is ignored when it comes from
        // that page.
        bridge.onReceivedData("{\"data\": {\"userId\": \"u5\", \"useremail\": \"erin@sso.example\", \"token\": \"t\"}}");
        // Gives any handling 200 ms to run before checking that the screen stays open and no user
        // was set.
        AppRun.idleFor(200);
        assertFalse(sso.isFinishing());
        assertEquals(null, CXGlobalTools.INSTANCE.getCurrentUser());
    }

    @Test
    public void refusedSsoAddressShowsTheErrorAndStays() throws Exception {
        Activity login = ssoLogin("frank@sso.example");
        // The latest dialog must be showing, and it must carry the server's refusal text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This address cannot sign in with single sign-on.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(login.isFinishing());
        // Nothing is saved after the refusal, so the email preference reads as its "" default.
        assertEquals("", SpUtil.getInstance().SP().getString("email", ""));
    }
}
