// Stand-in for the Aruba Meridian SDK's TagBeacon (com.arubanetworks.meridian.tags.TagBeacon): an asset tag read from its JSON.
package com.arubanetworks.meridian.tags;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.location.MeridianLocation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read from the JSON fields "id", "mac", "name", "image_url" and "map_id", and a position from
 * "x" and "y", either at the top level or inside a "location" object (which may hold "map_id"
 * too). Every field is optional. toString gives the JSON back, so fromJSON(new
 * JSONObject(tag.toString())) makes an equal tag. Two tags are equal when their MACs are.
 */
public class TagBeacon {

    private final String json;
    private final String id;
    private final String mac;
    private final String name;
    private final String imageURL;
    private final String mapId;
    private final MeridianLocation location;

    private TagBeacon(JSONObject o) throws JSONException {
        json = o.toString();
        id = string(o, "id");
        mac = string(o, "mac");
        name = string(o, "name");
        imageURL = string(o, "image_url");
        JSONObject loc = o.optJSONObject("location");
        String map = string(o, "map_id");
        if (map == null && loc != null) {
            map = string(loc, "map_id");
        }
        mapId = map;
        JSONObject pos = loc != null && loc.has("x") ? loc : o;
        if (pos.has("x") && pos.has("y")) {
            EditorKey mapKey = mapId == null ? null : EditorKey.forMap(mapId, (EditorKey) null);
            location = new MeridianLocation(mapKey, (float) pos.getDouble("x"), (float) pos.getDouble("y"));
        } else {
            location = null;
        }
    }

    private static String string(JSONObject o, String field) {
        if (!o.has(field) || o.isNull(field)) {
            return null;
        }
        return String.valueOf(o.opt(field));
    }

    public static TagBeacon fromJSON(JSONObject json) throws JSONException {
        if (json == null) {
            throw new JSONException("no tag JSON");
        }
        return new TagBeacon(json);
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getMapId() {
        return mapId;
    }

    /** Where the tag was last seen, or null when its JSON has no position. */
    public MeridianLocation getLocation() {
        return location;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TagBeacon)) {
            return false;
        }
        String a = mac;
        String b = ((TagBeacon) o).mac;
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return mac == null ? 0 : mac.hashCode();
    }

    @Override
    public String toString() {
        return json;
    }
}
