package com.cyrozo.ixrodex.ui.perference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.login.LoginActivity;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pellara.widget.app.SpUtil;
import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.LinkedInSignIn;
import testsupport.MeetingPath;
import testsupport.ServerTurn;

/** The old UI's profile and settings page, reached from the drawer's header. */
@RunWith(RobolectricTestRunner.class)
public class PageSettingTest {

    @Before
    public void setUp() {
        // the settings page sends the text of a bio editor left from an earlier page
        PageBioEditor.editText = null;
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        LinkedInSignIn.reset();
        PageBioEditor.editText = null;
        StubServer.stop();
    }

    /** The meeting m1, the drawer's header (my profile), then its settings button. */
    static MainActivity openSettings(String email, String password) {
        MainActivity main = MeetingPath.open(email, password, "Harbor Conference Center", MainActivity.class);
        // the drawer's own header (the page below has a view of the same id)
        View[] header = new View[1];
        AppRun.idleUntil("drawer header", () -> (header[0] = drawer(main).getView().findViewById(R.id.header)) != null, 15_000);
        header[0].performClick();
        // the button works once my profile has come from the server
        AppRun.idleUntil("my profile", () -> shown(main, R.id.btn_editPerferences)
                && main.findViewById(R.id.btn_editPerferences).hasOnClickListeners(), 15_000);
        main.findViewById(R.id.btn_editPerferences).performClick();
        AppRun.idleUntil("settings", () -> shown(main, com.ixrodex.aws.R.id.btn_remove), 15_000);
        // the settings page loads my profile again behind a loading dialog, and stores it when it comes
        AppRun.idleUntil("profile loaded", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing(), 15_000);
        return main;
    }

    static android.support.v4.app.Fragment drawer(MainActivity main) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.cyrozo.ixrodex.ui.main.DrawerFragment && f.getView() != null) return f;
        }
        throw new AssertionError("no drawer");
    }

    static boolean shown(MainActivity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /** A LinkedIn URL shown and the e-mail hidden, saved; my profile shows the link and hides the e-mail. */
    @Test
    public void savedVisibilityReachesTheServerAndMyProfile() {
        MainActivity main = openSettings("alice@example.com", "alice123");
        View page = pageView(main, PageSetting.class);
        ((EditText) page.findViewById(R.id.linkedin_url)).setText("https://www.linkedin.com/in/alice-archer");
        page.findViewById(R.id.sb_showLinkedin).performClick();
        page.findViewById(R.id.sb_allowEmail).performClick();
        page.findViewById(R.id.btn_update).performClick();

        AppRun.idleUntil("my profile again", () -> shown(main, R.id.btn_likedin), 15_000);
        assertFalse(shown(main, R.id.btn_email));
        JsonObject alice = StubServer.get().read(st -> st.userByEmail("alice@example.com"));
        assertEquals("https://www.linkedin.com/in/alice-archer", alice.get("linkedInURL").getAsString());
        assertTrue(alice.get("isLinkedInShown").getAsBoolean());
        assertFalse(alice.get("allowEmail").getAsBoolean());
        assertFalse(com.v6.utils.CXGlobalTools.INSTANCE.getCurrentUser().getAllowEmail());
    }

    /** In the old UI, the bio editor sends the bio to /m/update-bio/ and returns to the settings page. */
    @Test
    public void editedBioReachesTheServer() {
        MainActivity main = openSettings("alice@example.com", "alice123");
        pageView(main, PageSetting.class).findViewById(R.id.btn_bio_view).performClick();
        AppRun.idleUntil("bio editor", () -> PageBioEditor.editText != null && PageBioEditor.editText.isShown(), 10_000);
        assertEquals("Runs the partner summit.", PageBioEditor.editText.getText().toString());
        PageBioEditor.editText.setText("Hosts the partner summit.");
        pageView(main, PageBioEditor.class).findViewById(R.id.btn_update).performClick();

        AppRun.idleUntil("settings again", () -> pageView(main, PageBioEditor.class) == null, 15_000);
        assertEquals("Hosts the partner summit.", StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("bio").getAsString());
        assertEquals("Hosts the partner summit.", com.v6.utils.CXGlobalTools.INSTANCE.getCurrentUser().getBio());
    }

    /** In the old UI, the custom profile page, opened from settings, sends the edited field. */
    @Test
    public void customProfileFieldReachesTheServer() {
        MainActivity main = openSettings("alice@example.com", "alice123");
        pageView(main, PageSetting.class).findViewById(R.id.custom_profile_block).performClick();
        AppRun.idleUntil("fields", () -> pageView(main, PageCustomProfileEditor.class) != null
                && editText(pageView(main, PageCustomProfileEditor.class)) != null, 10_000);
        View page = pageView(main, PageCustomProfileEditor.class);
        editText(page).setText("Edge computing");
        page.findViewById(R.id.btn_update).performClick();

        AppRun.idleUntil("settings again", () -> pageView(main, PageCustomProfileEditor.class) == null, 15_000);
        JsonObject field = StubServer.get().read(st -> st.userByEmail("alice@example.com"))
                .getAsJsonArray("customProfile").get(0).getAsJsonObject().getAsJsonArray("fields").get(0).getAsJsonObject();
        assertEquals("Edge computing", field.get("value").getAsString());
    }

    /** The first text field under the view. */
    static EditText editText(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** LinkedIn sign-in from the old settings page fills the form with the member's profile, which is then saved. */
    @Test
    public void linkedInSignInImportsTheProfile() throws Exception {
        LinkedInSignIn.routeToStandIn();
        MainActivity main = openSettings("alice@example.com", "alice123");
        pageView(main, PageSetting.class).findViewById(R.id.btn_link).performClick();
        torrito.lib.share.linkedin.LinkedInActivity signIn = AppRun.follow(torrito.lib.share.linkedin.LinkedInActivity.class, 10_000);
        LinkedInSignIn.allow(signIn);

        AppRun.idleUntil("profile imported", () -> "Director of Partner Programs".equals(
                ((EditText) pageView(main, PageSetting.class).findViewById(com.ixrodex.aws.R.id.title)).getText().toString()), 15_000);
        assertTrue(signIn.isFinishing());
        View page = pageView(main, PageSetting.class);
        assertEquals("Alicia", ((EditText) page.findViewById(R.id.frist_name)).getText().toString());
        assertEquals("https://www.linkedin.com/in/alicia-archer", ((EditText) page.findViewById(R.id.linkedin_url)).getText().toString());
        page.findViewById(R.id.btn_update).performClick();
        AppRun.idleUntil("saved", () -> "Alicia".equals(StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("firstName").getAsString()), 15_000);
        JsonObject alice = StubServer.get().read(st -> st.userByEmail("alice@example.com"));
        assertEquals("Director of Partner Programs", alice.get("title").getAsString());
        assertEquals("https://www.linkedin.com/in/alicia-archer", alice.get("linkedInURL").getAsString());
    }

    static View pageView(MainActivity main, Class<?> cls) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** Back on the settings of a user with no LinkedIn URL, nothing changed, leaves them. */
    @Test
    public void backWithNothingChangedLeavesTheSettings() {
        MainActivity main = openSettings("bob@example.com", "bob12345");
        main.onBackPressed();
        AppRun.idleUntil("settings left", () -> pageView(main, PageSetting.class) == null, 10_000);
    }

    /** Delete my account, confirmed, removes it on the server and returns to the log-in. */
    @Test
    public void deleteMyAccountRemovesItOnTheServerAndReturnsToLogin() {
        MainActivity main = openSettings("dave@example.com", "dave1234");
        pageView(main, PageSetting.class).findViewById(com.ixrodex.aws.R.id.btn_remove).performClick();
        MeetingPath.confirm();

        AppRun.follow(LoginActivity.class, 15_000);
        assertNull(StubServer.get().read(st -> st.userByEmail("dave@example.com")));
        assertEquals("", SpUtil.getInstance().SP().getString("email", ""));
        assertTrue(main.isFinishing());
    }
}
