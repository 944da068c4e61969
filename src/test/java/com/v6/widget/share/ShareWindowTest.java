package com.v6.widget.share;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.cyrozo.ixrodex.R;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.v6.ui.home.HomeActivity;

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
import testsupport.Community;

/** C10: share a feed item by e-mail and SMS (intents) and to Twitter through the share editor. */
@RunWith(RobolectricTestRunner.class)
public class ShareWindowTest {

    private static final String URL = "http://localhost/news/na1";

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        TwitterCore.setSignInAccount(null, null);
        StubServer.stop();
    }

    private static PopupWindow openMenu(View share) {
        share.performClick();
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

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

        openMenu(share).getContentView().findViewById(R.id.shareMail).performClick();
        Intent mail = started(Intent.ACTION_SENDTO);
        assertEquals("mailto:", mail.getDataString());
        assertEquals("Community update 1: Security", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(URL, mail.getStringExtra(Intent.EXTRA_TEXT));

        openMenu(share).getContentView().findViewById(R.id.shareMessage).performClick();
        Intent sms = started(Intent.ACTION_SENDTO);
        assertEquals("smsto:", sms.getDataString());
        assertEquals(URL, sms.getStringExtra("sms_body"));

        TwitterCore.setSignInAccount(new TwitterSession(new TwitterAuthToken("tw-token", "tw-secret"), 7L, "alice"), null);
        PopupWindow menu = openMenu(share);
        menu.getContentView().findViewById(R.id.shareTwitter).performClick();
        PopupWindow editor = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppRun.idleFor(200);
        editor.getContentView().findViewById(R.id.share_post).performClick();
        AppRun.idleUntil("tweet posted", () -> "Successfully Shared!".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        assertEquals(false, editor.isShowing());
    }
}
