/*
 * Signs a Twitter account into TwitterCore before the app opens meeting m1 with Twitter enabled in
 * its feed status. The test then posts from the stream's post page with Twitter ticked. It waits
 * for the success toast, for the post in the stream adapter and for the post in the stub server's
 * feeds. It then sends the same status through TwitterCore's API client and expects a duplicate
 * error, which shows the first post reached Twitter. Teardown clears the sign-in account and, by
 * reflection, TwitterCore's activeClient field, so a later test starts without a signed-in client.
 */
package com.cyrozo.ixrodex.ui.main.stream;

import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.ui.main.MainPageTest;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** A stream post cross-posted to Twitter, from the stream's post button. */
@RunWith(RobolectricTestRunner.class)
public class PostPageTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        // no Twitter account or signed-in client stays for later tests
        TwitterCore.setSignInAccount(null, null);
        try {
            // Reflection nulls TwitterCore's private activeClient so an API client built for this
            // session isn't reused. If the field is missing, ReflectiveOperationException becomes
            // an AssertionError and teardown fails.
            java.lang.reflect.Field client = TwitterCore.class.getDeclaredField("activeClient");
            client.setAccessible(true);
            client.set(TwitterCore.getInstance(), null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer.stop();
    }

    @Test
    public void postCrossPostedToTwitterShowsInTheStream() {
        // the meeting offers Twitter; the device's Twitter sign-in completes with this account
        StubServer.get().state().meeting("m1").getAsJsonObject("feedStatus").addProperty("twitter", true);
        // The session and the account share id 77; once setSignInAccount is called, the device's
        // Twitter sign-in completes with them and no sign-in screen has to be driven.
        User account = new User();
        account.idStr = "77";
        account.name = "Dave D";
        TwitterCore.setSignInAccount(new TwitterSession(new TwitterAuthToken("t", "s"), 77, "daved"), account);

        MainActivity main = MainPageTest.openMeeting();
        MeetingPath.drawer(main, R.id.activity_steam);
        MainPageTest.findText(main.getWindow().getDecorView(), "Great keynote this morning!", 15_000);
        CommunityRun.tapShown(main.findViewById(R.id.main_page_btn_post));
        AppRun.idleUntil("post page", () -> main.findViewById(R.id.twitterCheck) != null, 10_000);

        CheckBox twitter = main.findViewById(R.id.twitterCheck);
        // Twitter is ticked before the text is set; the idle lets any sign-in step the tick
        // triggers finish first.
        twitter.performClick();
        AppRun.idleFor(200);
        ((EditText) main.findViewById(R.id.contentEdit)).setText("Cross-posted from the summit");
        CommunityRun.tapShown(main.findViewById(R.id.postButton));

        // Success is judged first by the latest toast's text, then by the post appearing in the
        // stream once it reloads.
        AppRun.idleUntil("shared", () -> "Item Successfully Shared!".equals(ShadowToast.getTextOfLatestToast()), 15_000);
        AppRun.idleUntil("post in the stream", () -> inStream("Cross-posted from the summit"), 15_000);
        assertEquals(true, StubServer.get().read(st -> st.arr("feeds").toString()).contains("Cross-posted from the summit"));

        // the same status again is a duplicate for Twitter: the first one reached it
        String[] again = new String[1];
        // Sends only the status text, with every other update parameter left empty. The callback
        // writes its outcome into again[0], which stays null until Twitter answers.
        TwitterCore.getInstance().getApiClient().getStatusesService().update("Cross-posted from the summit",
                null, false, null, null, null, null, null, null, new Callback<Tweet>() {
                    @Override
                    public void success(Result<Tweet> result) {
                        again[0] = "posted";
                    }

                    @Override
                    public void failure(TwitterException e) {
                        again[0] = e.getMessage();
                    }
                });
        AppRun.idleUntil("twitter answer", () -> again[0] != null, 5_000);
        // A duplicate error proves that the app's post reached Twitter with exactly this text.
        assertEquals("Status is a duplicate.", again[0]);
    }

    /** The stream's rows (after the post the stream reloads from its first page). */
    static boolean inStream(String content) {
        // Reads the adapter of the MainPage singleton; only the first getBasicItemCount rows are
        // compared, by exact content.
        com.cyrozo.ixrodex.ui.main.AdapterStream rows = com.cyrozo.ixrodex.ui.main.MainPage.getInstance().getmAdapter();
        for (int i = 0; i < rows.getBasicItemCount(); i++) {
            if (content.equals(rows.getItem(i).getContent())) return true;
        }
        return false;
    }
}
