package com.v6.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.ixrodex.aws.R;
import com.v6.ui.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.Community;
import testsupport.MeetingPath;
import testsupport.ServerTurn;

/** News preferences, from the community's profile icon: regions, then topics; the feed reloads. */
@RunWith(RobolectricTestRunner.class)
public class SelRegionFragmentTest {

    @Before
    public void setUp() {
        ServerTurn.start();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** The view of the activity's page of the given class, or null. */
    static View page(ProfileActivity a, Class<?> cls) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null && f.isVisible()) return f.getView();
        }
        return null;
    }

    /** The title bar's photo of the home screen (its view has no id: reached through the screen's binding). */
    static View photoIcon(HomeActivity home) {
        try {
            java.lang.reflect.Field f = HomeActivity.class.getDeclaredField("activityHomeBinding");
            f.setAccessible(true);
            return ((com.cyrozo.ixrodex.databinding.V6ActivityHomeBinding) f.get(home)).include.iconPhoto;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The community's home, then my profile from its title-bar photo, then Edit Preferences. */
    static ProfileActivity openPreferences(HomeActivity home) {
        photoIcon(home).performClick();
        ProfileActivity profile = AppRun.follow(ProfileActivity.class, 10_000);
        AppRun.idleUntil("edit preferences", () -> profile.findViewById(R.id.btn_edit_preference).isShown(), 10_000);
        profile.findViewById(R.id.btn_edit_preference).performClick();
        return profile;
    }

    @Test
    public void chosenRegionsAndTopicsReachTheServerAndTheFeedReloads() {
        HomeActivity home = MeetingPath.open("alice@example.com", "alice123", "Partner Community", HomeActivity.class);
        ProfileActivity profile = openPreferences(home);
        AppRun.idleUntil("regions", () -> page(profile, SelRegionFragment.class) != null, 10_000);
        Community.tap(Community.findText(profile, "Europe", 10_000));
        page(profile, SelRegionFragment.class).findViewById(R.id.btn_next).performClick();

        AppRun.idleUntil("topics", () -> page(profile, SelPreferFragment.class) != null, 10_000);
        // the first entry, "All", shows the app's own picture
        android.widget.ImageView all = page(profile, SelPreferFragment.class).findViewById(R.id.background);
        AppRun.idleUntil("the All picture", () -> all.getDrawable() != null, 10_000);
        Community.tap(Community.findText(profile, "Networking", 10_000));
        int before = StubServer.get().requestLog().size();
        page(profile, SelPreferFragment.class).findViewById(R.id.btn_next).performClick();

        AppRun.idleUntil("saved", profile::isFinishing, 15_000);
        JsonObject prefer = StubServer.get().read(st -> st.userByEmail("alice@example.com").getAsJsonObject("prefer"));
        assertEquals("[\"r1\",\"r2\"]", prefer.get("region").toString());
        assertEquals("[\"f3\"]", prefer.get("filters").toString());
        // the feed listens for the change and asks for the news again
        AppRun.idleUntil("feed reloaded", () -> {
            List<String> log = StubServer.get().requestLog();
            return log.subList(before, log.size()).stream().anyMatch(r -> r.contains("/m/news/?"));
        }, 15_000);
        assertTrue(StubServer.get().requestLog().subList(before, StubServer.get().requestLog().size()).toString()
                .contains("/m/update-preferences/"));
    }
}
