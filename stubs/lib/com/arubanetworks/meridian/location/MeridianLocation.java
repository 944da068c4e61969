// Stand-in for the Aruba Meridian SDK's MeridianLocation (com.arubanetworks.meridian.location.MeridianLocation): a point on a map.
package com.arubanetworks.meridian.location;

import android.graphics.PointF;

import com.arubanetworks.meridian.editor.EditorKey;

public class MeridianLocation {

    private final EditorKey mapKey;
    private final float x;
    private final float y;

    public MeridianLocation(EditorKey mapKey, PointF point) {
        this(mapKey, point.x, point.y);
    }

    public MeridianLocation(EditorKey mapKey, float x, float y) {
        this.mapKey = mapKey;
        this.x = x;
        this.y = y;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    /** A new point each call, in map coordinates. */
    public PointF getPoint() {
        return new PointF(x, y);
    }

    @Override
    public String toString() {
        return "MeridianLocation(" + mapKey + ", " + x + ", " + y + ")";
    }
}
