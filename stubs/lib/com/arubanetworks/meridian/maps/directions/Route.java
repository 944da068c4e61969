// Stand-in for the Aruba Meridian SDK's Route (com.arubanetworks.meridian.maps.directions.Route): a computed path between two places.
package com.arubanetworks.meridian.maps.directions;

import java.io.Serializable;

public class Route implements Serializable {

    private static final long serialVersionUID = 1L;

    private final DirectionsSource source;
    private final DirectionsDestination destination;

    public Route(DirectionsSource source, DirectionsDestination destination) {
        this.source = source;
        this.destination = destination;
    }

    public DirectionsSource getSource() {
        return source;
    }

    public DirectionsDestination getDestination() {
        return destination;
    }
}
