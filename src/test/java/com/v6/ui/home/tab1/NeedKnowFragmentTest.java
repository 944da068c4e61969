/*
 * Logs in as a member, opens tab 1, and waits for an event and a promotion in the list. It then
 * switches to the promotions sub-tab and checks the request carries type=promotion and that
 * tapping a promotion starts WebActivity with its link. Back on the calendar sub-tab, tapping the
 * event opens AgendaActivity, which must list a session the test added to community c1's agenda
 * beforehand.
 */
package com.v6.ui.home.tab1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** The Upcoming tab of a Community meeting, with its calendar and promotion sub-tabs; an event entry opens the agenda. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class NeedKnowFragmentTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Adds a copy of the meeting's session, under the name, to the community's agenda (c1); returns the copy. */
    public static com.google.gson.JsonObject addCommunitySession(String sessionId, String name) {
        // The session is deep-copied so the meeting's own session stays unchanged; the copy gets a
        // new id, for example a1 becomes c1a1.
        com.google.gson.JsonObject session = stubserver.State.find(StubServer.get().state().arr("agendas"), "id", sessionId).deepCopy();
        session.addProperty("id", "c1" + sessionId);
        session.addProperty("meetingId", "c1");
        session.addProperty("name", name);
        // The copy is added to the live state the stub server serves.
        StubServer.get().state().arr("agendas").add(session);
        return session;
    }

    @Test
    public void upcomingTabListsTheEventsAndThePromotionsSubTabOpensItsLink() {
        // a session of the community's own agenda
        addCommunitySession("a1", "Partner roadmap briefing");
        // The session must be in the state before the app loads the agenda, so it is added before
        // logging in.
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 1);
        AppRun.idleUntil("the upcoming events", () -> CommunityRun.pageTexts(home, NeedKnowFragment.class).contains("Partner Summit")
                && CommunityRun.pageTexts(home, NeedKnowFragment.class).contains("Cloud Forum sign-up"), 15_000);

        CommunityRun.tapShown(home.findViewById(R.id.tab_promotions));
        // The switch is detected by the event title leaving the page.
        AppRun.idleUntil("the promotions", () -> !CommunityRun.pageTexts(home, NeedKnowFragment.class).contains("Partner Summit"), 15_000);
        assertTrue(StubServer.get().requestLog().toString().contains("type=promotion"));

        CommunityRun.tapText(home, "Cloud Forum sign-up");
        // Only the intent is checked; the web screen itself is never run.
        Intent web = AppRun.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // KEY_LINK carries the promotion's URL from the stub data.
        assertEquals("http://localhost/events/cloud-forum", web.getStringExtra("KEY_LINK"));

        CommunityRun.tapShown(home.findViewById(R.id.tab_calendar));
        AppRun.idleUntil("the calendar", () -> CommunityRun.pageTexts(home, NeedKnowFragment.class).contains("Partner Summit"), 15_000);
        CommunityRun.tapText(home, "Partner Summit");
        // the entry opens the meeting's agenda
        com.v6.ui.agenda.AgendaActivity agenda = AppRun.follow(com.v6.ui.agenda.AgendaActivity.class, 10_000);
        AppRun.idleUntil("the agenda", () -> AppRun.visibleTexts(agenda).contains("Partner roadmap briefing"), 15_000);
    }
}
