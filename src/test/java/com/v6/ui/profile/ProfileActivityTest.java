/*
 * Signs in through the meetings screen, taps the profile row that bears the signed-in user's name,
 * and checks that the profile screen's visible texts show that user's name and either the job
 * title or the company. The 300 ms idle is a fixed pause rather than a condition, so the profile
 * has to be loaded within it.
 */
package com.v6.ui.profile;

import static org.junit.Assert.assertTrue;

import com.v6.ui.mec.MecActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MecRun;
import testsupport.ServerTurn;

/** My profile, opened by a tap on the meetings list's profile row, shows the signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void myProfileShowsTheSignedInUser() {
        MecActivity mec = MecRun.logInToMeetings("alice@example.com", "alice123");
        MecRun.tapProfileRow(mec, "Alice Archer");
        ProfileActivity profile = AppRun.follow(ProfileActivity.class, 10_000);
        AppRun.idleFor(300);
        List<String> texts = AppRun.visibleTexts(profile);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Alice")));
        assertTrue(texts.toString(), texts.contains("Program Manager") || texts.stream().anyMatch(t -> t.contains("Example Corp")));
    }
}
