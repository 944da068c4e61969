// Stand-in for the Aruba Meridian SDK's Transaction (com.arubanetworks.meridian.maps.Transaction): markers to add or move, or to remove, in one go.
package com.arubanetworks.meridian.maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Transaction {

    public enum Type {
        /** Adds the markers, or redraws those already on the map. */
        UPDATE,
        /** Takes the markers off the map. */
        REMOVE
    }

    public static final class Builder {
        private Type type = Type.UPDATE;
        private final List<Marker> markers = new ArrayList<>();

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder addMarker(Marker marker) {
            if (marker != null) {
                markers.add(marker);
            }
            return this;
        }

        public int getSize() {
            return markers.size();
        }

        public Transaction build() {
            return new Transaction(type, new ArrayList<>(markers));
        }
    }

    private final Type type;
    private final List<Marker> markers;

    private Transaction(Type type, List<Marker> markers) {
        this.type = type;
        this.markers = Collections.unmodifiableList(markers);
    }

    public Type getType() {
        return type;
    }

    public List<Marker> getMarkers() {
        return markers;
    }
}
