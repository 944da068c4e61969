/*
 * Logs in, opens a meeting and logs out through the drawer's confirmation dialog. It then checks
 * that the app is back at LoginActivity with the session cleared. Beyond the screens, it checks
 * that the server received the push-token removal request, that the saved address is empty and
 * that the current meeting is reset.
 */
package com.cyrozo.ixrodex.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.v6.ui.mec.MecActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pellara.widget.app.SpUtil;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MecRun;
import testsupport.MeetingPath;

/** Log out from the old UI's drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class DrawerFragmentTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void logOutAfterConfirmingReturnsToLogin() {
        MecActivity mec = MecRun.logInToMeetings("dave@example.com", "dave1234");
        AppRun.idleUntil("meetings list", () -> AppRun.visibleTexts(mec).contains("Harbor Conference Center"), 20_000);
        MecRun.tap(mec.getWindow().getDecorView(), "Harbor Conference Center");
        MainActivity main = AppRun.follow(MainActivity.class, 20_000);

        MeetingPath.drawer(main, R.id.logout);
        // The latest dialog is the logout confirmation, and only its positive button goes on with
        // the logout.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppRun.follow(LoginActivity.class, 20_000);
        assertTrue(main.isFinishing());
        // The removal request may complete after the login screen is up, so it is waited for on
        // its own.
        AppRun.idleUntil("push token removed",
                () -> StubServer.get().requestLog().toString().contains("POST /m/removePushToken/"), 10_000);
        // the remembered address is forgotten and no meeting stays selected
        assertEquals("", SpUtil.getInstance().SP().getString("email", null));
        // After logout the current meeting is not null but a placeholder whose id is "EMPTY".
        assertEquals("EMPTY", CXGlobalTools.INSTANCE.getCurrentMeeting().getId());
    }
}
