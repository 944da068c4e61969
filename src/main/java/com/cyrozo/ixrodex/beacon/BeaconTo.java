package com.cyrozo.ixrodex.beacon;

/**
 * One beacon of the server's beacon list (/m/beaconDataList/), read by Gson: the uuid, major and
 * minor that identify it, and the signal strength (negative dBm) at which the device counts as
 * near it.
 */
public class BeaconTo {
    public String beaconId;
    public String major;
    public String minor;
    public int beaconSignal;
}
