// Stand-in for the Aruba Meridian SDK's TransportType (com.arubanetworks.meridian.maps.directions.TransportType).
package com.arubanetworks.meridian.maps.directions;

public enum TransportType {
    WALKING
}
