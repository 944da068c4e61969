/*
 * Robolectric tests of the meetings list reached by logging in as alice against the stub server:
 * its order of sections, search, opening the community or a meeting, the profile row, the
 * toolbar's long press and a refresh with the backend gone. Every test starts from listed(), so
 * each step runs only after the list has loaded.
 */
package com.v6.ui.mec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.arubanetworks.meridian.campaigns.CampaignsService;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.profile.ProfileActivity;
import com.v6.utils.CXGlobalTools;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;
import testsupport.MecRun;
import valronor.ui.MeridianActivity;

/** The meetings list after log-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class MecActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Logs in and waits up to 20 s for the "City Loft" row, which shows under the upcoming
     * meetings; its presence is taken to mean the list has loaded.
     */
    private static MecActivity listed() {
        MecActivity mec = MecRun.logInToMeetings("alice@example.com", "alice123");
        AppRun.idleUntil("meetings list", () -> AppRun.visibleTexts(mec).contains("City Loft"), 20_000);
        return mec;
    }

    @Test
    public void listShowsProfileCommunityAndVenues() {
        MecActivity mec = listed();
        List<String> texts = AppRun.visibleTexts(mec);
        assertTrue(texts.toString(), texts.contains("Alice Archer"));
        // today, the community, then upcoming and past, each grouped by venue
        assertTrue(texts.toString(), texts.indexOf("Harbor Conference Center") < texts.indexOf("City Loft"));
        assertTrue(texts.toString(), texts.indexOf(mec.getString(R.string.mec_upcoming_event)) < texts.indexOf("City Loft"));
        // lastIndexOf finds the venue again in the past section, after City Loft, so the venue is
        // listed twice.
        assertTrue(texts.toString(), texts.lastIndexOf("Harbor Conference Center") > texts.indexOf("City Loft"));
        // The community's label holds a line break in its text.
        assertTrue(texts.toString(), texts.contains("PARTNER\nCOMMUNITY"));
        // The list must have come from a meetings request to the stub server.
        assertTrue(StubServer.get().requestLog().toString().contains("/m/meetings/"));
    }

    @Test
    public void searchFindsTheMeetingByName() {
        MecActivity mec = listed();
        MecRun.tapIcon(mec);
        // The search popup that tapIcon opened is the shadow application's latest popup window.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText search = popup.getContentView().findViewById(R.id.edit_search);
        search.setText("Cloud");
        // The search runs on the editor's search action, as the keyboard's search key would send
        // it, not on each typed letter.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A short idle lets the results be shown before they are read.
        AppRun.idleFor(200);
        View results = popup.getContentView().findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        List<String> texts = MecRun.texts(popup.getContentView());
        assertTrue(texts.toString(), texts.contains("Cloud Forum"));
        // The absence of a meeting that is in the full list shows the results are filtered by the
        // query.
        assertFalse(texts.toString(), texts.contains("Partner Summit"));
    }

    @Test
    public void communityOpensTheNewUi() {
        MecActivity mec = listed();
        MecRun.tap(mec.getWindow().getDecorView(), "PARTNER\nCOMMUNITY");
        HomeActivity home = AppRun.follow(HomeActivity.class, 20_000);
        // Opening the community sets both the current meeting and the meeting id to c1.
        assertEquals("c1", CXGlobalTools.INSTANCE.getCurrentMeeting().getId());
        assertEquals("c1", CXGlobalTools.INSTANCE.getMeetingId());
        assertFalse(home.isFinishing());
    }

    @Test
    public void meetingOpensTheOldUiAndSwitchesBack() {
        MecActivity mec = listed();
        // today's venue holds one meeting, so a tap on it opens the meeting at once
        MecRun.tap(mec.getWindow().getDecorView(), "Harbor Conference Center");
        MainActivity main = AppRun.follow(MainActivity.class, 20_000);
        // The meeting id is checked on MainActivity's static getter and on the global tools.
        assertEquals("m1", MainActivity.getMeetingId());
        assertEquals("m1", CXGlobalTools.INSTANCE.getCurrentMeeting().getId());
        assertFalse(main.isFinishing());

        // The drawer's event selector leads from the old UI back to the meetings list.
        MeetingPath.drawer(main, R.id.event_selector);
        AppRun.follow(MecActivity.class, 20_000);
    }

    @Test
    public void profileRowOpensMyProfile() {
        MecActivity mec = listed();
        MecRun.tap(mec.getWindow().getDecorView(), "Alice Archer");
        ProfileActivity profile = AppRun.follow(ProfileActivity.class, 20_000);
        assertFalse(profile.isFinishing());
    }

    @Test
    public void longPressOnToolbarResetsCampaigns() {
        MecActivity mec = listed();
        assertTrue(CampaignsService.isMonitoring(MeridianActivity.Companion.getAppKey()));
        // The long press stops monitoring for the app key at once.
        mec.findViewById(R.id.toolbar).performLongClick();
        assertFalse(CampaignsService.isMonitoring(MeridianActivity.Companion.getAppKey()));
        AppRun.idleFor(100);
        // After 100 ms monitoring is back on, so the reset is a stop followed by a restart.
        assertTrue(CampaignsService.isMonitoring(MeridianActivity.Companion.getAppKey()));
    }

    @Test
    public void refreshWithTheServerUnreachableLeavesOnlyTheProfile() {
        MecActivity mec = listed();
        StubServer.stop();
        com.v6.widget.recyclerView.IRecyclerView list = mec.findViewById(R.id.recycler_view);
        // a pull on the list, as the user pulls again while a refresh that began before still runs
        AppRun.idleUntil("list emptied", () -> {
            // Refreshing is set on each poll, so the pull repeats until the venue rows are gone.
            list.setRefreshing(true);
            return !AppRun.visibleTexts(mec).contains("City Loft");
        }, 20_000);
        // The profile row outlives the failed refresh, while every venue row is removed.
        List<String> texts = AppRun.visibleTexts(mec);
        assertTrue(texts.toString(), texts.contains("Alice Archer"));
        assertFalse(texts.toString(), texts.contains("Harbor Conference Center"));
    }
}
