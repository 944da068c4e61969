package com.v6.ui.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.support.v7.widget.SwitchCompat;

import com.google.gson.JsonObject;
import com.ixrodex.aws.R;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.profile.ProfileActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pellara.widget.app.SpUtil;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.ServerTurn;

/** H3: the new UI's settings, opened from my profile, save the profile to the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** From the start: log in, the meetings list, my profile (as its profile row opens it), then Edit Profile. */
    private static SettingActivity openSettings() {
        AppRun.startAndLogIn("alice@example.com", "alice123");
        waitForSignedInUser();
        SpUtil.getInstance().save("Is_user_first_entry", false);
        MecActivity mec = AppRun.follow(MecActivity.class, 10_000);
        ProfileActivity.startActivity(mec, false, false);
        ProfileActivity profile = AppRun.follow(ProfileActivity.class, 10_000);
        profile.findViewById(R.id.btn_edit_profile).performClick();
        return AppRun.follow(SettingActivity.class, 10_000);
    }

    @Test
    public void savedSettingsReachTheServerAndTheCurrentUser() {
        SettingActivity settings = openSettings();
        ((EditText) settings.findViewById(R.id.edt_job)).setText("Head of Programs");
        ((SwitchCompat) settings.findViewById(R.id.switch_show_phone)).setChecked(false);
        settings.findViewById(R.id.btn_update).performClick();

        AppRun.idleUntil("saved", settings::isFinishing, 10_000);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        JsonObject alice = StubServer.get().state().userByEmail("alice@example.com");
        assertEquals("Head of Programs", alice.get("title").getAsString());
        assertFalse(alice.get("isPhoneShown").getAsBoolean());
        assertEquals("Head of Programs", CXGlobalTools.INSTANCE.getCurrentUser().getTitle());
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
