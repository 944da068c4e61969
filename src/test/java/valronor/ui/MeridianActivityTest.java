/*
 * Runs the app under Robolectric against the stub server and checks the sponsor map flow. It signs
 * in and opens a meeting's main screen, follows the drawer's innovation zone entry to a sponsor,
 * and taps that sponsor's map button. It then expects the map activity that starts to carry the
 * room id "room2". Each step waits on a condition for up to 10,000 ms.
 */
package valronor.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** A sponsor's map button opens the indoor map at the sponsor's room. */
@RunWith(RobolectricTestRunner.class)
public class MeridianActivityTest {

    @Before
    public void setUp() {
        // The stub server is started before each test and stopped in tearDown, so each test runs
        // against a server it started itself.
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void sponsorsMapButtonOpensTheMapForItsRoom() {
        Activity main = MeetingPath.open("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        // The row must be visible and have a click listener before the drawer is used, since a row
        // that only exists may not react to the tap yet.
        AppRun.idleUntil("drawer row", () -> {
            View row = main.findViewById(R.id.innovation_zone);
            return row != null && row.getVisibility() == View.VISIBLE && row.hasOnClickListeners();
        }, 10_000);
        MeetingPath.drawer(main, R.id.innovation_zone);
        AppRun.idleUntil("sponsor groups", () -> AppRun.visibleTexts(main).contains("Innovation Zone"), 10_000);
        MeetingPath.click(main, "Innovation Zone");
        AppRun.idleUntil("sponsor", () -> AppRun.visibleTexts(main).contains("Edge demo booth"), 10_000);
        // The button is tapped only once it is shown on screen, not merely present in the view
        // hierarchy.
        AppRun.idleUntil("map button", () -> {
            View go = main.findViewById(R.id.btn_go);
            return go != null && go.isShown();
        }, 10_000);
        CommunityRun.tapShown(main.findViewById(R.id.btn_go));

        // The map screen is the activity this tap starts, and its intent names the room of the
        // sponsor picked above.
        Activity map = AppRun.follow(MeridianActivity.class, 10_000);
        assertEquals("room2", map.getIntent().getStringExtra("roomId"));
    }
}
