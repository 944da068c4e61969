package com.cyrozo.ixrodex.ui.perference;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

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

/** E6 for myself: my own row in the old UI's attendee list opens my detail, where I edit my bio and picture. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1600dp") // a tall screen shows whole lists
public class PageMyProfileTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** From the start: the meeting m1, the drawer's attendees, my own row; then Edit Preferences. */
    private static MainActivity openMySettings() {
        MainActivity main = CommunityRun.openMeeting("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        AppRun.idleFor(1_000);
        main.findViewById(R.id.attendees).performClick();
        AppRun.idleUntil("attendee list", () -> AppRun.visibleTexts(main).contains("Alice Archer"), 15_000);
        CommunityRun.tapText(main, "Alice Archer");
        AppRun.idleUntil("my detail", () -> view(main, PageMyProfile.class) != null
                && CommunityRun.textsUnder(view(main, PageMyProfile.class)).contains("Runs the partner summit."), 15_000);
        view(main, PageMyProfile.class).findViewById(R.id.btn_editPerferences).performClick();
        AppRun.idleUntil("settings", () -> view(main, PageSetting.class) != null, 10_000);
        return main;
    }

    @Test
    public void bioEditReachesTheServerAndShowsInMyDetail() {
        MainActivity main = openMySettings();
        view(main, PageSetting.class).findViewById(R.id.btn_bio_view).performClick();
        AppRun.idleUntil("bio editor", () -> view(main, PageBioEditor.class) != null, 10_000);
        View editor = view(main, PageBioEditor.class);
        ((TextView) editor.findViewById(R.id.bio_editor)).setText("Hosts the partner summit.");
        editor.findViewById(R.id.btn_update).performClick();

        AppRun.idleUntil("bio stored", () -> "Hosts the partner summit.".equals(StubServer.get().state().userByEmail("alice@example.com").get("bio").getAsString()), 10_000);
        AppRun.idleUntil("editor closed", () -> view(main, PageBioEditor.class) == null, 10_000);
        main.onBackPressed();
        AppRun.idleUntil("my detail shows the bio", () -> view(main, PageMyProfile.class) != null
                && CommunityRun.textsUnder(view(main, PageMyProfile.class)).contains("Hosts the partner summit."), 15_000);
    }

    /** The view of the shown fragment of the class, or null. */
    static View view(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.isVisible() && f.getView() != null) return f.getView();
        }
        return null;
    }
}
