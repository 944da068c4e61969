package com.v6.ui.profile;

import static org.junit.Assert.assertTrue;

import com.v6.ui.mec.MecActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pellara.widget.app.SpUtil;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.ServerTurn;

/** H1: my profile, opened from the meetings list as its profile row does, shows the signed-in user. */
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
        AppRun.startAndLogIn("alice@example.com", "alice123");
        waitForSignedInUser();
        SpUtil.getInstance().save("Is_user_first_entry", false);
        MecActivity mec = AppRun.follow(MecActivity.class, 10_000);
        ProfileActivity.startActivity(mec, false, false);
        ProfileActivity profile = AppRun.follow(ProfileActivity.class, 10_000);
        AppRun.idleFor(300);
        List<String> texts = AppRun.visibleTexts(profile);
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains("Alice")));
        assertTrue(texts.toString(), texts.contains("Program Manager") || texts.stream().anyMatch(t -> t.contains("Example Corp")));
    }

    /**
     * The log-in's answer is read off the main thread: it stores the first-entry flag, then the user.
     * Waits for the user without running the main looper, so the flag can be changed before the
     * login screen picks the next screen.
     */
    static void waitForSignedInUser() {
        long end = System.currentTimeMillis() + 15_000;
        while (com.cyrozo.ixrodex.OldIxroDex.getApplication().getCurrentUser() == null) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no signed-in user");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
