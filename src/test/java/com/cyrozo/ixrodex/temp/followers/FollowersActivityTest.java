package com.cyrozo.ixrodex.temp.followers;

import static org.junit.Assert.assertFalse;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** My followers, from my profile in the Community. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class FollowersActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void myFollowersListsWhoFollowsMe() {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        home.findViewById(R.id.iconPhoto).performClick();
        ProfileActivity profile = AppRun.follow(ProfileActivity.class, 10_000);
        // Bob follows Alice: the header counts one follower
        AppRun.idleUntil("follower count", () -> AppRun.visibleTexts(profile).contains("Followers:1"), 10_000);
        profile.findViewById(R.id.btnFollowers).performClick();
        FollowersActivity followers = AppRun.follow(FollowersActivity.class, 10_000);
        // Bob follows Alice; Alice follows Carol, who does not follow her back
        AppRun.idleUntil("followers", () -> AppRun.visibleTexts(followers).contains("Bob Baker"), 15_000);
        assertFalse(AppRun.visibleTexts(followers).contains("Carol Chen"));
    }
}
