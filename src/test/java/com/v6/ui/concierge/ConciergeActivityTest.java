/*
 * Sends a concierge request from the meeting drawer and checks what the stub server stored. The
 * test opens the meeting's main activity, waits until the concierge drawer row can be tapped, and
 * follows ConciergeActivity. After the options request has been made, it picks an option, types a
 * message into the first text field in the content view, sends and confirms. It then waits for the
 * information layout to turn invisible and reads the first stored request.
 */
package com.v6.ui.concierge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** A concierge request sent from the meeting's drawer. */
@RunWith(RobolectricTestRunner.class)
public class ConciergeActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void requestIsSentAndTheFormGivesWayToTheAnswer() {
        Activity main = MeetingPath.open("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        AppRun.idleUntil("concierge row", () -> {
            View c = main.findViewById(R.id.concierge);
            // The row must be visible and already have a click listener; a tap any earlier would
            // do nothing and the follow below would time out.
            return c != null && c.getVisibility() == View.VISIBLE && c.hasOnClickListeners();
        }, 10_000);
        MeetingPath.drawer(main, R.id.concierge);
        ConciergeActivity concierge = AppRun.follow(ConciergeActivity.class, 10_000);
        // The select box is useless until the options have arrived, so the test waits for their
        // request in the log and then idles a little longer.
        AppRun.idleUntil("options", () -> StubServer.get().requestLog().toString().contains("/m/concierge-options/"), 10_000);
        AppRun.idleFor(300);

        CommunityRun.tapShown(concierge.findViewById(R.id.selectBox));
        // Pressing done without moving the picker accepts its current choice, which the assertion
        // below expects to be co1.
        CommunityRun.tapShown(MeetingPath.lastDialog().findViewById(R.id.done));
        // Starting from the content root, editText returns the first EditText found, and that
        // field takes the message.
        editText(concierge.findViewById(android.R.id.content)).setText("A taxi to the venue at 8, please.");
        CommunityRun.tapShown(concierge.findViewById(R.id.send));
        MeetingPath.confirm();

        // The information layout turning INVISIBLE, not GONE, is the sign that the form has given
        // way to the answer.
        AppRun.idleUntil("answer", () -> concierge.findViewById(R.id.information_layout).getVisibility() == View.INVISIBLE, 10_000);
        // The stub server starts with no concierge requests, so index 0 is the one this test sent.
        JsonObject sent = StubServer.get().read(st -> st.arr("conciergeRequests").get(0).getAsJsonObject());
        // The meeting id stored with the request comes from the meeting opened through
        // MeetingPath.
        assertEquals("co1", sent.get("selectedItem").getAsString());
        assertEquals("m1", sent.get("meetingId").getAsString());
        assertEquals("A taxi to the venue at 8, please.", sent.get("message").getAsString());
    }

    /**
     * Depth-first search that returns the first EditText in or under v in child order, or null if
     * there is none.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
