// Stand-in for the Aruba Meridian SDK's Placemark (com.arubanetworks.meridian.editor.Placemark): a named place on a map.
package com.arubanetworks.meridian.editor;

import java.io.Serializable;

public class Placemark implements Serializable {

    private static final long serialVersionUID = 1L;

    private final EditorKey key;
    private final String name;
    private final String type;

    /** key is the placemark's key, whose parent is its map key; type names its kind and icon. */
    public Placemark(EditorKey key, String name, String type) {
        this.key = key;
        this.name = name;
        this.type = type;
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
