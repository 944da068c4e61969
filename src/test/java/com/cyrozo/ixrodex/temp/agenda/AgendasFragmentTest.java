/*
 * Tests the older UI's agenda end to end under Robolectric against the StubServer. Each test logs
 * in, walks from the meetings list through the drawer's calendar into the agenda, then checks what
 * the screen shows and what the server recorded. The public static helpers find views by their
 * exact displayed text, climb to the nearest clickable ancestor to tap as a user would, and look
 * up a user's record in the server's users array. AgendaDetailFragmentTest reuses these helpers.
 * The clash test changes that user record before opening the agenda, so the seeded My Agenda is in
 * place when the app first loads.
 */
package com.cyrozo.ixrodex.temp.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MecRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The old UI's agenda, from the log-in through the meeting's drawer. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the day list below the agenda's filters and date tabs has room for its rows.
@Config(qualifiers = "w360dp-h2000dp")
public class AgendasFragmentTest {

    @Before
    public void setUp() {
        // Paired with StubServer.stop in tearDown, so each test runs against a server started for
        // it alone.
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Dave has only m1, so the meetings list opens it at once; m1 is a special event, whose drawer
     * offers the calendar, and the calendar's "Summit sessions" opens the agenda.
     */
    public static MainActivity openAgenda() {
        // This user has a single meeting, so the next step waits for MainActivity to start rather
        // than picking a meeting from a list.
        MecRun.logInToMeetings("dave@example.com", "dave1234");
        MainActivity main = AppRun.follow(MainActivity.class, 20_000);
        MeetingPath.drawer(main, R.id.calendar);
        // The calendar fills in asynchronously; without this wait the text lookup below would find
        // no view.
        AppRun.idleUntil("the calendar", () -> AppRun.visibleTexts(main).contains("Summit sessions"), 20_000);
        // The event's title and its button share a parent row; going through getParent limits
        // findViewById to that row's button instead of the first R.id.btn in the window.
        View event = viewWithText(main.getWindow().getDecorView(), "Summit sessions");
        CommunityRun.tapShown(((View) event.getParent()).findViewById(R.id.btn));
        // Seeing a first-day session confirms the agenda itself has loaded, not only its filters
        // and tabs.
        AppRun.idleUntil("the agenda's first day", () -> AppRun.visibleTexts(main).contains("Opening keynote"), 20_000);
        return main;
    }

    public static View viewWithText(View root, String text) {
        // Only visible views are searched: a hidden root returns null before its children are
        // read, so a whole hidden subtree is skipped.
        if (root.getVisibility() != View.VISIBLE) return null;
        // Matches the full text exactly, so "Opening keynote" does not match "Opening keynote
        // Q&A"; String.valueOf turns a null text into "null" instead of throwing.
        if (root instanceof TextView && text.equals(String.valueOf(((TextView) root).getText()))) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                // Depth-first in child order, so the first match found wins when the same text
                // appears twice.
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the nearest clickable view around the text, as the user does. */
    public static View tapText(android.app.Activity main, String text) {
        View v = viewWithText(main.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text + ": " + AppRun.visibleTexts(main));
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        CommunityRun.tapShown(v);
        return v;
    }

    /** Taps a session's row by its title: the row's body holds the title and opens the detail. */
    public static void tapSession(android.app.Activity main, String name) {
        // Checking the tapped view's id makes the test fail if the title is found outside a row,
        // for example in a header, instead of tapping the wrong view.
        assertEquals(R.id.content_body, tapText(main, name).getId());
    }

    public static JsonObject user(String email) {
        // Scans the server's users array by the useremail field and returns the matching object;
        // tests add fields to it, as the clash test does with myAgenda. An unknown email fails
        // with an AssertionError rather than returning null.
        for (JsonElement u : StubServer.get().state().arr("users")) {
            JsonObject o = u.getAsJsonObject();
            if (email.equals(o.get("useremail").getAsString())) return o;
        }
        throw new AssertionError("no user " + email);
    }

    @Test
    public void agendaShowsTodaysSessionsAndTheSearchNarrowsThem() {
        MainActivity main = openAgenda();
        // Before the search, the first day shows the workshop as well as the keynote.
        assertTrue(AppRun.visibleTexts(main).contains("Cloud operations workshop"));

        // The search box is looked up inside the R.id.include layout, so it resolves to the
        // agenda's own box.
        EditText search = main.findViewById(R.id.include).findViewById(R.id.edt_searchkey);
        search.setText("keynote");
        // The workshop disappearing shows the filter has run; the keynote still showing then
        // proves the search narrows the list rather than emptying it.
        AppRun.idleUntil("the search", () -> !AppRun.visibleTexts(main).contains("Cloud operations workshop"), 10_000);
        assertTrue(AppRun.visibleTexts(main).contains("Opening keynote"));
    }

    @Test
    public void tappingASessionOpensItsDetail() {
        MainActivity main = openAgenda();
        tapSession(main, "Opening keynote");
        AppRun.idleUntil("the detail", () -> AppRun.visibleTexts(main).contains("Welcome and the year ahead."), 20_000);
        // The detail text alone could come from the list's data; the request log shows the detail
        // endpoint was actually called.
        assertTrue(StubServer.get().requestLog().toString().contains("/m/agenda-detail/"));
    }

    @Test
    public void addingAClashingSessionReplacesTheOneOnMyAgenda() {
        // Seeds My Agenda with a1, the keynote; the assertions below expect adding the workshop,
        // a2, to remove it.
        JsonArray keynote = new JsonArray();
        keynote.add("a1");
        user("dave@example.com").add("myAgenda", keynote);
        MainActivity main = openAgenda();
        tapSession(main, "Cloud operations workshop");
        String add = main.getString(R.string.ag_add_to_agenda);
        // The add label comes from string resources, so the test follows the app's wording.
        AppRun.idleUntil("the detail", () -> AppRun.visibleTexts(main).contains(add), 20_000);
        tapText(main, add);
        // The clash dialog appears only after the app checks My Agenda, so the test polls until it
        // is showing.
        AppRun.idleUntil("the clash dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20_000);
        // the question names the session it replaces
        assertTrue(String.valueOf(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("Opening keynote"));
        // The positive button accepts the replacement.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String remove = main.getString(R.string.ag_menu_remove_agenda);
        // The detail's action switching to the remove label shows the add went through.
        AppRun.idleUntil("the remove action", () -> AppRun.visibleTexts(main).contains(remove), 20_000);
        JsonArray mine = StubServer.get().read(st -> user("dave@example.com").getAsJsonArray("myAgenda"));
        // The server's list must now hold a2 and no longer hold a1.
        assertTrue(mine.toString().contains("\"a2\""));
        assertFalse(mine.toString().contains("\"a1\""));

        // back on the list, My Agenda holds the new session only
        main.onBackPressed();
        // Waiting for the remove label to vanish confirms the detail has closed before the tab is
        // tapped.
        AppRun.idleUntil("the list again", () -> !AppRun.visibleTexts(main).contains(remove), 10_000);
        // tabMy switches the list to the user's own agenda, where only the workshop may remain.
        main.findViewById(R.id.tabMy).performClick();
        AppRun.idleUntil("my agenda", () -> AppRun.visibleTexts(main).contains("Cloud operations workshop")
                && !AppRun.visibleTexts(main).contains("Opening keynote"), 10_000);
    }
}
