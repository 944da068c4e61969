/*
 * Checks how the map screen reacts to the room it is opened for. With location permissions granted
 * and the app key set, each test opens the map from a plain activity and waits for the map
 * fragment and its placemarks. A room that is a placemark leads on to the start-point search
 * screen. A room that is not a placemark leaves the map with no route and starts no other screen.
 */
package valronor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.maps.MapFragment;
import com.arubanetworks.meridian.maps.MapView;
import com.cyrozo.ixrodex.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import testsupport.AppRun;

/** The map opened for a room routes to the placemark whose id is the room's; other rooms open the map alone. */
@RunWith(RobolectricTestRunner.class)
public class MeridianRoomLookupTest {

    private Application app;

    @Before
    public void setUp() {
        AppRun.startServer();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The app key is set on the companion before openMap starts any map screen.
        MeridianActivity.Companion.setAppKey(EditorKey.forApp("harbor-venue"));
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    /**
     * Starts the map screen for the level and room, with the last two start arguments null. It
     * waits up to 10,000 ms for the fragment in R.id.container and again for at least one
     * placemark, then returns the fragment's map view.
     */
    private MapView openMap(String roomId) {
        // opened from another screen, as the agenda and the sponsors do
        android.app.Activity from = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        MeridianActivity.Companion.startActivity(from, "harbor-level-1", roomId, null, null);
        MeridianActivity map = AppRun.follow(MeridianActivity.class, 10_000);
        AppRun.idleUntil("map fragment", () -> map.getSupportFragmentManager().findFragmentById(R.id.container) != null, 10_000);
        MapView view = ((MapFragment) map.getSupportFragmentManager().findFragmentById(R.id.container)).getMapView();
        // Waiting for placemarks means the room lookup has loaded data to match the room id
        // against.
        AppRun.idleUntil("placemarks", () -> !view.getPlacemarks().isEmpty(), 10_000);
        return view;
    }

    @Test
    public void aRoomOnTheMapAsksWhereTheRouteStarts() {
        openMap("room3");
        // no indoor position in this build: the start is searched
        AppRun.follow(MarkSearchActivity.class, 10_000);
    }

    @Test
    public void aRoomNotOnTheMapOnlyShowsTheMap() {
        MapView view = openMap("room9");
        // Six placemarks load and none of them has the id room9.
        assertEquals(6, view.getPlacemarks().size());
        // Idling for 500 ms gives any routing step time to start a screen before the test checks
        // that none did.
        AppRun.idleFor(500);
        assertNull(AppRun.nextStarted());
        assertNull(view.getRoute());
    }
}
