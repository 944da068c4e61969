/*
 * Singleton for beacon work: it fetches a beacon list as JSON from a remote API through Api,
 * parses it with Gson and caches it in listFromCMS, builds AltBeacon regions, and turns ranging
 * callbacks into an Observable delivered on the main thread. createDefaultRegion gives the region
 * that scanBeaconByRegion expects, because scan results are forwarded only for regions carrying
 * that shared unique id. setMonitorNotifier is separate: it installs a logging monitor that clears
 * beaconsSeen on region exit.
 */
package com.evvitro;

import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.beacon.Api;
import com.cyrozo.ixrodex.beacon.CxBeacon;
import com.cyrozo.ixrodex.http.RespHandler;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class V6Beacon {

    /**
     * Log tag shared by the monitor notifier's messages.
     */
    private static final String TAG = "CxBeacon";
    /**
     * Unique id given to every region from createDefaultRegion, and the only region id whose
     * ranging results scanBeaconByRegion forwards.
     */
    private static final String SEARCH_ANYTHING_UUID = "search_anything";


    private static volatile V6Beacon instance;

    private V6Beacon() {
    }

    /**
     * Checks instance before and after taking the lock, so concurrent first calls construct only
     * one V6Beacon; volatile lets other threads see the finished object.
     */
    public static V6Beacon BC() {
        if (instance == null) {
            synchronized (CxBeacon.class) {
                if (instance == null) {
                    instance = new V6Beacon();
                }
            }
        }
        return instance;
    }


    private Api mApi = new Api();

    /**
     * Starts as an empty immutable list and is replaced by each list that getBeaconListFromCMS
     * emits.
     */
    List<BeaconTo> listFromCMS = Collections.emptyList();

    private Set<Beacon> beaconsSeen = Collections.emptySet();
    private List<Region> mRegions = Collections.emptyList();
    /** The notifier of the latest scanBeaconByRegion call. */
    private RangeNotifier scanNotifier;

    /**
     * The response body is parsed with a TypeToken so that Gson builds a List of BeaconTo and not
     * raw maps; an exception thrown while parsing reaches subscribers as onError instead of a
     * list.
     */
    public Observable<List<BeaconTo>> getBeaconListFromCMS() {
        return mApi.getBeaconUUIDs()
                .map(new Function<RespHandler, List<BeaconTo>>() {
                    @Override
                    public List<BeaconTo> apply(RespHandler respHandler) throws Exception {
                        String json = respHandler.getBody();
                        List<BeaconTo> list = new Gson().fromJson(json, new TypeToken<List<BeaconTo>>() {
                        }.getType());
                        return list;
                    }
                }).doOnNext(new Consumer<List<BeaconTo>>() {
                    @Override
                    public void accept(List<BeaconTo> beaconToList) throws Exception {
                        // Runs only when a subscriber drives the stream, so the cache stays empty
                        // until someone subscribes.
                        listFromCMS = beaconToList;
                    }
                }).doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });

    }


    // returns a region matching any beacon when no uuid is given, otherwise only beacons with that uuid
    public Region createDefaultRegion(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return new Region(SEARCH_ANYTHING_UUID, null, null, null);
        }
        return new Region(SEARCH_ANYTHING_UUID, Identifier.parse(uuid), null, null);
    }


    public Observable<Collection<Beacon>> scanBeaconByRegion(Region region) {
        // The BeaconManager comes from the application object, so every call works on the same
        // shared manager.
        BeaconManager beaconManager = OldIxroDex.getApplication().getBeaconManager();

        beaconManager.getRangedRegions().clear();

        // A RemoteException is printed and returned to the caller as an error.
        try {
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            e.printStackTrace();
            return Observable.error(e);
        }

        // A PublishSubject only passes on items emitted after a subscription, so a subscriber that
        // arrives late misses earlier ranging rounds; each call makes a new subject, and once its
        // notifier is removed by the next call, the older stream gets no more items.
        PublishSubject<Collection<Beacon>> subject = PublishSubject.create();
        // Each call's notifier replaces the previous call's, as its ranged regions are cleared
        // above. Results are forwarded only for regions whose id is the shared one, which every
        // region from createDefaultRegion carries.
        if (scanNotifier != null) beaconManager.removeRangeNotifier(scanNotifier);
        scanNotifier = (beaconList, region1) -> {
            if (SEARCH_ANYTHING_UUID.equals(region1.getUniqueId())) {
                subject.onNext(beaconList);
            }
        };
        beaconManager.addRangeNotifier(scanNotifier);

        // hide() keeps callers from casting back to the subject and emitting into it, and
        // observeOn moves delivery of each batch onto the Android main thread.
        return subject.hide().observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * Replaces the manager's monitor notifier with one whose callbacks log, and which on exit from
     * any region also empties beaconsSeen.
     */
    public void setMonitorNotifier(BeaconManager beaconManager) {
        beaconManager.setMonitorNotifier(new MonitorNotifier() {
            @Override
            public void didEnterRegion(Region region) {
                Log.i(TAG, "I just saw an beacon for the first time!");
            }

            @Override
            public void didExitRegion(Region region) {
                Log.i(TAG, "I no longer see an beacon");
                beaconsSeen.clear(); // as we are out of range of all beacons then do not retain any that we have seen
            }

            @Override
            public void didDetermineStateForRegion(int state, Region region) {
                Log.i(TAG, "I have just switched from seeing/not seeing beacons: " + state);
            }
        });
    }
}
