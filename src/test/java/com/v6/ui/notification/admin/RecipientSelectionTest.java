/*
 * Checks which users a sent notification is addressed to, as recorded by the stub server. form
 * walks an administrator from the drawer through the admin options to the send form. It fills in
 * subject and message, picks the recipient type by wheel position and sets a web page link so the
 * form can be submitted. choose picks a group or attendee in a picker screen and hands the
 * picker's result back to the form. sentTo submits, confirms and returns the "to" array of the
 * last stored notification.
 */
package com.v6.ui.notification.admin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.notification.admin.attendees.SelectAttendeesActivity;
import com.v6.widget.select.MultiSelectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** Rules: who a notification goes to — the chosen entitlement groups' attendees, or the chosen attendees, never none. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
public class RecipientSelectionTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    private static SendNotificationActivity form(int recipientType) {
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.admin_item));
        CommunityRun.tapShown(AppRun.follow(AdminOptionsActivity.class, 10_000).findViewById(R.id.to_send_notification));
        SendNotificationActivity send = AppRun.follow(SendNotificationActivity.class, 10_000);
        // Waits for the view model's mSendInfo to be set, as the recipient and link wheels are
        // tapped next.
        AppRun.idleUntil("recipient types", () -> send.getMSendVM().mSendInfo.get() != null, 10_000);
        ((EditText) send.findViewById(R.id.subject)).setText("Partner briefing");
        ((EditText) send.findViewById(R.id.message)).setText("Room 2 at ten.");
        CommunityRun.tapShown(send.findViewById(R.id.recipients));
        // recipientType is a wheel position: the tests pass 2, then pick in MultiSelectActivity,
        // for entitlement groups, and 1, then pick in SelectAttendeesActivity, for chosen
        // attendees.
        MeetingPath.pickInWheel(recipientType);
        CommunityRun.tapShown(MeetingPath.lastDialog().findViewById(R.id.done));
        CommunityRun.tapShown(send.findViewById(R.id.linkTarget));
        MeetingPath.pickInWheel(4); // a web page
        CommunityRun.tapShown(MeetingPath.lastDialog().findViewById(R.id.done));
        AppRun.idleFor(200);
        // The URL field has no id of its own; it is the view placed right after mAdditional2Option
        // in that option's parent row.
        android.view.View option = send.findViewById(R.id.mAdditional2Option);
        android.view.ViewGroup row = (android.view.ViewGroup) option.getParent();
        ((EditText) row.getChildAt(row.indexOfChild(option) + 1)).setText("http://127.0.0.1/briefing/");
        return send;
    }

    /** Taps the row showing the text, then the screen's submit button, and hands its result back to the form. */
    private static void choose(SendNotificationActivity send, Class<? extends Activity> picker, String row) {
        // Drains the record of started activities, so the follow below finds the picker this tap
        // starts and not an earlier screen.
        while (AppRun.nextStarted() != null) { }
        CommunityRun.tapShown(send.findViewById(R.id.additional1));
        Activity p = AppRun.follow(picker, 10_000);
        AppRun.idleUntil(row, () -> MeetingPath.find(p.getWindow().getDecorView(), row) != null, 10_000);
        MeetingPath.click(p, row);
        CommunityRun.tapShown(p.findViewById(R.id.submit));
        // The picker's result is delivered to the form by hand through the form's shadow, using
        // the picker's own intent, result code and result intent.
        shadowOf(send).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        AppRun.idleFor(200);
    }

    private static JsonArray sentTo(SendNotificationActivity send) {
        CommunityRun.tapShown(send.findViewById(R.id.submit));
        MeetingPath.confirm();
        // The form finishing marks the send as done; only then is the last appended notification
        // read.
        AppRun.idleUntil("sent", send::isFinishing, 10_000);
        JsonArray all = StubServer.get().read(st -> st.arr("notifications"));
        JsonObject last = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("Partner briefing", last.get("name").getAsString());
        return last.getAsJsonArray("to");
    }

    @Test
    public void anEntitlementGroupReachesItsAttendees() {
        SendNotificationActivity send = form(2);
        choose(send, MultiSelectActivity.class, "Partners");
        JsonArray to = sentTo(send);
        // The "Partners" group reaches its attendees u2 and u3, in that order.
        assertEquals("[\"u2\",\"u3\"]", to.toString());
    }

    @Test
    public void chosenAttendeesOnlyAndNotNone() {
        SendNotificationActivity send = form(1);
        // Counts the stored notifications before the refused submit, to show afterwards that
        // nothing was added.
        int notifications = StubServer.get().read(st -> st.arr("notifications").size());
        CommunityRun.tapShown(send.findViewById(R.id.submit));
        MeetingPath.confirm();
        AppRun.idleFor(200);
        assertEquals("You need to select attendees!", ShadowToast.getTextOfLatestToast());
        assertEquals(notifications, (int) StubServer.get().read(st -> st.arr("notifications").size()));

        // Clears the recorded toasts before the valid path runs.
        ShadowToast.reset();
        choose(send, SelectAttendeesActivity.class, "Carol Chen");
        // Only the one chosen attendee's id is in the "to" array.
        assertEquals("[\"u3\"]", sentTo(send).toString());
    }
}
