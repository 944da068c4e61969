// Stand-in for the Aruba Meridian SDK's EditorKey (com.arubanetworks.meridian.editor.EditorKey): an id under an optional parent key.
package com.arubanetworks.meridian.editor;

import java.io.Serializable;

/** App keys have no parent; map keys have their app key as parent. Equal when id and parent are. */
public class EditorKey implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String id;
    private final EditorKey parent;

    public EditorKey(String id, EditorKey parent) {
        if (id == null) {
            throw new IllegalArgumentException("id must not be null");
        }
        this.id = id;
        this.parent = parent;
    }

    public static EditorKey forApp(String appId) {
        return new EditorKey(appId, null);
    }

    public static EditorKey forMap(String mapId, EditorKey appKey) {
        return new EditorKey(mapId, appKey);
    }

    public static EditorKey forMap(String mapId, String appId) {
        return new EditorKey(mapId, forApp(appId));
    }

    public String getId() {
        return id;
    }

    public EditorKey getParent() {
        return parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditorKey)) {
            return false;
        }
        EditorKey other = (EditorKey) o;
        return id.equals(other.id) && (parent == null ? other.parent == null : parent.equals(other.parent));
    }

    @Override
    public int hashCode() {
        return 31 * id.hashCode() + (parent == null ? 0 : parent.hashCode());
    }

    @Override
    public String toString() {
        return parent == null ? id : parent + "/" + id;
    }
}
