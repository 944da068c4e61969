// Stand-in for the Aruba Meridian SDK's DirectionsDestination (com.arubanetworks.meridian.maps.directions.DirectionsDestination): a placemark, or a point on a map.
package com.arubanetworks.meridian.maps.directions;

import android.graphics.PointF;

import com.arubanetworks.meridian.editor.EditorKey;

import java.io.Serializable;

public final class DirectionsDestination implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EditorKey placemarkKey;
    private final EditorKey mapKey;
    private final float x;
    private final float y;

    private DirectionsDestination(EditorKey placemarkKey, EditorKey mapKey, float x, float y) {
        this.placemarkKey = placemarkKey;
        this.mapKey = mapKey;
        this.x = x;
        this.y = y;
    }

    public static DirectionsDestination forPlacemarkKey(EditorKey placemarkKey) {
        if (placemarkKey == null) {
            throw new IllegalArgumentException("placemarkKey must not be null");
        }
        return new DirectionsDestination(placemarkKey, placemarkKey.getParent(), 0f, 0f);
    }

    public static DirectionsDestination forMapPoint(EditorKey mapKey, PointF point) {
        if (mapKey == null || point == null) {
            throw new IllegalArgumentException("mapKey and point must not be null");
        }
        return new DirectionsDestination(null, mapKey, point.x, point.y);
    }

    /** The placemark's key, or null for a map point. */
    public EditorKey getPlacemarkKey() {
        return placemarkKey;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    /** The map point, or null for a placemark. */
    public PointF getPoint() {
        return placemarkKey != null ? null : new PointF(x, y);
    }
}
