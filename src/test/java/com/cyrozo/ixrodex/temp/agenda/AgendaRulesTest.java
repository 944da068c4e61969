/*
 * Checks the rules the agenda rests on. Sessions are grouped into days in the app's time zone,
 * times and date spans are written in the app's or the device's zone depending on
 * CAppTime.APP_TIME_MODE, and the view model applies its colour, company, area and My Agenda
 * filters. Through the full app and the backend server, it also checks the clash dialog shown when
 * a session is added to My Agenda. Tests change the JVM's default locale and zone and CAppTime's
 * static zone and mode. The fields capture these when the test instance is created, and tearDown
 * restores them all and stops the server.
 */
package com.cyrozo.ixrodex.temp.agenda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.CxTimes;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPageTest;
import com.google.gson.JsonArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import pellara.widget.utils.CAppTime;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The rules the agenda rests on: days and times in the app's zone, the filters, the clash of My Agenda. */
@RunWith(RobolectricTestRunner.class)
public class AgendaRulesTest {

    /**
     * JUnit creates a new instance for each test, so these hold the values from before that test's
     * zones() call and are what tearDown puts back.
     */
    private final TimeZone deviceZone = TimeZone.getDefault();
    private final TimeZone appZone = CAppTime.Config.TimeZone;
    private final Locale locale = Locale.getDefault();
    private final int timeMode = CAppTime.APP_TIME_MODE;

    /** The app set to New York time on a device in Tokyo, in English. */
    private static void zones() {
        // Splitting the zones this way makes a GMT time fall on different days for the device and
        // the app. For example, 20:00 GMT on 1 March is 05:00 on 2 March in Tokyo but 15:00 on 1
        // March in New York.
        Locale.setDefault(Locale.US);
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        CAppTime.Config.TimeZone = TimeZone.getTimeZone("America/New_York");
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        TimeZone.setDefault(deviceZone);
        CAppTime.Config.TimeZone = appZone;
        CAppTime.APP_TIME_MODE = timeMode;
        StubServer.stop();
    }

    /** Sessions as the server sends them (times in GMT). */
    private static List<AgendaVo> sessions(String json) {
        // Single quotes are turned into double quotes so the JSON can be written inside Java
        // strings; for that reason no test value may contain an apostrophe.
        return new Gson().fromJson(json.replace('\'', '"'), new TypeToken<List<AgendaVo>>() {
        }.getType());
    }

    private static List<String> keys(List<TopItem> days) {
        List<String> out = new ArrayList<>();
        for (TopItem d : days) out.add(d.getKey());
        return out;
    }

    private static List<String> names(List<AgendaVo> list) {
        List<String> out = new ArrayList<>();
        for (AgendaVo vo : list) out.add(vo.getName());
        return out;
    }

    @Test
    public void sessionsFallOnTheirDayInTheAppsZoneInStartOrderUnreadableStartsLast() {
        zones();
        List<AgendaVo> list = sessions("[{'id':'late','name':'Late','startDateTime':'2030-03-02 02:00:00'},"
                + "{'id':'next','name':'Next','startDateTime':'2030-03-02 15:00:00'},"
                + "{'id':'none','name':'None','startDateTime':'soon'},"
                + "{'id':'early','name':'Early','startDateTime':'2030-03-01 15:00:00'}]");
        // New York is five hours behind GMT on these dates. Early (15:00 GMT on the 1st) becomes
        // 10:00 on the 1st, and Late (02:00 GMT on the 2nd) becomes 21:00 on the 1st.
        List<TopItem> days = AgendaVm.groupByDay(list);

        // 02:00 GMT on the 2nd is still the 1st in New York
        assertEquals(Arrays.asList("March 1, 2030", "March 2, 2030", ""), keys(days));
        // Within a day, sessions keep start order: Early at 10:00 comes before Late at 21:00,
        // although Late is listed first in the input.
        assertEquals(Arrays.asList("Early", "Late"), names(days.get(0).getList()));
        assertEquals(Arrays.asList("1", "Fri", "Mar"), Arrays.asList(days.get(0).getDay(), days.get(0).getShortWeek(), days.get(0).getShortMonth()));
        // The unreadable start "soon" gets no date, so it lands in a last day whose key is empty.
        assertEquals(Arrays.asList("None"), names(days.get(2).getList()));
        // Every readable day here is in 2030 and none is today; the index comes out as 0, the
        // first day.
        assertEquals(0, AgendaVm.todayIndex(days));

        String now = CAppTime.getCurrentTime();
        List<TopItem> withToday = AgendaVm.groupByDay(sessions("[{'id':'old','startDateTime':'2000-01-01 12:00:00'},"
                + "{'id':'now','startDateTime':'" + now + "'}]"));
        // A session starting at the current app time makes the second day, after the one from
        // 2000, so todayIndex finds today at 1.
        assertEquals(1, AgendaVm.todayIndex(withToday));
    }

    @Test
    public void timesShowInTheAppsZoneAndSpansShortenAsTheEndsShareMore() {
        zones();
        List<AgendaVo> list = sessions("[{'id':'a','startDateTime':'2030-03-01 14:00:00','endDateTime':'2030-03-01 15:30:00'},"
                + "{'id':'b','startDateTime':'2030-03-01 14:00:00','endDateTime':'2030-03-01 14:00:00'}]");
        // 14:00 and 15:30 GMT are 9:00 and 10:30 AM in New York; ends that differ are written as a
        // three-line span.
        assertEquals("9:00 AM\n to \n10:30 AM", AgendaVosKt.timeBetween(list.get(0)));
        // When both ends are equal only the start time is written.
        assertEquals("9:00 AM", AgendaVosKt.timeBetween(list.get(1)));
        // "March 1" does not parse with the default input format, so the conversion gives an empty
        // string instead of failing.
        assertEquals("", CxTimes.Companion.covertCustom("March 1", CxTimes.h_mm_a, CxTimes.DEFAULT_INPUT_FORMAT, CAppTime.Config.TimeZone));
        // the default format, as the notification centre's dates use it, gives the 12-hour clock beside AM/PM
        assertEquals("March 1, 2030 03:30 PM", CAppTime.covertCustom("2030-03-01 20:30:00", null, null));

        // day mode (the app's flavours) writes the days in the device's zone: Tokyo is ahead of GMT
        CAppTime.APP_TIME_MODE = CAppTime.APPTIME_MODE_AWESOME;
        // In Tokyo (GMT+9), 20:00 and 22:00 GMT on 1 March are 05:00 and 07:00 on 2 March, the
        // same day, so a single date is written.
        assertEquals("March 2, 2030", CAppTime.covertToDuration("2030-03-01 20:00:00", "2030-03-01 22:00:00"));
        // The end, 20:00 GMT on the 3rd, is the 4th in Tokyo; within one month the month and year
        // are written once.
        assertEquals("March 2 to 4, 2030", CAppTime.covertToDuration("2030-03-01 20:00:00", "2030-03-03 20:00:00"));
        // 00:00 GMT on 1 April is 09:00 on 1 April in Tokyo; across months both months appear but
        // the year only once.
        assertEquals("March 2 to April 1, 2030", CAppTime.covertToDuration("2030-03-01 20:00:00", "2030-04-01 00:00:00"));
        // Across years both dates are written in full.
        assertEquals("December 31, 2030 to January 1, 2031", CAppTime.covertToDuration("2030-12-31 00:00:00", "2031-01-01 00:00:00"));
        // detail mode writes both ends in the app's zone
        CAppTime.APP_TIME_MODE = CAppTime.APPTIME_MODE_DETAIL;
        // 02:00 and 04:00 GMT on 2 March are 21:00 and 23:00 on 1 March in New York; detail mode
        // writes both ends even on the same day.
        assertEquals("March 1, 2030 to March 1, 2030", CAppTime.covertToDuration("2030-03-02 02:00:00", "2030-03-02 04:00:00"));
    }

    /**
     * Flattens what the view model shows: each day's sessions in order, each followed by its
     * visible children indented by two spaces.
     */
    private static List<String> shown(AgendaVm vm) {
        List<String> out = new ArrayList<>();
        for (TopItem d : vm.daysObs.get()) {
            for (AgendaVo vo : d.getList()) {
                out.add(vo.getName());
                for (AgendaVo child : vm.getVisibleChildren(vo)) out.add("  " + child.getName());
            }
        }
        return out;
    }

    /**
     * Fixture: Keynote and Workshop fall on 1 March in New York, and the Breakouts group and
     * Dinner on 2 March. The two companies "partner systems " and "Partner Systems" differ only in
     * case and spaces.
     */
    private static final String AGENDA = "[{'id':'k','name':'Keynote','isMyAgenda':true,'startDateTime':'2030-03-01 14:00:00',"
            + "'tagItemList':[{'id':'blue','tag':'Keynote','order':1}],'areaOfInterestItemList':[{'id':'cloud','areaOfInterest':'Cloud','order':1}],"
            + "'leaders':[{'name':'Ann','company':'Example Corp'}]},"
            + "{'id':'w','name':'Workshop','startDateTime':'2030-03-01 16:00:00','tagItemList':[{'id':'green','tag':'Workshop','order':2}],"
            + "'areaOfInterestItemList':[{'id':'cloud','areaOfInterest':'Cloud','order':1},{'id':'data','areaOfInterest':'Data','order':2}],"
            + "'leaders':[{'name':'Bob','company':'partner systems '}]},"
            + "{'id':'g','name':'Breakouts','isGroup':true,'startDateTime':'2030-03-02 14:00:00','items':["
            + "{'id':'g1','name':'Security lab','startDateTime':'2030-03-02 15:00:00','tagItemList':[{'id':'green','tag':'Workshop','order':2}],"
            + "'leaders':[{'name':'Cy','company':'Partner Systems'}]},"
            + "{'id':'g2','name':'Data lab','startDateTime':'2030-03-02 14:00:00','areaOfInterestItemList':[{'id':'data','areaOfInterest':'Data','order':2}]}]},"
            + "{'id':'d','name':'Dinner','startDateTime':'2030-03-02 23:00:00'}]";

    @Test
    public void filtersKeepSessionsMatchingEveryChoiceAndGroupsWithAMatchingSession() {
        zones();
        AgendaVm vm = new AgendaVm();
        vm.setAgendas(sessions(AGENDA));
        // The group's children appear in start order, Data lab (14:00) before Security lab
        // (15:00), although they are listed the other way round.
        assertEquals(Arrays.asList("Keynote", "Workshop", "Breakouts", "  Data lab", "  Security lab", "Dinner"), shown(vm));
        // one entry a company, whatever its case or spaces
        assertEquals(Arrays.asList("Example Corp", "partner systems"), vm.getCompanyList());

        // The colour at index 1 turns out to be the Workshop tag. It keeps Workshop itself and the
        // group through its Security lab child, the only sessions carrying that tag.
        vm.setColorSelected(1, true);
        assertEquals(Arrays.asList("Workshop", "Breakouts", "  Security lab"), shown(vm));
        // Company matching ignores case and spaces, so both remaining sessions still match and
        // nothing drops out.
        vm.setCompany("Partner Systems");
        assertEquals(Arrays.asList("Workshop", "Breakouts", "  Security lab"), shown(vm));
        // Now every choice must match. Workshop has the tag, the company and Data. Security lab
        // lacks Data, and Data lab lacks the tag, so the group disappears.
        vm.setAreaSelected(1, true);
        assertEquals("Data", vm.tagObs.get());
        assertEquals(Arrays.asList("Workshop"), shown(vm));

        // a refresh keeps the choices whose tags are still there
        vm.setAgendas(sessions(AGENDA));
        assertEquals(Arrays.asList("Workshop"), shown(vm));
        // Reloading the same sessions keeps the colour choice because its tag is still present.
        assertTrue(vm.hasColorFilter());

        // Clearing resets the colour filter and empties the area text shown in tagObs.
        vm.clearFilters();
        assertFalse(vm.hasColorFilter());
        assertEquals("", vm.tagObs.get());
        vm.setMyAgendaTab(true);
        // The My Agenda tab keeps only sessions flagged isMyAgenda, and only Keynote is.
        assertEquals(Arrays.asList("Keynote"), shown(vm));
    }

    /**
     * Swipes the session's row aside and taps the My Agenda action it uncovers. The list is drawn
     * again when the agenda's network copy follows the cached one: a row replaced meanwhile is
     * swiped again.
     */
    private static void swipeAction(MainActivity main, String session) {
        // The loop retries at most three extra times when the row was detached by a redraw during
        // the swipe; after that the assertion below reports the state.
        for (int attempt = 0; ; attempt++) {
            View title = AgendasFragmentTest.viewWithText(main.getWindow().getDecorView(), session);
            if (title == null) throw new AssertionError("no session " + session + ": " + AppRun.visibleTexts(main));
            View row = MainPageTest.rowOf(title);
            View action = row.findViewById(R.id.mActionContainer);
            // Swiping 20 px past the action's width makes sure the row travels far enough to
            // settle fully open.
            MeetingPath.swipeLeft(main, row, action.getWidth() + 20);
            if (!row.isAttachedToWindow() && attempt < 3) continue;
            assertEquals("the action uncovered (row attached: " + row.isAttachedToWindow() + ")",
                    -action.getWidth(), row.findViewById(R.id.content_body).getTranslationX(), 1f);
            CommunityRun.tapShown(action);
            return;
        }
    }

    private static String myAgenda() {
        // The seeded user's myAgenda array as JSON text, read from the server's state, so it can
        // be compared with literals such as "[\"a1\"]".
        return StubServer.get().read(st -> String.valueOf(AgendasFragmentTest.user("dave@example.com").get("myAgenda")));
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void aClashReplacesOnlyOnConsentAndOnlyWhatIsOnMyAgendaNow() {
        AppRun.startServer();
        // The seeded user's My Agenda starts with only a1, the session the clash message names as
        // "Opening keynote".
        JsonArray keynote = new JsonArray();
        keynote.add("a1");
        AgendasFragmentTest.user("dave@example.com").add("myAgenda", keynote);
        MainActivity main = AgendasFragmentTest.openAgenda();

        swipeAction(main, "Cloud operations workshop");
        AppRun.idleUntil("the clash dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 20_000);
        AlertDialog clash = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(Shadows.shadowOf(clash).getMessage().toString().contains("Opening keynote"));
        // Declining the clash leaves My Agenda unchanged, which is checked after the app has had
        // 300 ms to act.
        clash.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRun.idleFor(300);
        assertEquals("[\"a1\"]", myAgenda());

        // Swiping the keynote's action removes it first, which empties My Agenda.
        swipeAction(main, "Opening keynote");
        AppRun.idleUntil("the removal", () -> "[]".equals(myAgenda()), 20_000);
        swipeAction(main, "Cloud operations workshop");
        AppRun.idleUntil("the workshop on my agenda", () -> "[\"a2\"]".equals(myAgenda()), 20_000);
        // With nothing left to clash, the workshop is added directly; the latest dialog is still
        // the earlier one, so no new clash dialog was shown.
        assertSame(clash, ShadowAlertDialog.getLatestAlertDialog());
    }
}
