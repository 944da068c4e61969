// Stand-in for the Aruba Meridian SDK's Directions (com.arubanetworks.meridian.maps.directions.Directions): a route request between placemarks or map points.
package com.arubanetworks.meridian.maps.directions;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.editor.Placemark;
import com.arubanetworks.meridian.internal.data.MapData;

import java.util.Collections;
import java.util.List;

/**
 * calculate tells the listener the request started, reads the app's placemarks from the map
 * service and, on the main looper, answers with one route from the source to the destination when
 * both are known places (a placemark of the app, or a point on one of its maps) on the same map;
 * else with an error. cancel before that answer tells the listener the request was cancelled
 * instead.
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

    private final EditorKey appKey;
    private final DirectionsSource source;
    private final DirectionsDestination destination;
    private final TransportType transportType;
    private final DirectionsRequestListener listener;
    private boolean running;
    private int calculateGeneration;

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
        final int generation = ++calculateGeneration;
        if (listener != null) {
            listener.onDirectionsRequestStart();
        }
        MapData.loadPlacemarks(appKey, new MapData.Callback<List<Placemark>>() {
            @Override
            public void onResult(List<Placemark> placemarks) {
                if (!running || generation != calculateGeneration) {
                    return;
                }
                running = false;
                EditorKey from = mapOf(source.getPlacemarkKey(), source.getMapKey(), placemarks);
                EditorKey to = mapOf(destination.getPlacemarkKey(), destination.getMapKey(), placemarks);
                if (listener == null) {
                    return;
                }
                if (from == null || to == null) {
                    listener.onDirectionsRequestError(new IllegalArgumentException("Unknown place: "
                            + (from == null ? source.getPlacemarkKey() : destination.getPlacemarkKey())));
                } else if (!from.equals(to)) {
                    listener.onDirectionsRequestError(new IllegalArgumentException("No route from map "
                            + from.getId() + " to map " + to.getId()));
                } else {
                    listener.onDirectionsRequestComplete(new DirectionsResponse(
                            Collections.singletonList(new Route(source, destination))));
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!running || generation != calculateGeneration) {
                    return;
                }
                running = false;
                if (listener != null) {
                    listener.onDirectionsRequestError(error);
                }
            }
        });
    }

    /** The map the place lies on: the placemark's, or the given map when it is one of the app's; else null. */
    private EditorKey mapOf(EditorKey placemarkKey, EditorKey mapKey, List<Placemark> placemarks) {
        for (Placemark p : placemarks) {
            EditorKey map = p.getKey().getParent();
            if (placemarkKey != null ? p.getKey().getId().equals(placemarkKey.getId())
                    : mapKey != null && map.getId().equals(mapKey.getId())) {
                return map;
            }
        }
        return null;
    }

    public void cancel() {
        if (!running) {
            return;
        }
        running = false;
        calculateGeneration++;
        if (listener != null) {
            listener.onDirectionsRequestCanceled();
        }
    }

    public boolean isRunning() {
        return running;
    }
}
