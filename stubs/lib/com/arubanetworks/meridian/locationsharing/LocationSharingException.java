// Stand-in for the Aruba Meridian SDK's LocationSharingException (com.arubanetworks.meridian.locationsharing.LocationSharingException).
package com.arubanetworks.meridian.locationsharing;

public class LocationSharingException extends Exception {

    public LocationSharingException(String message) {
        super(message);
    }

    public LocationSharingException(String message, Throwable cause) {
        super(message, cause);
    }
}
