package valronor.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.arubanetworks.meridian.maps.MapFragment;
import com.arubanetworks.meridian.maps.MapView;
import com.arubanetworks.meridian.maps.directions.Route;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;
import testsupport.AppRun;
import testsupport.CommunityRun;
import testsupport.MeetingPath;

/** With no indoor position, the map for a sponsor's room has the user search the start, then draws the route. */
@RunWith(RobolectricTestRunner.class)
public class MarkSearchActivityTest {

    @Before
    public void setUp() {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        StubServer.stop();
    }

    @Test
    public void searchedStartGivesTheRouteToTheRoom() {
        Activity main = MeetingPath.open("alice@example.com", "alice123", "Harbor Conference Center", MainActivity.class);
        // the user allows the location permission the map asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // drawer() taps this row once the drawer is open. The wait makes sure the row is visible
        // and already has its click listener, so the tap has an effect.
        AppRun.idleUntil("drawer row", () -> {
            View row = main.findViewById(R.id.innovation_zone);
            return row != null && row.getVisibility() == View.VISIBLE && row.hasOnClickListeners();
        }, 10_000);
        MeetingPath.drawer(main, R.id.innovation_zone);
        AppRun.idleUntil("sponsor groups", () -> AppRun.visibleTexts(main).contains("Innovation Zone"), 10_000);
        MeetingPath.click(main, "Innovation Zone");
        AppRun.idleUntil("map button", () -> {
            View go = main.findViewById(R.id.btn_go);
            return go != null && go.isShown();
        }, 10_000);
        CommunityRun.tapShown(main.findViewById(R.id.btn_go));
        MeridianActivity map = AppRun.follow(MeridianActivity.class, 10_000);

        // No tap opens the search screen here. The test only waits for it to follow the map
        // screen.
        Activity search = AppRun.follow(MarkSearchActivity.class, 15_000);
        ((EditText) search.findViewById(R.id.edit_search)).setText("hall");
        AppRun.idleUntil("results", () -> AppRun.visibleTexts(search).contains("Hall A"), 10_000);
        MeetingPath.click(search, "Hall A");
        AppRun.idleUntil("start picked", search::isFinishing, 10_000);
        // The search screen's result is fed into the map by hand, with the search's own intent as
        // the request. Without this, the map never gets the picked start and no route is drawn.
        shadowOf(map).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        MapView mapView = ((MapFragment) map.getSupportFragmentManager().findFragmentById(R.id.container)).getMapView();
        AppRun.idleUntil("route", () -> mapView.getRoute() != null, 10_000);
        Route route = mapView.getRoute();
        // The route must start at the placemark picked from the search results and end at the
        // room, compared by placemark key id.
        assertEquals("room1", route.getSource().getPlacemarkKey().getId());
        assertEquals("room2", route.getDestination().getPlacemarkKey().getId());
    }
}
