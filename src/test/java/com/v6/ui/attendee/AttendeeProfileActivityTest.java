/*
 * Opens another attendee's profile from the community's partners tab and tests following them.
 * openProfile logs in, selects the tab, waits for the name in the partner page, taps it and
 * follows the new activity; FollowBothSidesTest reuses it, as it does follows. The first test
 * checks the profile's texts for an attendee who is already followed. The second checks that the
 * first Follow shows a tip dialog and that the follow is stored only once that tip is confirmed.
 */
package com.v6.ui.attendee;

import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;

import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** An attendee's profile from the partners tab; following them, with the one-time tip. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class AttendeeProfileActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    static AttendeeProfileActivity openProfile(String name) {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 2);
        // The name has to be in the partner page's texts before the tap; otherwise findText would
        // run against a list that has not loaded yet.
        AppRun.idleUntil("partner list", () -> CommunityRun.pageTexts(home, com.v6.ui.home.tab2.PartnerFragment.class).contains(name), 15_000);
        // findFirst().get() throws if no PartnerFragment is attached, which fails the test at this
        // step.
        CommunityRun.tapShown(CommunityRun.findText(home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.v6.ui.home.tab2.PartnerFragment).findFirst().get().getView(), name));
        return AppRun.follow(AttendeeProfileActivity.class, 10_000);
    }

    @Test
    public void tappingAPartnerShowsTheirProfile() {
        AttendeeProfileActivity profile = openProfile("Carol Chen");
        // The company text is the readiness signal, since it arrives with the profile data rather
        // than with the tapped name.
        AppRun.idleUntil("profile", () -> AppRun.visibleTexts(profile).contains("Partner Systems"), 10_000);
        assertTrue(AppRun.visibleTexts(profile).contains("Carol Chen"));
        assertTrue(AppRun.visibleTexts(profile).contains("CTO"));
        // This attendee already shows Unfollow, so the seeded data has the user following them.
        assertTrue(AppRun.visibleTexts(profile).contains("Unfollow"));
    }

    @Test
    public void firstFollowShowsTheTipThenFollowsOnTheServer() {
        AttendeeProfileActivity profile = openProfile("Bob Baker");
        AppRun.idleUntil("follow button", () -> AppRun.visibleTexts(profile).contains("Follow"), 10_000);
        CommunityRun.tapText(profile, "Follow");
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        // The follow is not stored while the tip is open; it is only sent once the positive button
        // is pressed.
        assertTrue(!follows("u1", "u2"));
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil("Unfollow", () -> AppRun.visibleTexts(profile).contains("Unfollow"), 10_000);
        assertTrue(follows("u1", "u2"));
    }

    static boolean follows(String from, String to) {
        // Follows are stored as "from>to" strings, so follows("u1", "u2") looks for the entry
        // "u1>u2".
        return StubServer.get().read(st -> st.follows.contains(from + ">" + to));
    }
}
