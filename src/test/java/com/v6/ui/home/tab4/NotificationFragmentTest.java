package com.v6.ui.home.tab4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;


import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** The community's notification tab lists the notifications, the surveys and the polls. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class NotificationFragmentTest {
    private static final String COMMUNITY = "PARTNER\nCOMMUNITY";

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Logs in, opens the community and its notification tab. */
    public static View notificationTab(HomeActivity[] out) {
        HomeActivity home = CommunityRun.openCommunity("alice@example.com", "alice123");
        CommunityRun.selectTab(home, 4);
        NotificationFragment f = null;
        for (Fragment x : home.getSupportFragmentManager().getFragments()) {
            if (x instanceof NotificationFragment) f = (NotificationFragment) x;
        }
        if (f == null) throw new AssertionError("no notification tab");
        out[0] = home;
        return f.getView();
    }

    static List<String> texts(View v) {
        List<String> out = new java.util.ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.add(String.valueOf(((android.widget.TextView) v).getText()));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /**
     * Switches the tab to its polls (the notifications list, shown first, also names the polls)
     * and taps the poll's row.
     */
    public static void openPoll(View tab, String title) {
        AppRun.idleUntil("polls", () -> tapped(tab, R.id.tab_polls) && !texts(tab).contains("Welcome")
                && MeetingPath.find(tab, title) != null, 20_000);
        while (AppRun.nextStarted() != null) { }
        CommunityRun.tapShown(MeetingPath.find(tab, title));
    }

    /** Waits for the notification's row and taps its body, with no screen started before. */
    private static void tapNotification(View tab, String title) {
        AppRun.idleUntil("notifications", () -> MeetingPath.find(tab, title) != null, 20_000);
        while (AppRun.nextStarted() != null) { }
        View row = MeetingPath.find(tab, title);
        while (((View) row.getParent()).getId() != R.id.iRecyclerView) row = (View) row.getParent();
        CommunityRun.tapShown(row.findViewById(R.id.content_body));
    }

    /** Taps the tab until it stays checked: a switch is undone while the last tab's list still loads. */
    private static boolean tapped(View tab, int id) {
        android.widget.CompoundButton button = tab.findViewById(id);
        if (!button.isChecked()) CommunityRun.tapShown(button);
        return button.isChecked();
    }

    @Test
    public void listsNotificationsSurveysAndPolls() {
        HomeActivity[] home = new HomeActivity[1];
        View tab = notificationTab(home);
        AppRun.idleUntil("notifications", () -> texts(tab).contains("Welcome") && texts(tab).contains("Quick poll"), 20_000);
        assertFalse(texts(tab).contains("Keynote moved")); // another meeting's

        AppRun.idleUntil("surveys", () -> tapped(tab, R.id.tab_surveys) && texts(tab).contains("Community survey"), 20_000);
        assertFalse(texts(tab).contains("Welcome"));

        AppRun.idleUntil("polls", () -> tapped(tab, R.id.tab_polls) && texts(tab).contains("Quick poll"), 20_000);
        assertTrue(!texts(tab).contains("Welcome") && !texts(tab).contains("Community survey"));
    }

    @Test
    public void openingANotificationFollowsItsLinkAndMarksItRead() {
        HomeActivity[] home = new HomeActivity[1];
        View tab = notificationTab(home);
        tapNotification(tab, "Welcome");

        android.content.Intent next = AppRun.nextStarted();
        assertEquals("com.v6.ui.news.detail.NewsDetailActivity", next.getComponent().getClassName());
        assertEquals("n4", next.getStringExtra("newId"));
        AppRun.idleUntil("read on the server", () -> marked("nt1", "_readBy"), 10_000);

        // the item is read by its id; its cache setting goes as a header, not as a query
        com.v6.ui.news.detail.NewsDetailActivity detail = AppRun.launch(com.v6.ui.news.detail.NewsDetailActivity.class, next);
        AppRun.idleUntil("the item", () -> detail.getFragment() != null, 10_000);
        String log = StubServer.get().requestLog().toString();
        assertTrue(log, log.contains("GET /m/news-item/?newsId=n4&token=") && !log.contains("meetingId=public"));
    }

    /** A notification that links to an attendee opens their profile, loaded by id, and it stays open. */
    @Test
    public void anAttendeeNotificationShowsTheLoadedProfile() {
        StubServer.get().read(st -> {
            com.google.gson.JsonObject n = new com.google.gson.JsonObject();
            n.addProperty("id", "nt99"); n.addProperty("meetingId", "c1"); n.addProperty("name", "Meet Carol");
            n.addProperty("message", "Say hello."); n.addProperty("linkType", "p_attendees_detail");
            n.addProperty("linkTo", "u3"); n.addProperty("source", "admin");
            n.addProperty("sentDateTime", State.now()); n.addProperty("isSurvey", false);
            st.arr("notifications").add(n);
            return null;
        });
        HomeActivity[] home = new HomeActivity[1];
        View tab = notificationTab(home);
        tapNotification(tab, "Meet Carol");

        com.v6.ui.attendee.AttendeeProfileActivity profile = AppRun.follow(com.v6.ui.attendee.AttendeeProfileActivity.class, 10_000);
        AppRun.idleUntil("the profile", () -> AppRun.visibleTexts(profile).contains("Builds edge platforms."), 10_000);
        assertTrue(AppRun.visibleTexts(profile).containsAll(java.util.Arrays.asList("Carol Chen", "CTO", "Partner Systems")));
        assertFalse(profile.isFinishing());
    }

    @Test
    public void deleteOneThenAll() {
        HomeActivity[] home = new HomeActivity[1];
        View tab = notificationTab(home);
        AppRun.idleUntil("notifications", () -> MeetingPath.find(tab, "Welcome") != null, 20_000);

        // the row's delete menu, which a swipe uncovers
        View row = MeetingPath.find(tab, "Welcome");
        while (((View) row.getParent()).getId() != R.id.iRecyclerView) row = (View) row.getParent();
        MeetingPath.swipeLeft(home[0], row, 250);
        CommunityRun.tapShown(row.findViewById(R.id.layout_menu));
        AppRun.idleUntil("deleted on the server", () -> marked("nt1", "_deletedBy"), 10_000);
        assertFalse(texts(tab).contains("Welcome"));
        assertTrue(texts(tab).contains("Quick poll"));

        // the title bar's "more" menu: delete all, confirmed
        CommunityRun.tapShown(home[0].findViewById(R.id.btn_more));
        AppRun.idleFor(100);
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        CommunityRun.tapShown(popup.getContentView());
        AppRun.idleFor(100);
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.support.v7.app.AlertDialog) confirm).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idleUntil("all deleted on the server", () -> marked("nt2", "_deletedBy"), 10_000);
        AppRun.idleUntil("list emptied", () -> MeetingPath.find(tab, "Quick poll") == null, 10_000);
        assertFalse(marked("nt6", "_deletedBy"));
    }

    /** The read state kept here is sent to the server once, when a meeting is opened. */
    @Test
    public void readStateIsSyncedToTheServerOnce() {
        android.app.Activity mec = MeetingPath.meetings("alice@example.com", "alice123");
        HomeActivity home = MeetingPath.open(mec, COMMUNITY, HomeActivity.class);
        AppRun.idleFor(1000);
        assertEquals(0, count("POST /m/read-notifications/"));
        // read on this device: the community's first notification
        com.cyrozo.ixrodex.greendao.Notication n = com.cyrozo.ixrodex.OldIxroDex.getApplication().getNoticationByLinkto("n4");
        n.setLocal_has_read(true);
        com.cyrozo.ixrodex.OldIxroDex.getApplication().DBSession().update(n);
        home.finish();

        MeetingPath.open(mec, COMMUNITY, HomeActivity.class).finish();
        // (meetings lists left by earlier tests in this JVM still hear the row's tap, so there may
        // be more than one upload in this first round)
        AppRun.idleUntil("sync", () -> count("POST /m/read-notifications/") >= 1, 10_000);
        assertTrue(marked("nt1", "_readBy"));
        AppRun.idleFor(1000);
        long uploads = count("POST /m/read-notifications/");

        MeetingPath.open(mec, COMMUNITY, HomeActivity.class);
        AppRun.idleFor(1000);
        assertEquals(uploads, count("POST /m/read-notifications/"));
    }

    private static long count(String request) {
        return StubServer.get().requestLog().stream().filter(r -> r.startsWith(request)).count();
    }

    /** Whether alice (u1) is in the server's list of the notification, e.g. "_readBy". */
    private static boolean marked(String id, String list) {
        return StubServer.get().read(st -> State.contains(State.arrayOf(State.find(st.arr("notifications"), "id", id), list), "u1"));
    }
}
