/*
 * Holds one shared beacon tracker that fetches beacon definitions from the server, turns each into
 * an AltBeacon Region, and ranges and monitors those regions. refreshBeaconIds feeds setBeaconIds,
 * which replaces beaconToList and mRegions, and then calls startRangeNotifier. That method
 * installs fresh notifiers, stops every ranged and monitored region and restarts only those in
 * mRegions. The range notifier reports a beacon to the server when it is new and its RSSI is
 * within a limit taken from beaconToList. beaconsSeen is shared between ranging, which adds to it
 * and clears it from time to time, and region exit, which removes from it, so a beacon is not
 * reported again while it stays in the set.
 */
package com.cyrozo.ixrodex.beacon;

import android.app.Activity;
import android.os.RemoteException;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.notification.NotiFeatureManage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class CxBeacon {

    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    private Api mApi = new Api();
    /**
     * Regions built from beaconToList. Replaced by setBeaconIds and read only when
     * startRangeNotifier restarts ranging.
     */
    private List<Region> mRegions = new ArrayList<Region>();

    /**
     * Beacons already handled; membership relies on Beacon's own equality.
     */
    private HashSet<Beacon> beaconsSeen = new HashSet<>();

    /**
     * volatile so that the double-checked locking in CB() never hands out a partly constructed
     * instance.
     */
    private static volatile CxBeacon instance;
    private static final String TAG = "CxBeacon";
    /**
     * Server-provided beacon definitions, used to look up the RSSI limit for each ranged beacon.
     */
    private List<BeaconTo> beaconToList = new ArrayList<>();

    private CxBeacon() {
    }

    public static class Config {
        private static final String K_ActiviteBeacons = "ActiviteBeacons";
        private static final String K_Toogle = "BeaconToggle";

    }

    public boolean isUseBeaconFearture() {
        return NotiFeatureManage.isUsePromosAndBeaconFearure();
    }

    //Monitor Notifier
    public void setMonitorNotifier(BeaconManager bm) {
        // Replaces any monitor notifier set before; only the exit callback changes state.
        bm.setMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                Log.i(TAG, "I just saw an beacon for the first time!");
            }

            @Override
            public void didExitRegion(Region region) {
                Log.i(TAG, "I no longer see an beacon");
                // A matching seen beacon is dropped from the set, so it will be judged again the
                // next time it is ranged.
                Beacon myBeacon = findBeaconByIDs(region.getId1().toString(), region.getId2().toString(), region.getId3().toString());
                if (myBeacon != null) {
                    beaconsSeen.remove(myBeacon);
                }
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                Log.i(TAG, "I have just switched from seeing/not seeing beacons: " + state);
            }
        });
    }


    //Range Notifier
    public void startRangeNotifier(final BeaconManager bm) {
        // Setup stops when there is no user or the user has beacon messages off. If reading these
        // settings throws, the error is printed and setup continues.
        try {
            User user = OldIxroDex.getApplication().getCurrentUser();
            if (user == null)
                return;
            if (!user.getBeaconMsgToogle()) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        setMonitorNotifier(bm);

        bm.setRangeNotifier(new RangeNotifier() {
            // Counts ranging callbacks for this notifier. It starts at 1 and is replaced along
            // with the notifier on each restart.
            int count = 1;


            @Override
            public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
                count++;
                if (!beacons.isEmpty()) {
                    Log.d(TAG, "there are " + beacons.size() + " nearby");
                }
                // The seen set is emptied now and then so beacons still in range get judged again.
                // The first reset happens on the 150th callback (count 151); later ones come every
                // 151 callbacks after count returns to 0.
                if (count > 150) {
                    count = 0;
                    beaconsSeen.clear();
                }
                for (Beacon beacon : beacons) {
                    //case0: if has seen the same beacon, just don't deal with it
                    if (beaconsSeen.contains(beacon)) {

                    } else {
                        //case1: if find a new beacon
                        beaconsSeen.add(beacon);
                        // The beacon has just been marked seen before the RSSI test. A beacon
                        // judged too far is not retried until the set is cleared or its region is
                        // exited.
                        try {
                            final String beaconID1 = beacon.getId1().toString();
                            final String beaconID2 = beacon.getId2().toString();
                            final String beaconID3 = beacon.getId3().toString();
                            Log.d(TAG, "has seen a new beacon: ************************ ");
                            Log.i(TAG, " beacon: " + beacon.toString() + ", is about "
                                    + beacon.getDistance() + " meters away.");
                            Log.i(TAG, "beaconID1 :" + beaconID1);
                            Log.i(TAG, "beaconID2 :" + beaconID2);
                            Log.i(TAG, "beaconID3 :" + beaconID3);
                            Log.d(TAG, "this beacon Rssi is :  " + beacon.getRssi());
                            Log.d(TAG, "this beacon Rssi Limit from cms is : -"
                                    + findRssiByIDs(beaconID1, beaconID2, beaconID3));


                            // RSSI is in negative dBm, so its absolute value grows with distance.
                            // For example, a server signal of -70 gives a limit of 80: RSSI -75
                            // (75) is sent and -85 (85) is not. An unlisted beacon uses the
                            // default limit of 125.
                            if (Math.abs(beacon.getRssi()) <=
                                    findRssiByIDs(beaconID1, beaconID2, beaconID3)
                            ) {
                                //if this beacon rssi smaller than the server provide one means most likely near the user
                                Log.d(TAG, "device is close to this beacon \uff0csending it to CMS ");
                                // The first identifier is upper-cased before sending; major and
                                // minor are sent as ranged.
                                mApi.sendBeaonUUID(beaconID1.toUpperCase(), beaconID2, beaconID3);
                            } else {

                                Log.d(TAG, "device is still  way from  this beacon,  don't send.");
                            }
                            Log.d(TAG, "end ************************ ");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }//end check if hasSeen


                }
            }
        });

        try {
            // Iterates over copies so that stopping regions cannot change the collection being
            // walked. Every region is stopped before only those in mRegions are restarted.
            for (Region region : new ArrayList<>(bm.getRangedRegions())) {
                bm.stopRangingBeaconsInRegion(region);
            }
            for (Region region : new ArrayList<>(bm.getMonitoredRegions())) {
                bm.stopMonitoringBeaconsInRegion(region);
            }
            for (Region region : mRegions) {
                bm.startRangingBeaconsInRegion(region);
                bm.startMonitoringBeaconsInRegion(region);

            }
        } catch (RemoteException e) {
            // A RemoteException from the beacon service ends the loop at that point and is
            // printed.
            e.printStackTrace();
        }
    }


    /**
     * Finds the entry whose id matches case-insensitively and whose major and minor match exactly,
     * and returns its absolute signal plus a margin of 10. An entry whose comparison throws is
     * skipped, and with no match the limit is 125.
     */
    private int findRssiByIDs(String beaconID1, String beaconID2, String beaconID3) {
        for (BeaconTo b : beaconToList) {
            try {
                if (b.beaconId.toLowerCase().equals(beaconID1.toLowerCase()) &&
                        b.major.equals(beaconID2) &&
                        b.minor.equals(beaconID3)
                ) {

                    return Math.abs(b.beaconSignal) + 10;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        //default
        return 125;
    }


    /**
     * Linear search of beaconsSeen by exact string match on all three identifiers; returns null
     * when none matches.
     */
    private Beacon findBeaconByIDs(String beaconID1, String beaconID2, String beaconID3) {
        for (Beacon b : beaconsSeen) {
            try {
                if (b.getId1().toString().equals(beaconID1)
                        && b.getId2().toString().equals(beaconID2)
                        && b.getId3().toString().equals(beaconID3)) {
                    return b;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    //更新最新的RightBeacon.
    public void refreshBeaconIds() {
        // A successful response body is parsed as a JSON array of BeaconTo. A failed response is
        // ignored, so the current list and ranging stay as they are.
        mApi.getBeaconUUIDs().subscribe(new Observer<RespHandler>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RespHandler respHandler) {
                if (respHandler.IsSuccess()) {
                    String bodyJson = respHandler.getBody();
                    List<BeaconTo> beaconIds = new Gson().fromJson(bodyJson, new TypeToken<List<BeaconTo>>() {
                    }.getType());

                    setBeaconIds(beaconIds);
                    //after receiving different beacons, restart the range notifier
                    startRangeNotifier(OldIxroDex.getApplication().getBeaconManager());

                }

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Copies the given entries into beaconToList and rebuilds mRegions. Ranging keeps using the
     * old regions until startRangeNotifier runs.
     */
    public void setBeaconIds(List<BeaconTo> beaconIds) {
        beaconToList.clear();
        beaconToList.addAll(beaconIds);
        mRegions = initRegions(beaconToList);

    }

    public List<Region> initRegions(List<BeaconTo> beaconToList) {

        List<Region> regions = new ArrayList<>(beaconToList.size());

        for (BeaconTo beaconTo : beaconToList) {
            try {
                // The region id joins beaconId twice, then major and minor; for example, id A,
                // major 1 and minor 2 give AA12.
                String regionID = beaconTo.beaconId + beaconTo.beaconId + beaconTo.major + beaconTo.minor;
                Identifier id = Identifier.parse(beaconTo.beaconId);

                Region region = new Region(
                        regionID,
                        id,
                        Identifier.parse(beaconTo.major),
                        Identifier.parse(beaconTo.minor)
                );
                regions.add(region);

            } catch (Exception e) {
                // An entry whose identifiers fail to parse is printed and left out, so the result
                // may be shorter than the input.
                e.printStackTrace();
            }

        }
        return regions;

    }

    public void checkPermission(Activity activity) {
    }

    public void verifyBluetooth(Activity activity, OnVerifyBluetooth onVerifyBluetooth) {
        // The two literals always differ, so onNext is called at once and the Bluetooth check
        // below does not run.
        if (!"amazon".equals("hpe")) {
            onVerifyBluetooth.onNext();
            return;
        }
        // Each failure path shows a dialog whose dismissal calls onNext. One dialog is for
        // checkAvailability reporting Bluetooth off, the other for the check throwing.
        try {
            if (!BeaconManager.getInstanceForApplication(activity).checkAvailability()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Bluetooth Tips");
                builder.setMessage("Oops! Bluetooth is not enabled, the application will not be able to use some feature, such as \"Find Friends\".");
                builder.setPositiveButton(android.R.string.ok, null);
                builder.setOnDismissListener(di -> onVerifyBluetooth.onNext());
                builder.show();
            } else {
                onVerifyBluetooth.onNext();
            }
        } catch (RuntimeException e) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Bluetooth Tips");
            builder.setMessage("Oops! This device doesn't support Bluetooth, the application will not be able to use some feature, such as \"Find Friends\".");
            builder.setPositiveButton(android.R.string.ok, null);
            builder.setOnDismissListener(di -> onVerifyBluetooth.onNext());
            builder.show();
        }
    }

    public void onRequestPermissionsResult(
            Activity activity,
            int requestCode,
            String permissions[], int[] grantResults) {
    }

    /**
     * Called once Bluetooth verification has finished, whatever its outcome.
     */
    public interface OnVerifyBluetooth {
        void onNext();
    }

    /**
     * Lazily creates the shared instance; the double check means only the first callers take the
     * lock.
     */
    public static CxBeacon CB() {
        if (instance == null) {
            synchronized (CxBeacon.class) {
                if (instance == null) {
                    instance = new CxBeacon();
                }
            }
        }
        return instance;
    }
}
