/*
 * Tests each action in a session's detail: reminder, calendar insert, map and phone, live page,
 * survey and attendees. Most tests reach the keynote through the older MainActivity, using the
 * helpers shared from AgendasFragmentTest. The last test reaches a session through a Community's
 * upcoming event in the newer AgendaActivity. Intents the app starts are collected with
 * nextIntent. Server effects are read through user() and the request log. Menu labels are read
 * from string resources, and the detail's readiness is judged by the calendar label becoming
 * visible.
 */
package com.cyrozo.ixrodex.temp.agenda.detail;

import static com.cyrozo.ixrodex.temp.agenda.AgendasFragmentTest.openAgenda;
import static com.cyrozo.ixrodex.temp.agenda.AgendasFragmentTest.tapSession;
import static com.cyrozo.ixrodex.temp.agenda.AgendasFragmentTest.tapText;
import static com.cyrozo.ixrodex.temp.agenda.AgendasFragmentTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.CalendarContract;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.v6.ui.agenda.AgendaActivity;
import com.v6.ui.attendee.AttendeeProfileActivity;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;

/** The actions of a session's detail, opened from the agenda. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the day list below the agenda's filters and date tabs has room for its rows.
@Config(qualifiers = "w360dp-h2000dp")
public class AgendaDetailFragmentTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The keynote's detail, with its action menu shown. */
    private static MainActivity openKeynote() {
        // Every test here taps a menu label next, so the helper returns only once that menu is
        // visible.
        MainActivity main = openAgenda();
        tapSession(main, "Opening keynote");
        String calendar = main.getString(R.string.ag_menu_calendar);
        AppRun.idleUntil("the detail's menu", () -> AppRun.visibleTexts(main).contains(calendar), 20_000);
        return main;
    }

    private static Intent nextIntent(String what) {
        // A one-slot array lets the lambda store each polled intent, since a lambda can capture
        // only effectively final locals; polling stops at the first non-null intent.
        Intent[] found = new Intent[1];
        AppRun.idleUntil(what, () -> (found[0] = AppRun.nextStarted()) != null, 10_000);
        return found[0];
    }

    @Test
    public void notifyMeTurnsTheReminderOn() {
        MainActivity main = openKeynote();
        tapText(main, main.getString(R.string.ag_menu_notify_me));
        // The reminder is written asynchronously, so the test polls the server until a1 appears in
        // myReminders; String.valueOf turns an absent field into "null" instead of throwing.
        AppRun.idleUntil("the reminder", () -> StubServer.get().read(st -> String.valueOf(user("dave@example.com").get("myReminders"))).contains("\"a1\""), 10_000);
        assertTrue(StubServer.get().requestLog().toString().contains("/m/update-my-reminder/"));
    }

    @Test
    public void addToCalendarOpensTheCalendarsInsertScreen() {
        // Granting WRITE_CALENDAR before the tap sends the action straight to the insert intent;
        // the new-UI test below covers the ungranted path.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        MainActivity main = openKeynote();
        tapText(main, main.getString(R.string.ag_menu_calendar));
        Intent insert = nextIntent("the calendar's insert screen");
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        // The insert targets the Events content URI, with the session's title and room as extras.
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Opening keynote", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Hall A", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
    }

    @Test
    public void mapShowsTheLocationAndItsPhoneDials() {
        MainActivity main = openKeynote();
        tapText(main, main.getString(R.string.ag_menu_map));
        // The phone number showing marks the location page as loaded.
        AppRun.idleUntil("the location page", () -> AppRun.visibleTexts(main).contains("+1 555 0100"), 10_000);
        tapText(main, "+1 555 0100");
        Intent dial = nextIntent("the dialer");
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial data is compared as a string: the tel: scheme followed by the number exactly as
        // displayed.
        assertEquals("tel:+1 555 0100", String.valueOf(dial.getData()));
    }

    @Test
    public void joinVirtuallyAndSurveyOpenTheInAppBrowser() {
        MainActivity main = openKeynote();
        tapText(main, main.getString(R.string.ag_menu_join_virtually));
        Intent live = nextIntent("the live page");
        // Both web actions start WebActivity and pass the address in the KEY_LINK extra, whose
        // path ends with the session id, a1.
        assertEquals(WebActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("http://127.0.0.1/live/a1", live.getStringExtra("KEY_LINK"));

        // The survey is tapped on the same detail; each nextIntent call picks up the next intent
        // started.
        tapText(main, main.getString(R.string.ag_menu_survey));
        Intent survey = nextIntent("the survey");
        assertEquals(WebActivity.class.getName(), survey.getComponent().getClassName());
        assertEquals("http://127.0.0.1/survey/a1", survey.getStringExtra("KEY_LINK"));
    }

    @Test
    public void showAttendeesListsThoseWhoChoseTheSession() {
        MainActivity main = openKeynote();
        tapText(main, main.getString(R.string.agenda_show_attendees));
        // Matches any text containing the name, because an attendee row may show more than the
        // name alone.
        AppRun.idleUntil("the attendees", () -> AppRun.visibleTexts(main).stream().anyMatch(t -> t.contains("Bob")), 10_000);
        assertTrue(StubServer.get().requestLog().toString().contains("/m/agenda-attendees/"));

        // the session's leader opens the attendee page, with the leader's name
        tapText(main, "Alice Archer");
        // findViewById returns null until the attendee page is inflated, so both presence and
        // isShown are checked before the name is read.
        AppRun.idleUntil("the attendee page", () -> main.findViewById(R.id.tv_attendeeName) != null
                && main.findViewById(R.id.tv_attendeeName).isShown(), 10_000);
        assertEquals("Alice Archer", ((android.widget.TextView) main.findViewById(R.id.tv_attendeeName)).getText().toString());
    }

    /** The colour of the nearest background behind the view: what its text is read on. */
    private static int backgroundBehind(View v) {
        while (!(v.getBackground() instanceof ColorDrawable)) v = (View) v.getParent();
        // Uses the first view, from v upward, whose background is a plain colour; gradient, image
        // or absent backgrounds are skipped by the loop above.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    /** In the new UI, a Community's Upcoming event opens the agenda, and a session's detail works there. */
    @Test
    public void newUiDetailReadsAndItsCalendarMapAndAttendeeWork() {
        // a session of the community's own agenda, with a map, led by Carol
        com.v6.ui.home.tab1.NeedKnowFragmentTest.addCommunitySession("a2", "Partner roadmap briefing").addProperty("mapName", "Level 1");
        // This path uses the newer Community home instead of the meetings list.
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        // Tab index 1 holds the upcoming events, as the wait that follows confirms.
        CommunityRun.selectTab(home, 1);
        AppRun.idleUntil("the upcoming events", () -> AppRun.visibleTexts(home).contains("Partner Summit"), 15_000);
        CommunityRun.tapText(home, "Partner Summit");
        // The event opens AgendaActivity, a separate activity, so the shared helpers receive it as
        // their Activity.
        AgendaActivity agenda = AppRun.follow(AgendaActivity.class, 10_000);
        AppRun.idleUntil("the agenda", () -> AppRun.visibleTexts(agenda).contains("Partner roadmap briefing"), 15_000);
        tapSession(agenda, "Partner roadmap briefing");
        String calendar = agenda.getString(R.string.ag_menu_calendar);
        AppRun.idleUntil("the detail's menu", () -> AppRun.visibleTexts(agenda).contains(calendar), 20_000);
        // the detail's texts lie on a light background, not on the page's dark body
        assertTrue(Color.luminance(backgroundBehind(agenda.findViewById(R.id.tv_agenda_title))) > 0.5f);

        // the calendar asks for its permission first, then opens the insert screen
        tapText(agenda, calendar);
        // Without the permission, the first tap only requests WRITE_CALENDAR; the test reads that
        // request from the activity's shadow, grants it, then taps again.
        assertEquals(Manifest.permission.WRITE_CALENDAR, Shadows.shadowOf(agenda).getLastRequestedPermission().requestedPermissions[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR);
        tapText(agenda, calendar);
        Intent insert = nextIntent("the calendar's insert screen");
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("Partner roadmap briefing", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Room 2", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // A begin time above the default 0 shows it was set from the session's start.
        assertTrue(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0) > 0);

        tapText(agenda, agenda.getString(R.string.ag_menu_map));
        AppRun.idleUntil("the location page", () -> AppRun.visibleTexts(agenda).contains("+1 555 0100"), 10_000);
        // The title view-model switches to "Map" on the location page; the wait after back expects
        // it to return to the agenda string, confirming the detail is showing again.
        assertEquals("Map", agenda.getTitleVM().title.get());
        // Text on the location page must also lie on a light background.
        assertTrue(Color.luminance(backgroundBehind(agenda.findViewById(R.id.t5))) > 0.5f);
        agenda.onBackPressed();
        AppRun.idleUntil("the detail again", () -> agenda.getString(R.string.agenda).equals(agenda.getTitleVM().title.get()), 10_000);

        // the session's leader opens her profile
        tapText(agenda, "Carol Chen");
        // In this UI the leader's name opens AttendeeProfileActivity as a separate activity.
        AttendeeProfileActivity profile = AppRun.follow(AttendeeProfileActivity.class, 10_000);
        AppRun.idleUntil("Carol's profile", () -> AppRun.visibleTexts(profile).contains("Carol Chen"), 10_000);
    }
}
