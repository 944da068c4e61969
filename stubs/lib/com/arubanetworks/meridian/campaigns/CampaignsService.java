// Stand-in for the Aruba Meridian SDK's CampaignsService (com.arubanetworks.meridian.campaigns.CampaignsService): keeps which app keys are monitored; no beacons are scanned.
package com.arubanetworks.meridian.campaigns;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.requests.MeridianRequest;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Starting adds the app key to the monitored set and stopping empties it. Resetting answers on the
 * main looper, as the library's request does: the listener with null on a key, the error listener
 * without one. No campaign is ever triggered, since nothing scans for beacons.
 */
public final class CampaignsService {

    private static final Set<EditorKey> monitored = new LinkedHashSet<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CampaignsService() {
    }

    public static void startMonitoring(Context context, EditorKey appKey) {
        if (appKey == null) {
            throw new IllegalArgumentException("appKey must not be null");
        }
        synchronized (monitored) {
            monitored.add(appKey);
        }
    }

    /**
     * Stops monitoring for every app key. The flag asks the library to also drop what it kept
     * about shown campaigns; the stand-in keeps nothing more than the monitored set.
     */
    public static void stopMonitoring(Context context, boolean resetCampaigns) {
        synchronized (monitored) {
            monitored.clear();
        }
    }

    public static boolean isMonitoring(EditorKey appKey) {
        synchronized (monitored) {
            return monitored.contains(appKey);
        }
    }

    /** The app keys being monitored, in the order they were started. */
    public static Set<EditorKey> getMonitoredAppKeys() {
        synchronized (monitored) {
            return Collections.unmodifiableSet(new LinkedHashSet<>(monitored));
        }
    }

    /** Forgets the campaigns already shown for appKey, so they may show again. */
    public static void resetAllCampaigns(Context context, final EditorKey appKey,
            final MeridianRequest.Listener<Void> listener, final MeridianRequest.ErrorListener errorListener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (appKey == null) {
                    if (errorListener != null) {
                        errorListener.onError(new IllegalArgumentException("appKey must not be null"));
                    }
                } else if (listener != null) {
                    listener.onResponse(null);
                }
            }
        });
    }
}
