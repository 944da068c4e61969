package com.cyrozo.ixrodex.ui.perference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.v6.ui.mec.MecActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pellara.widget.app.SpUtil;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.ServerTurn;

/** A10: delete my account from the old settings page. */
@RunWith(RobolectricTestRunner.class)
public class PageSettingTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The shown view with this text, or its nearest clickable ancestor; null if none. */
    private static View clickableWithText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            View c = v;
            while (c != null && !c.isClickable()) c = c.getParent() instanceof View ? (View) c.getParent() : null;
            return c;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = clickableWithText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown() ? v : null;
    }

    @Test
    public void deleteMyAccountRemovesItOnTheServerAndReturnsToLogin() {
        AppRun.startAndLogIn("dave@example.com", "dave1234");
        waitForSignedInUser();
        SpUtil.getInstance().save("Is_user_first_entry", false);
        MecActivity mec = AppRun.follow(MecActivity.class, 10_000);
        View[] row = new View[1];
        AppRun.idleUntil("meeting row", () -> (row[0] = clickableWithText(mec.getWindow().getDecorView(), "Partner Summit")) != null, 15_000);
        row[0].performClick();
        MainActivity main = AppRun.follow(MainActivity.class, 10_000);

        AppRun.idleUntil("drawer header", () -> main.findViewById(R.id.header) != null, 15_000);
        main.findViewById(R.id.header).performClick();
        AppRun.idleUntil("my profile", () -> shown(main, R.id.btn_editPerferences) != null, 15_000);
        AppRun.idleFor(500);
        main.findViewById(R.id.btn_editPerferences).performClick();
        AppRun.idleUntil("settings", () -> shown(main, com.ixrodex.aws.R.id.btn_remove) != null, 15_000);
        main.findViewById(com.ixrodex.aws.R.id.btn_remove).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.follow(LoginActivity.class, 10_000);
        assertNull(StubServer.get().state().userByEmail("dave@example.com"));
        assertEquals("", SpUtil.getInstance().SP().getString("email", ""));
        assertTrue(main.isFinishing());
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
