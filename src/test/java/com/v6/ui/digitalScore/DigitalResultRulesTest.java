/*
 * Checks the numbers on the digital result page. The test seeds the stub server's user u4 with
 * earlier answers and a region, logs in, and opens the digital transformation row from the meeting
 * drawer. Because the answers and region are already set, that row leads to the result page. The
 * test then compares the nine visible texts that start at "Overall" with the expected percentages
 * and levels.
 */
package com.v6.ui.digitalScore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MeetingPath;

/**
 * Rule: the result page shows, overall and for each category, the points of the chosen answers
 * over the most the questions can give, in percent (rounded), and the level that percentage reaches.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp")
public class DigitalResultRulesTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void scoresAndLevelsAsTheResultPageShowsThem() {
        // dave answered before: strategy 1 + 2 of 4 points, technology 1 of 2
        JsonObject dave = StubServer.get().state().userById("u4");
        JsonObject answers = new JsonObject();
        answers.addProperty("dq1", "dq1a2");
        answers.addProperty("dq2", "dq2a3");
        answers.addProperty("dq3", "dq3a2");
        dave.add("digitalAnswers", answers);
        // With a region and answers already stored, the drawer row is expected to open the result
        // page; the questionnaire test uses the same user without them.
        dave.addProperty("regionId", "r2");
        dave.addProperty("region", "Europe");

        MeetingPath.meetings("dave@example.com", "dave1234");
        Activity main = AppRun.follow(MainActivity.class, 20_000);
        AppRun.idleUntil("drawer row", () -> {
            View row = main.findViewById(R.id.event_digital_transformation);
            return row != null && row.getVisibility() == View.VISIBLE && row.hasOnClickListeners();
        }, 10_000);
        MeetingPath.drawer(main, R.id.event_digital_transformation);
        Activity result = AppRun.follow(DigitalResultActivity.class, 10_000);

        // "Technology" is the last category row, so once it is visible the whole block of rows is
        // on screen.
        AppRun.idleUntil("rows", () -> AppRun.visibleTexts(result).contains("Technology"), 10_000);
        List<String> t = AppRun.visibleTexts(result);
        // indexOf returns -1 when "Overall" is missing, and subList would then throw; the expected
        // list is passed as the message to show the actual texts.
        int at = t.indexOf("Overall");
        // Overall is (1+2+1)/(4+2) = 4/6 = 66.7%, rounded to 67, level Adopter. Strategy is 3/4 =
        // 75, level Leader. Technology is 1/2 = 50, level Adopter.
        assertEquals(t.toString(), List.of("Overall", "67", "Adopter", "Strategy", "75", "Leader", "Technology", "50", "Adopter"),
                t.subList(at, at + 9));
    }
}
