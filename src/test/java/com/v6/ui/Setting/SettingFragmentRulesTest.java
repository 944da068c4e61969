/*
 * Checks the settings form's validation: a first name made only of spaces is refused before any
 * request is made. The test opens settings through login, the meetings list and the profile, then
 * enters a blank name with a new job title and presses update. It asserts that the page stays
 * open, that the name-required toast is shown, that no update-profile request reached the stub
 * server, and that the stored title is unchanged.
 */
package com.v6.ui.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.ixrodex.aws.R;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.profile.ProfileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MecRun;
import testsupport.ServerTurn;

/** The new UI's settings rules: what is sent when. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentRulesTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** A blank first name is refused on the screen: nothing is sent and the page stays. */
    @Test
    public void aBlankNameIsNotSent() {
        MecActivity mec = MecRun.logInToMeetings("alice@example.com", "alice123");
        MecRun.tapProfileRow(mec, "Alice Archer");
        ProfileActivity profile = AppRun.follow(ProfileActivity.class, 10_000);
        profile.findViewById(R.id.btn_edit_profile).performClick();
        SettingActivity settings = AppRun.follow(SettingActivity.class, 10_000);

        ((EditText) settings.findViewById(R.id.edt_firstName)).setText("  ");
        ((EditText) settings.findViewById(R.id.edt_job)).setText("Head of Programs");
        // The job title is changed as well, so an unchanged stored title proves that no part of
        // the form was sent.
        settings.findViewById(R.id.btn_update).performClick();
        // There is no finishing event to wait for when the save is refused, so the test idles for
        // a fixed time to give any request a chance to show up in the log.
        AppRun.idleFor(300);

        assertFalse(settings.isFinishing());
        assertEquals(settings.getString(R.string.setting_name_required), ShadowToast.getTextOfLatestToast());
        assertFalse(StubServer.get().requestLog().toString().contains("/m/update-profile/"));
        // The stored title is still the value the stub server was seeded with.
        assertEquals("Program Manager", StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("title").getAsString());
    }
}
