// Stand-in for the Aruba Meridian SDK's Placemark (com.arubanetworks.meridian.editor.Placemark): a named place on a map.
package com.arubanetworks.meridian.editor;

import java.io.Serializable;

public class Placemark implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EditorKey key;
    private final String name;
    private final String type;
    private final float x;
    private final float y;

    /** key is the placemark's key, whose parent is its map key; type names its kind and icon. */
    public Placemark(EditorKey key, String name, String type) {
        this(key, name, type, 0f, 0f);
    }

    /** As above, at the point (x, y) of its map. */
    public Placemark(EditorKey key, String name, String type, float x, float y) {
        this.key = key;
        this.name = name;
        this.type = type;
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public EditorKey getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "Placemark(" + key + ", " + name + ")";
    }
}
