/*
 * Checks two rules of the news preferences flow against the stub server. skipRegion writes the
 * IS_USE_SKIP_REGION flag on the AppConfig.INSTANCE singleton through reflection, and tearDown
 * always puts it back to false, because that object lives on across tests. With the step skipped,
 * the topics page comes first and the saved preference holds every region and content type; with
 * it shown, clearing the only chosen region keeps the region page open, shows a dialog and sends
 * no update. Navigation reuses SelRegionFragmentTest's helpers.
 */
package com.v6.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.Community;
import testsupport.MeetingPath;
import testsupport.ServerTurn;

/** News preferences rules: the region step as AppConfig says, and a region needed when it is shown. */
@RunWith(RobolectricTestRunner.class)
public class PreferVMRulesTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the next test always starts with the region step shown.
        skipRegion(false);
        StubServer.stop();
    }

    /** Sets AppConfig's IS_USE_SKIP_REGION, as a build that skips the region step has it. */
    private static void skipRegion(boolean skip) {
        try {
            // getDeclaredField sees only fields declared on that exact class, so the lookup names
            // BasicAppConfig, and the value is then written on the AppConfig.INSTANCE object.
            java.lang.reflect.Field f = com.v6.utils.BasicAppConfig.class.getDeclaredField("IS_USE_SKIP_REGION");
            // Lets the write go through even if the field is not public.
            f.setAccessible(true);
            f.setBoolean(AppConfig.INSTANCE, skip);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test at once instead of letting it run with the flag
            // unchanged.
            throw new AssertionError(e);
        }
    }

    private static ProfileActivity openPreferences() {
        HomeActivity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        return SelRegionFragmentTest.openPreferences(home);
    }

    @Test
    public void regionStepSkippedSendsEveryRegionAndContentType() {
        skipRegion(true);
        ProfileActivity profile = openPreferences();
        AppRun.idleUntil("topics", () -> SelRegionFragmentTest.page(profile, SelPreferFragment.class) != null, 10_000);
        // With the step skipped, no region page is visible at all.
        assertNull(SelRegionFragmentTest.page(profile, SelRegionFragment.class));
        Community.findText(profile, "Networking", 10_000);
        SelRegionFragmentTest.page(profile, SelPreferFragment.class).findViewById(R.id.btn_next).performClick();

        AppRun.idleUntil("saved", profile::isFinishing, 15_000);
        JsonObject prefer = StubServer.get().read(st -> st.userByEmail("alice@example.com").getAsJsonObject("prefer"));
        // The stored lists are compared as JSON text, so both content and order count: every
        // region and all four content types are expected.
        assertEquals("[\"r1\",\"r2\"]", prefer.get("region").toString());
        assertEquals("[\"t1\",\"t2\",\"t3\",\"t4\"]", prefer.get("contentTypes").toString());
    }

    @Test
    public void noRegionChosenStaysOnTheRegionStep() {
        ProfileActivity profile = openPreferences();
        AppRun.idleUntil("regions", () -> SelRegionFragmentTest.page(profile, SelRegionFragment.class) != null, 10_000);
        // alice has North America chosen: a tap takes it off
        Community.tap(Community.findText(profile, "North America", 10_000));
        SelRegionFragmentTest.page(profile, SelRegionFragment.class).findViewById(R.id.btn_next).performClick();
        AppRun.idleFor(300);

        // After the pause the topics page must still be absent; the region page has not given way.
        assertTrue(AppRun.visibleTexts(profile).toString(), SelRegionFragmentTest.page(profile, SelPreferFragment.class) == null);
        android.app.Dialog dialog = MeetingPath.lastDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Community.texts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("You must select a region")));
        // No preferences update appears in the request log, so the check stops the flow before any
        // request is sent.
        assertFalse(StubServer.get().requestLog().toString().contains("/m/update-preferences/"));
    }
}
