// Stand-in for the Aruba Meridian SDK's LocationRequest (com.arubanetworks.meridian.location.LocationRequest): asks once for the indoor location; this build has no positioning, so it answers with an error.
package com.arubanetworks.meridian.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.arubanetworks.meridian.editor.EditorKey;

/**
 * The answer comes on the main looper, as the library's does, unless the request is cancelled
 * first. Indoor positioning needs the venue's beacons and the location service, which this build
 * does not have, so every request ends in onError(NO_PROVIDERS).
 */
public final class LocationRequest {

    public enum ErrorType {
        /** No positioning source can give a fix. */
        NO_PROVIDERS,
        /** No fix arrived in time. */
        TIMEOUT
    }

    public interface LocationRequestListener {
        void onResult(MeridianLocation location);

        void onError(ErrorType errorType);
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final EditorKey appKey;
    private final LocationRequestListener listener;
    private boolean running;
    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            running = false;
            listener.onError(ErrorType.NO_PROVIDERS);
        }
    };

    private LocationRequest(EditorKey appKey, LocationRequestListener listener) {
        this.appKey = appKey;
        this.listener = listener;
    }

    public static LocationRequest requestCurrentLocation(Context context, EditorKey appKey,
            LocationRequestListener listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener must not be null");
        }
        LocationRequest request = new LocationRequest(appKey, listener);
        request.running = true;
        mainHandler.post(request.answer);
        return request;
    }

    public boolean isRunning() {
        return running;
    }

    /** Stops the request; its listener hears nothing more. */
    public void cancel() {
        running = false;
        mainHandler.removeCallbacks(answer);
    }
}
