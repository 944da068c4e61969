// Stand-in for the Aruba Meridian SDK's Marker (com.arubanetworks.meridian.maps.Marker): something drawn at a point of a MapView.
package com.arubanetworks.meridian.maps;

import android.graphics.Bitmap;

/**
 * Subclasses give the picture through getBitmap, which the map calls off the main thread (it may
 * block). invalidate() redraws the marker; invalidate(true) also asks the map for a new bitmap.
 */
public class Marker {

    private float x;
    private float y;
    private String name;
    private float weight = 1f;
    private volatile MapView mapView;

    public Marker(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** A new {x, y} array, in map coordinates. */
    public float[] getPosition() {
        return new float[]{x, y};
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        invalidate();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Markers of higher weight are drawn above the others. */
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /** The picture of the marker, or null to be drawn as a dot. */
    public Bitmap getBitmap() {
        return null;
    }

    /** Whether the marker hides lighter markers it overlaps. */
    public boolean getCollision() {
        return true;
    }

    public void invalidate() {
        invalidate(false);
    }

    public void invalidate(boolean reloadBitmap) {
        MapView view = mapView;
        if (view != null) {
            view.onMarkerInvalidated(this, reloadBitmap);
        }
    }

    void attach(MapView view) {
        mapView = view;
    }
}
