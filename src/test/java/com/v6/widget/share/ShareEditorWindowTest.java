/*
 * Opens a community feed item's share menu, picks Twitter and checks the editor popup that
 * appears. Sign-in state is set on TwitterCore before the editor opens: with an account set,
 * posting shows the success toast and closes the editor; with none, the editor closes by itself
 * and shows the failure toast. latestPopup reads the popup shown most recently from Robolectric's
 * shadow application, first the menu and then the editor.
 */
package com.v6.widget.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;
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
import testsupport.CommunityRun;
import testsupport.Community;
import testsupport.MeetingPath;
import testsupport.ServerTurn;

/** Sharing a news item on Twitter signs in to Twitter first (the Twitter Kit stand-in). */
@RunWith(RobolectricTestRunner.class)
public class ShareEditorWindowTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        // The account is set through a static call, so it is cleared after each test to keep it
        // from reaching the next one.
        TwitterCore.setSignInAccount(null, null);
        StubServer.stop();
    }

    private static PopupWindow latestPopup() {
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** From the community feed: an item's share button, then Twitter in the share menu; returns the editor. */
    private static PopupWindow openTwitterEditor() {
        HomeActivity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        View title = Community.findText(home, "Partner program update", 20_000);
        CommunityRun.tapShown(Community.rowOf(title).findViewById(R.id.share));
        PopupWindow menu = latestPopup();
        CommunityRun.tapShown(menu.getContentView().findViewById(R.id.shareTwitter));
        // The pause lets the Twitter tap's editor appear, so the popup returned is the editor and
        // not the share menu.
        AppRun.idleFor(200);
        return latestPopup();
    }

    @Test
    public void signedInTwitterAccountPostsTheItem() {
        User account = new User();
        account.id = 4242L;
        account.idStr = "4242";
        account.name = "Alice Archer";
        account.screenName = "alicearcher";
        // The session's user id, 4242, is the same as the account's id.
        TwitterCore.setSignInAccount(new TwitterSession(new TwitterAuthToken("tw-token", "tw-secret"), 4242L, "alicearcher"), account);

        PopupWindow editor = openTwitterEditor();
        assertTrue(editor.isShowing());
        // A header ending in "Twitter" shows the editor was opened for that service.
        assertTrue(((TextView) editor.getContentView().findViewById(R.id.header)).getText().toString().endsWith("Twitter"));
        CommunityRun.tapShown(editor.getContentView().findViewById(R.id.share_post));

        AppRun.idleUntil("shared", () -> "Successfully Shared!".equals(ShadowToast.getTextOfLatestToast()), 10_000);
        // A successful post also closes the editor.
        assertFalse(editor.isShowing());
    }

    @Test
    public void cancelledTwitterSignInClosesTheEditor() {
        // Cleared here as well, so this test does not depend on the order in which the tests run.
        TwitterCore.setSignInAccount(null, null);
        PopupWindow editor = openTwitterEditor();
        // No tap is made: the wait ends when the editor closes itself after the sign-in answer.
        AppRun.idleUntil("sign-in answer", () -> !editor.isShowing(), 10_000);
        assertEquals("Oops! Twitter Authorize Failed.", ShadowToast.getTextOfLatestToast());
    }
}
