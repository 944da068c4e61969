/*
 * Runs one long scenario across two logins. The first user follows, unfollows and re-follows an
 * attendee, with the tip shown only the first time; then the followed attendee sees the follower.
 * It reuses AttendeeProfileActivityTest's openProfile and follows. alerts counts every AlertDialog
 * shown so far, so taking a count before and after the second follow shows that no new tip
 * appeared. The test ends by logging out, logging in as the followed user, and opening their
 * followers list from their own profile.
 */
package com.v6.ui.attendee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.followers.FollowersActivity;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.profile.ProfileActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** Rules: the follow tip shows only once; unfollow and follow again; the one followed sees the follower. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class FollowBothSidesTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void tipOnceThenUnfollowAndFollowAgainAndTheFollowedSeesTheFollower() {
        AttendeeProfileActivity profile = AttendeeProfileActivityTest.openProfile("Bob Baker");
        AppRun.idleUntil("follow button", () -> AppRun.visibleTexts(profile).contains("Follow"), 10_000);
        CommunityRun.tapText(profile, "Follow");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil("followed", () -> AppRun.visibleTexts(profile).contains("Unfollow"), 10_000);

        CommunityRun.tapText(profile, "Unfollow");
        AppRun.idleUntil("unfollowed", () -> AppRun.visibleTexts(profile).contains("Follow"), 10_000);
        // Unfollowing must remove the "u1>u2" entry on the server, not just flip the button label.
        assertFalse(AttendeeProfileActivityTest.follows("u1", "u2"));
        // Counts all AlertDialogs shown so far, including the first tip, as the baseline for the
        // second follow.
        long tips = alerts();
        CommunityRun.tapText(profile, "Follow");
        AppRun.idleUntil("followed again", () -> AppRun.visibleTexts(profile).contains("Unfollow"), 10_000);
        // no second tip
        assertEquals(tips, alerts());
        // With no tip shown, the second Follow goes straight to the server.
        assertTrue(AttendeeProfileActivityTest.follows("u1", "u2"));

        // Bob's side: after Alice logs out, Bob logs in and finds her among his followers
        CXGlobalTools.INSTANCE.doLogout(profile);
        HomeActivity home = CommunityRun.openCommunity("bob@example.com", "bob12345");
        // The photo icon in the community home opens the logged-in user's own profile, where the
        // followers button lives.
        CommunityRun.tapShown(home.findViewById(R.id.iconPhoto));
        ProfileActivity mine = AppRun.follow(ProfileActivity.class, 10_000);
        mine.findViewById(R.id.btnFollowers).performClick();
        FollowersActivity followers = AppRun.follow(FollowersActivity.class, 10_000);
        AppRun.idleUntil("Alice among Bob's followers", () -> AppRun.visibleTexts(followers).contains("Alice Archer"), 15_000);
    }

    /**
     * Counts every AlertDialog shown so far in the test, whether or not it is still showing, so
     * the count can only grow.
     */
    private static long alerts() {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog).count();
    }
}
