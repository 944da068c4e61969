/*
 * Shares one feed item through every target in its share menu. Mail and SMS are checked through
 * the intents the app starts, taken in order from AppRun.nextStarted by started; Twitter through a
 * session set on TwitterCore and the success toast. LinkedIn is checked through an OkHttp
 * interceptor, installed with LinkedinCore's buildHttp, that answers the token, profile and share
 * calls and records every request in linkedIn. Facebook is checked through the arguments of the
 * intent it starts. tearDown resets the Twitter account and both LinkedinCore settings, so none of
 * this reaches another test.
 */
package com.v6.widget.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.cyrozo.ixrodex.R;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.v6.AppConfig;
import com.v6.ui.home.HomeActivity;

import ixrodex.socialtools.linkedin.LinkedinCore;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import torrito.lib.share.linkedin.LinkedInActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.Community;

/** Share a feed item by e-mail and SMS (intents), to Twitter and LinkedIn through the share editor, and to Facebook. */
@RunWith(RobolectricTestRunner.class)
public class ShareWindowTest {

    /**
     * The item's link, expected in the mail text, the SMS body, the LinkedIn comment and the
     * Facebook link.
     */
    private static final String URL = "http://localhost/news/na1";

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        TwitterCore.setSignInAccount(null, null);
        // Rebuilds the LinkedIn HTTP setup with a block that adds no interceptor, so the recording
        // one from the LinkedIn test is gone.
        LinkedinCore.Companion.buildHttp(b -> Unit.INSTANCE);
        LinkedinCore.Companion.clear();
        StubServer.stop();
    }

    private static PopupWindow openMenu(View share) {
        CommunityRun.tapShown(share);
        // The newest popup after the tap is the share menu for that button.
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Takes started intents in order, discarding any with another action, and returns the first
     * match; each call consumes what it reads, so the SMS check starts after the mail intent.
     */
    private static Intent started(String action) {
        Intent i;
        while ((i = AppRun.nextStarted()) != null) {
            if (action.equals(i.getAction())) return i;
        }
        throw new AssertionError("nothing started with " + action);
    }

    @Test
    public void shareByMailSmsAndTwitter() {
        HomeActivity home = Community.open();
        View row = Community.rowOf(Community.findInList(home, home.findViewById(R.id.recylerView), "Community update 1: Security", 20_000));
        View share = row.findViewById(R.id.footer).findViewById(R.id.share);

        CommunityRun.tapShown(openMenu(share).getContentView().findViewById(R.id.shareMail));
        Intent mail = started(Intent.ACTION_SENDTO);
        // The mail goes to no address ("mailto:" only), with the item's title as subject and its
        // link as text.
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Community update 1: Security", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(URL, mail.getStringExtra(Intent.EXTRA_TEXT));

        CommunityRun.tapShown(openMenu(share).getContentView().findViewById(R.id.shareMessage));
        Intent sms = started(Intent.ACTION_SENDTO);
        assertEquals("smsto:", sms.getDataString());
        // The SMS carries the link in the "sms_body" extra.
        assertEquals(URL, sms.getStringExtra("sms_body"));

        // A session with a null user object is enough for the post to succeed here.
        TwitterCore.setSignInAccount(new TwitterSession(new TwitterAuthToken("tw-token", "tw-secret"), 7L, "alice"), null);
        PopupWindow menu = openMenu(share);
        CommunityRun.tapShown(menu.getContentView().findViewById(R.id.shareTwitter));
        PopupWindow editor = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.idleFor(200);
        CommunityRun.tapShown(editor.getContentView().findViewById(R.id.share_post));
        AppRun.idleUntil("tweet posted", () -> "Successfully Shared!".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The editor closes once the tweet is posted.
        assertEquals(false, editor.isShowing());
    }

    /** LinkedIn's REST host as the test sees it: the token exchange, the profile and the share. */
    private static final java.util.List<Request> linkedIn = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Records each request, then picks a reply by path suffix: /accessToken returns a token,
     * /shares returns 201 with an update key, and any other path returns a profile with 200.
     */
    private static Response linkedInAnswer(Request req) {
        linkedIn.add(req);
        String path = req.url().encodedPath(), json;
        if (path.endsWith("/accessToken")) json = "{\"access_token\":\"li-token\"}";
        else if (path.endsWith("/shares")) json = "{\"updateKey\":\"UPDATE-1\"}";
        else json = "{\"id\":\"li1\",\"firstName\":\"Alice\",\"lastName\":\"Archer\"}";
        return new Response.Builder().request(req).protocol(Protocol.HTTP_1_1).code(path.endsWith("/shares") ? 201 : 200)
                .message("OK").body(ResponseBody.create(MediaType.parse("application/json"), json)).build();
    }

    /**
     * Writes the request body into an okio Buffer and reads it back as UTF-8; an IOException fails
     * the test.
     */
    private static String body(Request req) {
        try {
            Buffer b = new Buffer();
            req.body().writeTo(b);
            return b.readUtf8();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void shareToLinkedInAfterSigningIn() {
        // The list is static, so it is emptied first to count only this test's requests.
        linkedIn.clear();
        LinkedinCore.Companion.buildHttp(b -> {
            // The interceptor answers without calling proceed on the chain, so no request leaves
            // the test.
            b.addInterceptor(chain -> linkedInAnswer(chain.request()));
            return Unit.INSTANCE;
        });
        HomeActivity home = Community.open();
        View row = Community.rowOf(Community.findInList(home, home.findViewById(R.id.recylerView), "Community update 1: Security", 20_000));
        CommunityRun.tapShown(openMenu(row.findViewById(R.id.footer).findViewById(R.id.share)).getContentView().findViewById(R.id.shareLinkedIn));
        PopupWindow editor = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The editor text is a newline followed by the title; the link is not part of it but is
        // added to the comment when it is sent.
        assertEquals("\nCommunity update 1: Security", ((EditText) editor.getContentView().findViewById(R.id.share_content)).getText().toString());

        // the editor opens LinkedIn's sign-in page; LinkedIn sends the browser back with a code
        LinkedInActivity signIn = AppRun.follow(LinkedInActivity.class, 10_000);
        WebView web = webViewIn(signIn.getWindow().getDecorView());
        // The callback is built on the app's END_POINT; passing it to the page's WebViewClient
        // acts as LinkedIn's redirect carrying the code.
        Uri back = Uri.parse(AppConfig.INSTANCE.getEND_POINT() + "linkedin/callback?code=li-code");
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request(back));
        // The sign-in activity finishes once it has handled the code.
        AppRun.idleUntil("signed in", signIn::isFinishing, 10_000);

        CommunityRun.tapShown(editor.getContentView().findViewById(R.id.share_post));
        AppRun.idleUntil("shared", () -> "Successfully Shared!".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // The share is the last recorded request, since the token exchange and the profile call
        // come before the post.
        Request share = linkedIn.get(linkedIn.size() - 1);
        assertEquals("/v1/people/~/shares", share.url().encodedPath());
        // The bearer value equals the access_token the /accessToken answer returned, so the
        // exchanged token is the one used to share.
        assertEquals("Bearer li-token", share.header("Authorization"));
        String sent = body(share);
        // The escaped JSON means the comment is the editor text, a newline and the link: "\n" +
        // title + "\n" + URL.
        assertTrue(sent, sent.contains("\"comment\":\"\\nCommunity update 1: Security\\n" + URL + "\""));
        assertEquals(false, editor.isShowing());
    }

    /**
     * Returns the first WebView found depth-first, or null when the tree has none.
     */
    private static WebView webViewIn(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) {
                WebView w = webViewIn(g.getChildAt(k));
                if (w != null) return w;
            }
        }
        return null;
    }

    /**
     * A minimal main-frame GET request marked as a redirect, with empty headers, wrapping the
     * given URL.
     */
    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
    }

    /** Facebook: the served SDK's share dialog gets the item's link and title (its web feed dialog, no Facebook app here). */
    @Test
    public void shareToFacebook() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        HomeActivity home = Community.open();
        View row = Community.rowOf(Community.findInList(home, home.findViewById(R.id.recylerView), "Community update 1: Security", 20_000));
        PopupWindow menu = openMenu(row.findViewById(R.id.footer).findViewById(R.id.share));
        CommunityRun.tapShown(menu.getContentView().findViewById(R.id.shareFacebook));

        // Choosing Facebook closes the share menu.
        assertEquals(false, menu.isShowing());
        // The dialog intent is matched on its action string, "FacebookDialogFragment".
        Intent dialog = started("FacebookDialogFragment");
        assertEquals("com.facebook.FacebookActivity", dialog.getComponent().getClassName());
        // The SDK's arguments travel in this bundle extra: a feed action whose params carry the
        // item's link and its title as quote.
        android.os.Bundle args = dialog.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("feed", args.getString("action"));
        assertEquals(URL, args.getBundle("params").getString("link"));
        assertEquals("Community update 1: Security", args.getBundle("params").getString("quote"));
    }
}
