// Stand-in for the Aruba Meridian SDK's DirectionsResponse (com.arubanetworks.meridian.maps.directions.DirectionsResponse): the routes found.
package com.arubanetworks.meridian.maps.directions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DirectionsResponse {

    private final List<Route> routes;

    public DirectionsResponse(List<Route> routes) {
        this.routes = routes == null ? Collections.<Route>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(routes));
    }

    public List<Route> getRoutes() {
        return routes;
    }
}
