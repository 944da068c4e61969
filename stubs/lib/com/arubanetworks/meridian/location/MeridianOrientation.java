// Stand-in for the Aruba Meridian SDK's MeridianOrientation (com.arubanetworks.meridian.location.MeridianOrientation): the device's heading.
package com.arubanetworks.meridian.location;

public class MeridianOrientation {

    private final float angle;

    /** angle in degrees clockwise from the map's up. */
    public MeridianOrientation(float angle) {
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }
}
