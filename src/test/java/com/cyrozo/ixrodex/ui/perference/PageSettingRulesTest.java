/*
 * Checks the old settings page's rules by opening it with PageSettingTest's helpers, flipping
 * switches and pressing update. Each test then waits on the stub server's stored user record, or
 * on a fresh profile load, before it reads server fields and profile views. A static bio editor
 * field is cleared and the stub server started before each test, and the server is stopped after
 * it.
 */
package com.cyrozo.ixrodex.ui.perference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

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
import testsupport.ServerTurn;

/** The old settings page's rules: which settings are sent, and what the visibility switches show. */
@RunWith(RobolectricTestRunner.class)
public class PageSettingRulesTest {

    @Before
    public void setUp() {
        // This static outlives a test, so it is cleared here to keep one test's bio editor from
        // being sent by the next test's save.
        PageBioEditor.editText = null;
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Counts attendee-profile GETs in the stub's request log. A count above a snapshot taken
     * before update shows that the profile was fetched again after the save.
     */
    private static long profileLoads() {
        return StubServer.get().requestLog().stream().filter(r -> r.startsWith("GET /m/attendees/")).count();
    }

    /** Notifications off turns the followed-people notifications off too; comments keep their state. */
    @Test
    public void notificationsOffSendsFollowNotificationsOff() {
        MainActivity main = PageSettingTest.openSettings("alice@example.com", "alice123");
        View page = PageSettingTest.pageView(main, PageSetting.class);
        page.findViewById(R.id.sb_notify_msg).performClick();
        // Turning notifications off also unchecks the followed-comments switch and makes the
        // comments switch unclickable, which locks its current value.
        assertFalse(((CompoundButton) page.findViewById(R.id.notify_follow_comment)).isChecked());
        assertFalse(page.findViewById(R.id.sb_notify_comment).isClickable());
        page.findViewById(R.id.btn_update).performClick();

        // The saved receiveNotifications flag marks the save as landed, so the other fields are
        // read only after this wait, which lasts at most 15 s.
        AppRun.idleUntil("saved", () -> !StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("receiveNotifications").getAsBoolean(), 15_000);
        JsonObject alice = StubServer.get().read(st -> st.userByEmail("alice@example.com"));
        assertFalse(alice.get("notifyFollowingComments").getAsBoolean());
        assertFalse(alice.get("notifyFollowingLikes").getAsBoolean());
        // The comments switch was locked rather than turned off, so its true value is sent
        // unchanged.
        assertTrue(alice.get("notifyComments").getAsBoolean());
        // without beacon messages in this build, the likes switch stands in for the beacon switch and goes off with it
        assertFalse(alice.get("notifyLikes").getAsBoolean());
    }

    /** A hidden phone leaves my profile; a shown LinkedIn link without an address stays off it. */
    @Test
    public void hiddenPhoneAndLinkedInWithoutAddressStayOffMyProfile() {
        MainActivity main = PageSettingTest.openSettings("alice@example.com", "alice123");
        View profile = PageSettingTest.pageView(main, PageMyProfile.class);
        // The phone must be visible beforehand, so that GONE later can only come from the save.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_attendeePhone).getVisibility());
        View page = PageSettingTest.pageView(main, PageSetting.class);
        page.findViewById(R.id.sb_showPhone).performClick();
        // The LinkedIn switch is turned on while no URL has been entered.
        page.findViewById(R.id.sb_showLinkedin).performClick();
        long loads = profileLoads();
        page.findViewById(R.id.btn_update).performClick();

        AppRun.idleUntil("my profile again", () -> profileLoads() > loads && PageSettingTest.shown(main, R.id.btn_editPerferences), 15_000);
        // A short extra idle lets the reloaded profile reach its views before their visibility is
        // read.
        AppRun.idleFor(300);
        JsonObject alice = StubServer.get().read(st -> st.userByEmail("alice@example.com"));
        assertFalse(alice.get("isPhoneShown").getAsBoolean());
        // The server keeps the switch's true value, yet the profile still hides both LinkedIn
        // views because there is no address.
        assertTrue(alice.get("isLinkedInShown").getAsBoolean());
        assertEquals(View.GONE, profile.findViewById(R.id.tv_attendeePhone).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.btn_likedin).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.header_linkedin_icon).getVisibility());
    }
}
