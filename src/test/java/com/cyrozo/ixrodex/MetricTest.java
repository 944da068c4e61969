/*
 * Opens the community as a seeded user on a tall screen and taps a tab. It then checks two things
 * about the resulting click event: the backend server records it with the meeting and user ids,
 * and the analytics SDK logs it under the "FA" tag. Each test starts a fresh server and stops it
 * afterwards, so events from one test never reach another.
 */
package com.cyrozo.ixrodex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** An analytics event, from a tap in the community, reaches the backend and the analytics SDK. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class MetricTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Scans the server's recorded events under StubServer.read and returns the first one whose
     * event_name matches, or null while none has arrived. This is why it can be polled by
     * idleUntil.
     */
    private static JsonObject event(String name) {
        return StubServer.get().read(st -> {
            for (JsonElement e : st.events) {
                if (name.equals(e.getAsJsonObject().get("event_name").getAsString())) return e.getAsJsonObject();
            }
            return null;
        });
    }

    @Test
    public void tabTapIsTrackedWithTheMeetingAndTheUser() {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        // Clearing the log before the tap means any matching "FA" entry found later was written by
        // this tap and not by opening the community.
        ShadowLog.clear();
        CommunityRun.selectTab(home, 2);

        AppRun.idleUntil("event received", () -> event("c_community_tab_partners") != null, 10_000);
        JsonObject e = event("c_community_tab_partners");
        assertEquals("click_event", e.get("action").getAsString());
        assertEquals("c1", e.get("meeting_id").getAsString());
        // The event carries the meeting id twice: once as meeting_id and again as its event_value.
        assertEquals("c1", e.get("event_value").getAsString());
        assertEquals("u1", e.get("userId").getAsString());
        assertTrue(ShadowLog.getLogsForTag("FA").stream().anyMatch(l -> l.msg.startsWith("Logging event: click {")
                && l.msg.contains("meeting_id=c1")));
    }
}
