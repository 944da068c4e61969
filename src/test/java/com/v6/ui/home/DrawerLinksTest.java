/*
 * Checks that each community drawer link starts the right screen by looking at the intent the app
 * asks Android to start. tapAndFollow first drains any intents left from earlier steps, then opens
 * the drawer, taps the view and waits for the next started intent. screen turns an intent into a
 * class name or, for implicit intents, an action. The test waits for three menu rows and checks
 * the Podcasts, Partner Portal, admin and playlist links, the hidden digital transformation row,
 * and the support mail intent.
 */
package com.v6.ui.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.WebActivity;
import com.v6.ui.notification.admin.AdminOptionsActivity;
import com.v6.ui.podcast.ui.PodcastActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.Community;

/** The community drawer's links other than Saved Items (that one is in SavedActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class DrawerLinksTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /** Opens the drawer, taps the view and returns what the app asked Android to start. */
    private static Intent tapAndFollow(HomeActivity home, java.util.function.Supplier<View> v) {
        // Draining the queue of started intents first means the wait below can only see an intent
        // started by this tap.
        while (AppRun.nextStarted() != null) {
            // drop what earlier steps started
        }
        CommunityRun.openDrawer(home);
        CommunityRun.tapShown(v.get());
        // A one-element array lets the lambda record the intent it polled, since a lambda cannot
        // assign to a local variable.
        Intent[] next = new Intent[1];
        AppRun.idleUntil("a screen started", () -> (next[0] = AppRun.nextStarted()) != null, 10_000);
        return next[0];
    }

    private static String screen(Intent i) {
        // Explicit intents name their target class; implicit ones, such as the support mail, have
        // no component, so the action is returned instead.
        return i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void drawerLinksOpenTheirScreens() {
        HomeActivity home = Community.open();
        ViewGroup menu = home.findViewById(R.id.navigation_menu);
        // The menu rows come from the server, so finding them by text waits until all three have
        // been added.
        AppRun.idleUntil("drawer rows", () -> menu.getChildCount() == 3, 10_000);

        assertEquals(PodcastActivity.class.getName(), screen(tapAndFollow(home, () -> Community.find(menu, "Podcasts"))));
        Intent portal = tapAndFollow(home, () -> Community.find(menu, "Partner Portal"));
        assertEquals(WebActivity.class.getName(), screen(portal));
        // The portal opens in the in-app web screen, with its address passed somewhere in the
        // extras; the test checks the whole extras string rather than a single key.
        assertEquals(true, portal.getExtras().toString().contains("http://localhost/portal"));

        assertEquals(AdminOptionsActivity.class.getName(), screen(tapAndFollow(home, () -> home.findViewById(R.id.admin_item))));
        assertEquals(PodcastActivity.class.getName(), screen(tapAndFollow(home, () -> home.findViewById(R.id.playlist_item))));
        // This drawer row is hidden for this user, so it is checked for GONE rather than tapped.
        assertEquals(View.GONE, home.findViewById(R.id.digital_transformation).getVisibility());

        Intent support = tapAndFollow(home, () -> home.findViewById(R.id.contact_support));
        // Support opens a mail app through ACTION_SENDTO with a mailto address and a fixed
        // subject, not an activity of the app.
        assertEquals(Intent.ACTION_SENDTO, support.getAction());
        assertEquals("mailto:support@events.example", support.getDataString());
        assertEquals("CX App Support", support.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
