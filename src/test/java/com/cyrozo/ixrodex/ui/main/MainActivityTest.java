/*
 * Checks the delete-all action on the notifications page, from the title's more button, through
 * the popup and the confirmation dialog, to the server recording the deletion. The notification
 * helper reads one notification from the stub state as JSON text, so the test can see whether the
 * viewer's id u4 was written into it.
 */
package com.cyrozo.ixrodex.ui.main;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.PopupWindow;

import com.cyrozo.ixrodex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** Delete all notifications and polls from the title's "more" menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Returns the notification's JSON as text, or "" when no id matches, so contains checks on a
     * missing id give false instead of throwing.
     */
    static String notification(String id) {
        return StubServer.get().read(st -> {
            for (com.google.gson.JsonElement e : st.arr("notifications")) {
                com.google.gson.JsonObject o = e.getAsJsonObject();
                if (id.equals(o.get("id").getAsString())) return o.toString();
            }
            return "";
        });
    }

    @Test
    public void deleteAllFromTheTitleMenu() {
        MainActivity main = MainPageTest.openMeeting();
        MeetingPath.drawer(main, R.id.notification);
        View more = main.findViewById(R.id.btn_more);
        // The button must be both visible and actually on screen before the tap, since it belongs
        // to the notifications page just opened.
        AppRun.idleUntil("more button", () -> more.getVisibility() == View.VISIBLE && more.isShown(), 10_000);
        CommunityRun.tapShown(more);
        AppRun.idleFor(200);
        // The popup's whole content view is clicked as the delete-all entry.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().performClick();
        AppRun.idleFor(200);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirmation sends the request.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The server marks deleted notifications with the user id u4 instead of removing them, so
        // nt4 and nt5 must gain it.
        AppRun.idleUntil("deleted on the server", () -> notification("nt4").contains("u4") && notification("nt5").contains("u4"), 10_000);
        // nt3 must stay unmarked, so the deletion does not reach every notification in the stub.
        assertFalse(notification("nt3").contains("u4"));
        // The popup closes once the action is done, within 5 s.
        AppRun.idleUntil("popup closed", () -> !popup.isShowing(), 5_000);
        assertTrue(StubServer.get().requestLog().toString().contains("/m/delete-all-notifications/"));
    }
}
