// Stand-in for the Aruba Meridian SDK's location-sharing Location (com.arubanetworks.meridian.locationsharing.Location): where a friend was last seen.
package com.arubanetworks.meridian.locationsharing;

import com.arubanetworks.meridian.editor.EditorKey;

import java.io.Serializable;

public class Location implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EditorKey mapKey;
    private final Float x;
    private final Float y;

    public Location(EditorKey mapKey, Float x, Float y) {
        this.mapKey = mapKey;
        this.x = x;
        this.y = y;
    }

    public EditorKey getMapKey() {
        return mapKey;
    }

    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }
}
