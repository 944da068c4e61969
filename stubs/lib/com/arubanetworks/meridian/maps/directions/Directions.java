// Stand-in for the Aruba Meridian SDK's Directions (com.arubanetworks.meridian.maps.directions.Directions): a route request; this build has no routing service, so it answers with an error.
package com.arubanetworks.meridian.maps.directions;

import android.os.Handler;
import android.os.Looper;

import com.arubanetworks.meridian.editor.EditorKey;

/**
 * calculate tells the listener the request started, then, on the main looper, that it failed: the
 * routes come from the map service, which this build cannot reach. cancel before that answer tells
 * the listener the request was cancelled instead.
 */
public final class Directions {

    public interface DirectionsRequestListener {
        void onDirectionsRequestStart();

        void onDirectionsRequestError(Throwable tr);

        void onDirectionsRequestComplete(DirectionsResponse response);

        void onDirectionsRequestCanceled();
    }

    public static final class Builder {
        private EditorKey appKey;
        private DirectionsSource source;
        private DirectionsDestination destination;
        private TransportType transportType = TransportType.WALKING;
        private DirectionsRequestListener listener;

        public Builder setAppKey(EditorKey appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setSource(DirectionsSource source) {
            this.source = source;
            return this;
        }

        public Builder setDestination(DirectionsDestination destination) {
            this.destination = destination;
            return this;
        }

        public Builder setTransportType(TransportType transportType) {
            this.transportType = transportType;
            return this;
        }

        public Builder setListener(DirectionsRequestListener listener) {
            this.listener = listener;
            return this;
        }

        public Directions build() {
            if (appKey == null || source == null || destination == null) {
                throw new IllegalStateException("app key, source and destination are required");
            }
            return new Directions(this);
        }
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final EditorKey appKey;
    private final DirectionsSource source;
    private final DirectionsDestination destination;
    private final TransportType transportType;
    private final DirectionsRequestListener listener;
    private boolean running;

    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            running = false;
            if (listener != null) {
                listener.onDirectionsRequestError(
                        new IllegalStateException("Directions are not available: no map service in this build"));
            }
        }
    };

    private Directions(Builder b) {
        appKey = b.appKey;
        source = b.source;
        destination = b.destination;
        transportType = b.transportType;
        listener = b.listener;
    }

    public void calculate() {
        if (running) {
            return;
        }
        running = true;
        if (listener != null) {
            listener.onDirectionsRequestStart();
        }
        mainHandler.post(answer);
    }

    public void cancel() {
        if (!running) {
            return;
        }
        running = false;
        mainHandler.removeCallbacks(answer);
        if (listener != null) {
            listener.onDirectionsRequestCanceled();
        }
    }

    public boolean isRunning() {
        return running;
    }
}
