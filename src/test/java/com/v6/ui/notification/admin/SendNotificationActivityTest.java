/*
 * Exercises the admin send-notification form end to end against the stub server and inspects what
 * the server stored. Each test reaches the form through the drawer's admin item and the admin
 * options screen and waits for the view model's server data. submit taps submit, confirms, waits
 * for the form to finish and returns the last stored notification, after checking that its source
 * is "admin". form fills in subject, message and the recipients at the dialog's initial position,
 * then picks a link type by wheel position.
 */
package com.v6.ui.notification.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrozo.ixrodex.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** An administrator sends a push notification from the drawer's admin item, linked to a page or a news item. */
@RunWith(RobolectricTestRunner.class)
public class SendNotificationActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void adminSendsATemplateNotificationToAllAttendees() {
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.admin_item));
        Activity options = AppRun.follow(AdminOptionsActivity.class, 10_000);
        CommunityRun.tapShown(options.findViewById(R.id.to_send_notification));
        SendNotificationActivity send = AppRun.follow(SendNotificationActivity.class, 10_000);
        // Both the templates and the recipient and link data come from the server, so both
        // view-model fields must be set before the template button is tapped.
        AppRun.idleUntil("templates", () -> send.getMSendVM().mTemplate.get() != null && send.getMSendVM().mSendInfo.get() != null, 10_000);

        CommunityRun.tapShown(send.findViewById(R.id.template));
        // Confirming the template dialog without moving the wheel applies the template it shows;
        // its name "New article" is what the assertions expect.
        CommunityRun.tapShown(MeetingPath.lastDialog().findViewById(R.id.done));
        AppRun.idleFor(200);
        JsonObject sent = submit(send);
        assertEquals("New article", sent.get("name").getAsString());
        // The notification is tied to the community that was opened, whose id in the stub data is
        // c1.
        assertEquals("c1", sent.get("meetingId").getAsString());
    }

    /** The form with its subject, message and recipients given, and the link type at the position picked. */
    private static SendNotificationActivity form(int linkType) {
        Activity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(home.findViewById(R.id.admin_item));
        CommunityRun.tapShown(AppRun.follow(AdminOptionsActivity.class, 10_000).findViewById(R.id.to_send_notification));
        SendNotificationActivity send = AppRun.follow(SendNotificationActivity.class, 10_000);
        AppRun.idleUntil("link types", () -> send.getMSendVM().mSendInfo.get() != null, 10_000);

        ((EditText) send.findViewById(R.id.subject)).setText("Partner portal");
        ((EditText) send.findViewById(R.id.message)).setText("The portal is open.");
        CommunityRun.tapShown(send.findViewById(R.id.recipients));
        // The recipients dialog is confirmed at its initial position, so form picks no particular
        // recipient type.
        CommunityRun.tapShown(MeetingPath.lastDialog().findViewById(R.id.done));
        CommunityRun.tapShown(send.findViewById(R.id.linkTarget));
        // linkType is a wheel position, not the string that is sent: position 4 ends up stored as
        // "external_url" and position 1 as "p_news_details".
        MeetingPath.pickInWheel(linkType);
        CommunityRun.tapShown(MeetingPath.lastDialog().findViewById(R.id.done));
        AppRun.idleFor(200);
        return send;
    }

    @Test
    public void aWebPageUrlIsSentAsTheNotificationsTarget() {
        SendNotificationActivity send = form(4);
        // The URL field has no id; it is the sibling right after mAdditional2Option inside that
        // option's parent.
        EditText url = (EditText) ((ViewGroup) send.findViewById(R.id.mAdditional2Option).getParent())
                .getChildAt(((ViewGroup) send.findViewById(R.id.mAdditional2Option).getParent())
                        .indexOfChild(send.findViewById(R.id.mAdditional2Option)) + 1);
        url.setText("http://127.0.0.1/partner-portal/");
        JsonObject sent = submit(send);
        assertEquals("external_url", sent.get("linkType").getAsString());
        assertEquals("http://127.0.0.1/partner-portal/", sent.get("linkTo").getAsString());
    }

    /** A news item picked from the server's list is sent as the notification's target. */
    @Test
    public void aNewsItemIsSentAsTheNotificationsTarget() {
        SendNotificationActivity send = form(1);
        // Empties the record of started activities, so the follow below finds the news picker
        // started by the next tap.
        while (AppRun.nextStarted() != null) { }
        CommunityRun.tapShown(send.findViewById(R.id.mAdditional2Option));
        Activity picker = AppRun.follow(com.v6.ui.notification.admin.newsItem.NewsItemActivity.class, 10_000);
        AppRun.idleUntil("news items", () -> MeetingPath.find(picker.getWindow().getDecorView(), "Partner program update") != null, 10_000);
        MeetingPath.click(picker, "Partner program update");
        // The picked item reaches the form only through this call, which passes the picker's
        // intent, result code and result intent through Robolectric shadows.
        org.robolectric.Shadows.shadowOf(send).receiveResult(picker.getIntent(),
                org.robolectric.Shadows.shadowOf(picker).getResultCode(), org.robolectric.Shadows.shadowOf(picker).getResultIntent());
        AppRun.idleFor(200);
        JsonObject sent = submit(send);
        assertEquals("p_news_details", sent.get("linkType").getAsString());
        // n1 is the id of the news item titled "Partner program update" in the stub data.
        assertEquals("n1", sent.get("linkTo").getAsString());
    }

    /** Sends the form, confirmed; the notification the server stored. */
    private static JsonObject submit(SendNotificationActivity send) {
        CommunityRun.tapShown(send.findViewById(R.id.submit));
        MeetingPath.confirm();
        // Server state is read only after the form finishes, which marks the send as complete.
        AppRun.idleUntil("sent", send::isFinishing, 10_000);
        JsonArray all = StubServer.get().read(st -> st.arr("notifications"));
        JsonObject last = all.get(all.size() - 1).getAsJsonObject();
        assertEquals("admin", last.get("source").getAsString());
        return last;
    }
}
