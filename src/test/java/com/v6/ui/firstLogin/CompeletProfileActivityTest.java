/*
 * Checks the first-login flow through the two-step profile completion. A user who has never logged
 * in is sent to CompeletProfileActivity. The test moves to the second step, checks that the
 * company field is prefilled from the server, changes it and submits. It then expects the meetings
 * screen to open, an update-profile POST to have been made, the new company to be stored, and the
 * first-entry flag in shared preferences to be cleared.
 */
package com.v6.ui.firstLogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cyrozo.ixrodex.R;
import com.v6.ui.mec.MecActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pellara.widget.app.SpUtil;
import stubserver.StubServer;
import testsupport.AppRun;

/** The first log-in completes the profile in two steps, saves it and goes on to the meetings. */
@RunWith(RobolectricTestRunner.class)
public class CompeletProfileActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void bothStepsSaveTheProfileAndOpenTheMeetings() {
        AppRun.startAndLogIn("dave@example.com", "dave1234");
        CompeletProfileActivity complete = AppRun.follow(CompeletProfileActivity.class, 20_000);
        complete.findViewById(R.id.btn_next).performClick();
        // The company field only exists once the second step is shown, so its presence is the
        // signal the step has changed.
        AppRun.idleUntil("second step", () -> complete.findViewById(R.id.edt_company) != null, 5_000);

        EditText company = complete.findViewById(R.id.edt_company);
        // The company is prefilled from the user's stored profile.
        assertEquals("Example Corp", company.getText().toString());
        company.setText("Dunn Analytics");
        complete.findViewById(R.id.btn_submit).performClick();

        // The meetings screen must start after submit, and only then is the finishing of the
        // completion screen checked.
        AppRun.follow(MecActivity.class, 20_000);
        assertTrue(complete.isFinishing());
        assertTrue(StubServer.get().requestLog().toString().contains("POST /m/update-profile/"));
        assertEquals("Dunn Analytics", StubServer.get().read(st -> st.userByEmail("dave@example.com")).get("company").getAsString());
        // The flag is read with a default of true, so a missing key fails this check just as an
        // unchanged true would.
        assertFalse(SpUtil.getInstance().SP().getBoolean("Is_user_first_entry", true));
    }
}
