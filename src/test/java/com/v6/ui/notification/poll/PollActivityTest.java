/*
 * Votes in a poll opened from the notification tab, then checks the results pie chart and the vote
 * the stub server recorded. voteInQuickPoll opens "Quick poll", waits for the answers and taps the
 * chosen answer's clickable row. It then submits with the action button and waits until the chart
 * is visible and has data. The second test first adds a fourth answer to the server's poll, so
 * that answer's slice must reuse a colour.
 */
package com.v6.ui.notification.poll;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyrozo.ixrodex.R;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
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

/** A poll from the notification tab, answered, then its results chart. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows the whole list
public class PollActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Climbs from the view showing the text to the nearest view, itself included, whose id is
     * clickableId, and taps that; such an ancestor must exist.
     */
    private static void click(View inside, String text, int clickableId) {
        View v = MeetingPath.find(inside, text);
        while (v.getId() != clickableId) v = (View) v.getParent();
        CommunityRun.tapShown(v);
    }

    /** Opens "Quick poll" from the notification tab, votes for the answer and waits for the results chart. */
    private static PieChart voteInQuickPoll(String answer) {
        HomeActivity[] home = new HomeActivity[1];
        View tab = NotificationFragmentTest.notificationTab(home);
        NotificationFragmentTest.openPoll(tab, "Quick poll");

        PollActivity poll = AppRun.follow(PollActivity.class, 10_000);
        View root = poll.getWindow().getDecorView();
        AppRun.idleUntil("answers", () -> MeetingPath.find(root, answer) != null, 10_000);
        click(root, answer, R.id.click);
        // A short idle lets the selection settle before the action button is tapped.
        AppRun.idleFor(100);
        CommunityRun.tapShown(poll.findViewById(R.id.tv_action));

        PieChart chart = poll.findViewById(R.id.pieChart);
        AppRun.idleUntil("chart", () -> chart.getVisibility() == View.VISIBLE && chart.getData() != null, 10_000);
        return chart;
    }

    @Test
    public void answerAPollAndSeeTheChart() {
        PieChart chart = voteInQuickPoll("Security");
        // Answers with no votes get no slice, so only the two voted answers are entries.
        assertEquals(2, chart.getData().getDataSet().getEntryCount()); // Cloud 50%, Security 50%
        JsonObject p1 = StubServer.get().read(st -> State.find(st.arr("polls"), "id", "p1"));
        // The vote is stored under the user id u1 as the chosen answer's id, p1a2 for Security.
        assertEquals("p1a2", p1.getAsJsonObject("_votes").get("u1").getAsString());
    }

    /** Answers past the third reuse the chart's three colours. */
    @Test
    public void aVoteForTheFourthAnswerShowsInTheChart() {
        // The new answer is added through read, whose lambda gets the server state; it returns
        // null because no value is needed.
        StubServer.get().read(st -> {
            JsonObject a = new JsonObject();
            a.addProperty("_id", "p1a4");
            a.addProperty("answer", "Storage");
            State.find(st.arr("polls"), "id", "p1").getAsJsonArray("answers").add(a);
            return null;
        });
        PieChart chart = voteInQuickPoll("Storage");
        assertEquals(2, chart.getData().getDataSet().getEntryCount()); // Cloud 50%, Storage 50%
        // Cloud is answer 0 and Storage answer 3; with three colours used in turn, 3 mod 3 = 0, so
        // both slices share the first colour.
        assertEquals(chart.getData().getDataSet().getColor(0), chart.getData().getDataSet().getColor(1));
    }
}
