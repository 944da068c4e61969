/*
 * Checks that a second vote by the same user is refused and that the poll page then shows the vote
 * the server kept. The test opens "Quick poll" from the notification tab and waits for the
 * answers. It writes a vote for Cloud straight into the stub server's state, then taps Security
 * and submits, so the server already holds a vote for u1 when the page's vote arrives. It then
 * checks that the vote was posted, that the stored vote is unchanged and that the results show a
 * single answer.
 */
package com.v6.ui.notification.poll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrozo.ixrodex.R;
import com.github.mikephil.charting.charts.PieChart;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.tab4.NotificationFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.State;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** Rule: a poll answered a second time is refused by the server, and the page shows the answer that counts. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class PollRulesTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void aSecondAnswerIsRefusedAndTheFirstStands() {
        HomeActivity[] home = new HomeActivity[1];
        View tab = NotificationFragmentTest.notificationTab(home);
        NotificationFragmentTest.openPoll(tab, "Quick poll");
        PollActivity poll = AppRun.follow(PollActivity.class, 10_000);
        View root = poll.getWindow().getDecorView();
        AppRun.idleUntil("answers", () -> MeetingPath.find(root, "Security") != null, 10_000);

        // meanwhile alice answers "Cloud" on another device
        synchronized (StubServer.get().state()) {
            State.find(StubServer.get().state().arr("polls"), "id", "p1").getAsJsonObject("_votes").addProperty("u1", "p1a1");
        }
        View answer = MeetingPath.find(root, "Security");
        while (answer.getId() != R.id.click) answer = (View) answer.getParent();
        CommunityRun.tapShown(answer);
        AppRun.idleFor(100);
        CommunityRun.tapShown(poll.findViewById(R.id.tv_action));

        PieChart chart = poll.findViewById(R.id.pieChart);
        AppRun.idleUntil("results", () -> chart.getVisibility() == View.VISIBLE && chart.getData() != null, 10_000);
        // The page did post its vote, so the unchanged vote below shows the server refused it
        // rather than the page skipping the request.
        assertTrue(StubServer.get().requestLog().stream().anyMatch(r -> r.startsWith("POST /m/poll/")));
        assertEquals("p1a1", StubServer.get().read(st -> State.find(st.arr("polls"), "id", "p1").getAsJsonObject("_votes").get("u1").getAsString()));
        // both votes are for Cloud: the results show it alone
        assertTrue(AppRun.visibleTexts(poll).toString(), AppRun.visibleTexts(poll).contains("100%"));
    }
}
