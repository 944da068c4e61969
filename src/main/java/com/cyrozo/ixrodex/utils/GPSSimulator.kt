package com.cyrozo.ixrodex.utils

import android.content.Context
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.location.LocationProvider
import android.os.Bundle
import android.os.SystemClock
import android.util.Log

/**
 * This class is used to set the mock GPS location dynamically
 */
class GPSSimulator(
    val context: Context, longitude: Double = -121.93257,
    latitude: Double = 37.411592
) {
    // Attribute
    private val bundle = Bundle()                   // setTestProviderStatus() needs this
    public var mlocation: Location                          // The location will be updated every 1 second in
                                                // a thread
    private var mbUpdate = true                     // Used as terminate flag of the update thread
    /**
     * Updates per direction. The first leg is 49 steps because loopCnt is decremented before the
     * check. That is 49 * 0.000008 = 0.000392 degrees, and every later leg is 50 steps.
     */
    private val circle = 50                         // Cycle time before direction conversion

    private var loopCnt = circle
    private var testData: Double = 0.0

    // Indicate the direction of increase or decrease
    // if true, increase 0.000008 every cycle
    // if false, decrease 0.000008 every cycle
    private var revert = true

    private var longitudeTemp = longitude
    private var latitudeTemp = latitude

    /**
     * Only the provider is set here. The starting coordinates are applied on the first loop pass,
     * which moves them one step, so until then latitude and longitude are the Location defaults.
     */
    init {
        // Start the default location
        mlocation = Location(LocationManager.GPS_PROVIDER)
    }

    /**
     * Starts a new thread on each call. mbUpdate is never set back to true, so after
     * stopMockLocation a later call on the same instance exits at once.
     */
    fun asynTaskUpdateCallBack() {
        Thread(Runnable {
            while (mbUpdate) {
                if (loopCnt > 0) {
                    loopCnt--
                }

                if (loopCnt == 0) {
                    revert = !revert
                    loopCnt = circle
                }

                if (revert) {
                    longitudeTemp += 0.000008
                    latitudeTemp += 0.000008
                } else {
                    longitudeTemp -= 0.000008
                    latitudeTemp -= 0.000008
                }
                mlocation.longitude = longitudeTemp
                mlocation.latitude = latitudeTemp
                mlocation.altitude = 0.0
                mlocation.time = System.currentTimeMillis()
                mlocation.bearing = 0.0002f
                mlocation.speed = 0.00002f
                mlocation.accuracy = 0.0002f
                // This same bundle is passed as status extras and attached as location extras.
                bundle.putLong("com.phunware.location.LocationExtras.FloorId", 298599)
                mlocation.extras = bundle
                try {
                    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    // setTestProviderLocation rejects a Location without time and elapsed realtime
                    // nanos, so both are set on every pass.
                    mlocation.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    locationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE, bundle, System.currentTimeMillis())
                    locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, mlocation)
                    // Sleep 1 second before the next update
                    Thread.sleep(1000)
                } catch (e: Exception) {
                    // Any failure ends the thread for good. This includes a SecurityException, the
                    // provider being removed by stopMockLocation, or an interrupt during sleep.
                    e.printStackTrace()
                    break
                }
            }
        }).start()
    }

    /**
     * This method will add a mock test provider to the LocationManager
     * This method is used to open the simulator
     */
    fun openLocationSimulator(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A disabled GPS provider returns false before any test provider is added.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return false
        }
        try {
            // The flags are network, satellite, cell, cost and altitude set to false, then speed
            // and bearing set to true. A SecurityException is thrown when the app is not the
            // selected mock location app; it is caught below.
            locationManager.addTestProvider(
                LocationManager.GPS_PROVIDER,
                false,
                false,
                false,
                false,
                false,
                true,
                true,
                Criteria.POWER_LOW,
                Criteria.ACCURACY_FINE
            )
            locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true)
            locationManager.setTestProviderStatus(
                LocationManager.GPS_PROVIDER,
                LocationProvider.AVAILABLE,
                null,
                System.currentTimeMillis()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }

        return true
    }

    /**
     * This method will remove all test providers and terminate the location update thread
     * This method is used to close the simulator
     */
    fun stopMockLocation() {
        // Cleared first so the loop stops at its next check, even if it is sleeping now.
        mbUpdate = false
        val locationManager = context
                .getSystemService(Context.LOCATION_SERVICE) as LocationManager
        try {
            // Failures, such as the provider never having been added, are only logged.
            locationManager.clearTestProviderEnabled(LocationManager.GPS_PROVIDER)
            locationManager.removeTestProvider(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            Log.e("GPS", e.toString())
        }
    }
}
