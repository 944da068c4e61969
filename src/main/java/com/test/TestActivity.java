/*
 * Debug screen for beacon scanning, crash reporting and the other test screens. onCreate tags the
 * Crashlytics session with the current user, then checks location permission. Only once permission
 * is held is the layout inflated and the buttons wired, so the binding stays null until then. One
 * button lists beacons fetched from the CMS; another scans for a typed UUID, keeps beacons
 * matching a typed minor, sorts them by signal strength and prints their details.
 */
package com.test;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import com.evvitro.BeaconTo;
import com.evvitro.V6Beacon;
import com.crashlytics.android.Crashlytics;
import com.ixrodex.aws.R;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.databinding.ActivityTestBeaconBinding;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.util.Comparator;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;

public class TestActivity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult to recognise this screen's location
     * request.
     */
    private static final int RC_PERM = 2330;
    ActivityTestBeaconBinding mActivityTestBeaconBinding;
    /**
     * Shared report buffer for the local scan: replaced at the start of each non-empty scan
     * result, filled by the per-beacon step, then written to the output view.
     */
    StringBuilder beaconAreaStr = new StringBuilder();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Crashlytics.log(Log.INFO, "CXTest", "you are in the Test Activity1");
        Crashlytics.setUserIdentifier(CXGlobalTools.INSTANCE.getCurrentUser().getUserId());
        Crashlytics.setString("last_UI_action", "go_TestActivity");
        checkPermissions();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TestActivity.class);
        context.startActivity(starter);
    }

    private void onLocationPermissionGranted(){
        // Inflating here rather than in onCreate means every binding use below, including
        // addLogLn, needs permission to have been granted first.
        mActivityTestBeaconBinding = DataBindingUtil.setContentView(this, R.layout.activity_test_beacon);
        mActivityTestBeaconBinding.btnTimeTest.setOnClickListener(v -> TimeZoneTestActivity.start(v.getContext()));
        mActivityTestBeaconBinding.btnCampaignTest.setOnClickListener(v -> {});
        mActivityTestBeaconBinding.btnTestNotification.setOnClickListener(v -> startActivity(new Intent(this, NotificationUiActivity.class)));
        mActivityTestBeaconBinding.btnTestCrash.setOnClickListener(v -> Crashlytics.getInstance().crash());
        mActivityTestBeaconBinding.btnRemote.setOnClickListener(v -> {
            addLogLn("start get list from cms ...");
            // Each fetched beacon's UUID, major and minor are appended to the log, separated by a
            // row of asterisks.
            V6Beacon.BC().getBeaconListFromCMS()
                    .subscribe(beaconTos -> {
                        addLogLn("result from cms :");
                        for (BeaconTo beaconBo : beaconTos) {
                            addLogLn("UUID :" + beaconBo.beaconId);
                            addLogLn("major :" + beaconBo.major);
                            addLogLn("minor :" + beaconBo.minor);
                            addLogLn("**************************************************");
                        }
                        addLogLn("start scan above Beacons ....");

                    }, Throwable::printStackTrace);
        });

        mActivityTestBeaconBinding.btnLocal.setOnClickListener(v -> {
            addLogLn("start scan all nearby beacons ...");
            // The region is built from the UUID typed into the custom field.
            Region allBeaconsRegion = V6Beacon.BC().createDefaultRegion(mActivityTestBeaconBinding.customUuid.getText().toString().trim());
            // Empty scan results are dropped. For the rest, the header counts every beacon in the
            // result before the minor filter, so it can exceed the number of entries listed.
            V6Beacon.BC().scanBeaconByRegion(allBeaconsRegion)
                    .filter(beacons -> beacons.size()!=0)
                    .doOnNext(beacons -> {
                        beaconAreaStr = new StringBuilder();
                        beaconAreaStr.append("near by found ").append(beacons.size()).append("beacons: ").append("\n");
                    })
                    .flatMap(beacons -> Observable.fromIterable(beacons)
                            .sorted(getBeaconComparator())
                            .filter(getBeaconPredicate())
                            .doOnNext(beacon -> {
                                // Reached once per beacon after sorting by ascending RSSI and
                                // keeping only the typed minor; each adds a block of its ids,
                                // address, RSSI, distance and transmit power.
                                beaconAreaStr.append("*************\n");
                                beaconAreaStr.append("UUID").append(":").append(beacon.getId1().toString()).append("\n");
                                beaconAreaStr.append("major").append(":").append(beacon.getId2().toString()).append("\n");
                                beaconAreaStr.append("minor").append(":").append(beacon.getId3().toString()).append("\n");
                                beaconAreaStr.append("BluetoothAddress").append(":").append(beacon.getBluetoothAddress()).append("\n");
                                beaconAreaStr.append("Rssi").append(":").append(beacon.getRssi()).append("\n");
                                beaconAreaStr.append("Distance").append(":").append(beacon.getDistance()).append("\n");
                                beaconAreaStr.append("TxPower").append(":").append(beacon.getTxPower()).append("\n");
                                beaconAreaStr.append("*************\n");
                            }).toList().toObservable())
                    .doOnComplete(()->{
                        addLogLn("scanBeaconByRegion doOnComplete");
                    })
                    .subscribe(beacons -> {
                        // toList gathers one list per scan result, so the whole buffer is shown
                        // once that result's beacons are all appended.
                        beacon_output(beaconAreaStr.toString());
                    }, Throwable::printStackTrace);
        });

    }

    public void beaconOutputBuilder() {
    }

    @NonNull
    private Predicate<Beacon> getBeaconPredicate() {
        try {
            return beacon -> {
                String beaconMinor = beacon.getId3().toString();
                String minor = mActivityTestBeaconBinding.customMinor.getText().toString().trim();
                return minor.equals(beaconMinor);
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        return beacon -> true;
    }

    @NonNull
    private Comparator<Beacon> getBeaconComparator() {
        // Orders by RSSI ascending, so the weakest signal comes first: RSSIs -60, -80, -70 sort to
        // -80, -70, -60.
        return (beacon, anotherBeacon) -> {
            if (beacon.getRssi() > anotherBeacon.getRssi()) {
                return 1;
            } else if (beacon.getRssi() == anotherBeacon.getRssi()) {
                return 0;
            } else {
                return -1;
            }
        };
    }

    public void addLogLn(String log){
      // Rebuilds the whole log text each call, putting a newline before the new entry, so the
      // first entry follows an empty line.
      String s =   mActivityTestBeaconBinding.log.getText().toString() + "\n";
      s = s+log;
      mActivityTestBeaconBinding.log.setText(s);
    }
    public void beacon_output(String log){
        // Replaces, rather than appends to, the scan output.
        mActivityTestBeaconBinding.beaconOutput.setText(log);
    }


    private void checkPermissions() {
        // Below Android 6.0 hasPermission always reports granted, so that path goes straight to
        // the granted screen.
        if (!canAccessLocation()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION}, RC_PERM);
            }
        } else {
            onLocationPermissionGranted();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean canAccessLocation() {
        return (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) && hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean hasPermission(String perm) {
        // Runtime permission checks exist only from API 23; earlier versions grant at install
        // time.
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                PackageManager.PERMISSION_GRANTED == checkSelfPermission(perm));
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        if (requestCode == RC_PERM) {
            // Re-checks the actual permissions instead of reading grantResults, so both fine and
            // coarse must now be held; otherwise only a toast appears and the layout stays
            // uninflated.
            if (canAccessLocation()) {
                onLocationPermissionGranted();
            } else {
                Toast.makeText(getBaseContext(), "Location can not work", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
