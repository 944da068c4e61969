/*
 * Drives the settings screen end to end against a stub server. openSettings logs in, opens the
 * profile and then settings, and stores the profile activity in a field so that each test can
 * check it after settings close. Each test edits something (form fields, the bio page, the custom
 * profile editor or LinkedIn sign-in), saves it, and then reads the stub server's stored user.
 * Some tests also read the in-app current user or the profile's visible texts. The page and
 * editText helpers locate fragment views and text fields for these steps and are also used as wait
 * conditions.
 */
package com.v6.ui.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixrodex.aws.R;
import com.v6.ui.mec.MecActivity;
import com.v6.ui.profile.ProfileActivity;
import com.v6.utils.CXGlobalTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.MecRun;
import testsupport.ServerTurn;

/** The new UI's settings, opened from my profile, save the profile to the server; my profile shows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Set by openSettings and read after settings have finished, so a test must call openSettings
     * before it touches this field.
     */
    private ProfileActivity profile;

    /** From the start: log in, the meetings list, a tap on its profile row, then Edit Profile. */
    private SettingActivity openSettings() {
        // Each test starts from a fresh login because setUp restarts the server turn and tearDown
        // stops the stub server.
        MecActivity mec = MecRun.logInToMeetings("alice@example.com", "alice123");
        MecRun.tapProfileRow(mec, "Alice Archer");
        // The profile must be followed before Edit Profile is clicked, because the button lives on
        // this activity.
        profile = AppRun.follow(ProfileActivity.class, 10_000);
        profile.findViewById(R.id.btn_edit_profile).performClick();
        return AppRun.follow(SettingActivity.class, 10_000);
    }

    /** The view of the activity's page of the given class. */
    static android.view.View page(SettingActivity settings, Class<?> cls) {
        // Returns the root view of the first attached fragment of that class that has a view, or
        // null when there is none. That lets callers wait for a page to appear (not null) or to go
        // away (null).
        for (android.support.v4.app.Fragment f : settings.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    @Test
    public void savedSettingsReachTheServerAndMyProfile() {
        SettingActivity settings = openSettings();

        ((EditText) settings.findViewById(R.id.edt_job)).setText("Head of Programs");
        ((SwitchCompat) settings.findViewById(R.id.switch_show_phone)).setChecked(false);
        // The job text and the phone switch change only when this button is pressed, so the server
        // checks that follow only hold after the update call.
        settings.findViewById(R.id.btn_update).performClick();

        // The activity finishing is taken as the sign that the save round trip is done; the result
        // code set before finishing is then checked.
        AppRun.idleUntil("saved", settings::isFinishing, 15_000);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        JsonObject alice = StubServer.get().read(st -> st.userByEmail("alice@example.com"));
        assertEquals("Head of Programs", alice.get("title").getAsString());
        assertFalse(alice.get("isPhoneShown").getAsBoolean());
        // Besides the server copy, the in-memory current user must carry the new title, which is
        // what the profile screen reads back.
        assertEquals("Head of Programs", CXGlobalTools.INSTANCE.getCurrentUser().getTitle());
        // The profile behind settings has to refresh on its own; the title only has to appear
        // inside some visible text, not match it exactly.
        AppRun.idleUntil("my profile shows the new title",
                () -> AppRun.visibleTexts(profile).stream().anyMatch(t -> t.contains("Head of Programs")), 10_000);
    }

    /** In the new UI, the bio editor sends the bio; settings come back and my profile shows it. */
    @Test
    public void editedBioReachesTheServerAndMyProfile() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.bio_editor).performClick();
        AppRun.idleUntil("bio editor", () -> page(settings, BioEditorFragment.class) != null, 10_000);
        android.view.View editor = page(settings, BioEditorFragment.class);
        ((EditText) editor.findViewById(R.id.bio_editor)).setText("  Runs the partner summit and the community.  ");
        editor.findViewById(R.id.btn_update).performClick();

        // The bio page going away is the signal that the bio was sent and settings are showing
        // again.
        AppRun.idleUntil("settings again", () -> page(settings, BioEditorFragment.class) == null, 15_000);
        assertEquals("Runs the partner summit and the community.",
                StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("bio").getAsString());
        assertTrue(AppRun.visibleTexts(profile).contains("Runs the partner summit and the community."));

        // left with Back and opened again, settings offer the new bio, and saving them keeps it
        settings.onBackPressed();
        AppRun.idleUntil("settings left", settings::isFinishing, 10_000);
        profile.findViewById(R.id.btn_edit_profile).performClick();
        SettingActivity again = AppRun.follow(SettingActivity.class, 10_000);
        again.findViewById(R.id.bio_editor).performClick();
        AppRun.idleUntil("bio editor", () -> page(again, BioEditorFragment.class) != null, 10_000);
        assertEquals("Runs the partner summit and the community.",
                ((EditText) page(again, BioEditorFragment.class).findViewById(R.id.bio_editor)).getText().toString());
        // Backing out of the bio editor returns to the settings page without sending anything, so
        // the save below sends the full settings form.
        again.onBackPressed();
        AppRun.idleUntil("settings page", () -> page(again, BioEditorFragment.class) == null, 10_000);
        again.findViewById(R.id.btn_update).performClick();
        AppRun.idleUntil("saved", again::isFinishing, 15_000);
        // The settings save must not overwrite the bio with an older value; the stored bio has to
        // stay the trimmed text.
        assertEquals("Runs the partner summit and the community.",
                StubServer.get().read(st -> st.userByEmail("alice@example.com")).get("bio").getAsString());
    }

    /** In the new UI, the custom profile editor, opened from settings, sends the edited field. */
    @Test
    public void customProfileFieldReachesTheServer() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_customer_detail).performClick();
        CustomProfileEditorActivity editor = AppRun.follow(CustomProfileEditorActivity.class, 10_000);
        AppRun.idleUntil("fields", () -> editText(editor.findViewById(R.id.layout_customer_detail)) != null, 10_000);
        editText(editor.findViewById(R.id.layout_customer_detail)).setText("Edge computing");
        editor.findViewById(R.id.btn_update).performClick();

        AppRun.idleUntil("saved", editor::isFinishing, 15_000);
        com.google.gson.JsonObject field = StubServer.get().read(st -> st.userByEmail("alice@example.com"))
                .getAsJsonArray("customProfile").get(0).getAsJsonObject().getAsJsonArray("fields").get(0).getAsJsonObject();
        assertEquals("cp1", field.get("id").getAsString());
        assertEquals("Edge computing", field.get("value").getAsString());
    }

    /** In the new UI, LinkedIn sign-in from settings keeps the LinkedIn session, returns to settings and fills the form. */
    @Test
    public void linkedInSignInReturnsToSettingsSignedIn() throws Exception {
        testsupport.LinkedInSignIn.routeToStandIn();
        try {
            SettingActivity settings = openSettings();
            settings.findViewById(R.id.btn_link).performClick();
            AppRun.idleUntil("sign-in page", () -> page(settings, LinkedInLoginFragment.class) != null, 10_000);
            testsupport.LinkedInSignIn.allow(settings);

            AppRun.idleUntil("settings again", () -> page(settings, LinkedInLoginFragment.class) == null, 15_000);
            assertTrue(ixrodex.socialtools.linkedin.LinkedinCore.Companion.isLogin());
            // A request under this people path in the stub log shows the app fetched the member
            // after sign-in, which is where the form values below come from.
            assertTrue(StubServer.get().requestLog().toString().contains("GET /v1/people/"));

            // the member fills the form; saving sends the member's LinkedIn URL
            assertEquals("Alicia", ((EditText) settings.findViewById(R.id.edt_firstName)).getText().toString());
            assertEquals("Director of Partner Programs", ((EditText) settings.findViewById(R.id.edt_job)).getText().toString());
            settings.findViewById(R.id.btn_update).performClick();
            AppRun.idleUntil("saved", settings::isFinishing, 15_000);
            JsonObject alice = StubServer.get().read(st -> st.userByEmail("alice@example.com"));
            assertEquals("Alicia", alice.get("firstName").getAsString());
            // The saved form carries the member's LinkedIn profile URL along with the name taken
            // from LinkedIn.
            assertEquals("https://www.linkedin.com/in/alicia-archer", alice.get("linkedInURL").getAsString());
        } finally {
            testsupport.LinkedInSignIn.reset();
        }
    }

    /** The first text field under the view. */
    static EditText editText(android.view.View v) {
        // Depth-first, in child order: returns the first EditText in or under the view, or null
        // when there is none or the view is null.
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
