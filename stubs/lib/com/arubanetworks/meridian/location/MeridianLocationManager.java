// Stand-in for the Aruba Meridian SDK's MeridianLocationManager (com.arubanetworks.meridian.location.MeridianLocationManager): its update listener type.
package com.arubanetworks.meridian.location;

public final class MeridianLocationManager {

    /** Told of location fixes and of radios the user should turn on. */
    public interface LocationUpdateListener {
        void onLocationUpdate(MeridianLocation location);

        void onLocationError(Throwable error);

        void onEnableBluetoothRequest();

        void onEnableWiFiRequest();

        void onEnableGPSRequest();
    }

    private MeridianLocationManager() {
    }
}
