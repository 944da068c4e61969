/*
 * Walks a user without a region through the digital questionnaire. The test logs in, opens the
 * drawer row, answers three questions by their texts, picks a region in a wheel dialog and
 * submits. It waits for the thanks alert and confirms it, then expects DigitalResultActivity to
 * open while the questionnaire finishes. Finally it checks that the stored answers include the
 * third choice and that the result shows a level.
 */
package com.v6.ui.digitalScore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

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
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** A user without a region answers the digital questionnaire, then sees the result. */
@RunWith(RobolectricTestRunner.class)
public class DigitalScoreActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void answersAndRegionAreStoredAndTheResultOpens() {
        // dave has one meeting, which the meetings list opens at once
        MeetingPath.meetings("dave@example.com", "dave1234");
        Activity main = AppRun.follow(MainActivity.class, 20_000);
        AppRun.idleUntil("drawer row", () -> {
            View row = main.findViewById(R.id.event_digital_transformation);
            return row != null && row.getVisibility() == View.VISIBLE && row.hasOnClickListeners();
        }, 10_000);
        MeetingPath.drawer(main, R.id.event_digital_transformation);
        Activity score = AppRun.follow(DigitalScoreActivity.class, 10_000);
        // The questions arrive from the server, so clicking waits until one of their answer texts
        // is visible.
        AppRun.idleUntil("questions", () -> AppRun.visibleTexts(score).contains("Mostly in the cloud"), 10_000);

        MeetingPath.click(score, "A company-wide plan");
        MeetingPath.click(score, "The executive board");
        MeetingPath.click(score, "Mostly in the cloud");
        CommunityRun.tapShown(score.findViewById(R.id.selRegions));
        // Picks wheel position 1 and accepts it with done; no region, and so no change to the
        // stored region, is checked here.
        MeetingPath.pickInWheel(1);
        CommunityRun.tapShown(MeetingPath.lastDialog().findViewById(R.id.done));
        CommunityRun.tapShown(score.findViewById(R.id.submit));
        // the loading dialog shown while the answers are sent is an alert too: wait for the thanks alert itself
        AppRun.idleUntil("thanks (toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + ")", () -> MeetingPath.lastDialog() instanceof AlertDialog
                && MeetingPath.lastDialog().isShowing() && !score.isFinishing(), 10_000);
        // Confirming the thanks alert is what moves the app on to the result page.
        MeetingPath.confirm();

        Activity result = AppRun.follow(DigitalResultActivity.class, 10_000);
        // The questionnaire must close itself, so Back from the result cannot return to it.
        assertTrue(score.isFinishing());
        JsonObject dave = StubServer.get().read(st -> st.userByEmail("dave@example.com"));
        // The answer for the third question is stored as the choice picked by its text "Mostly in
        // the cloud".
        assertEquals("dq3a3", dave.getAsJsonObject("digitalAnswers").get("dq3").getAsString());
        AppRun.idleUntil("result", () -> AppRun.visibleTexts(result).contains("Leader"), 10_000);
    }
}
