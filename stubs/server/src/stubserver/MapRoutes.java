// Stands in for the indoor-map service that the map SDK stand-in reads: each venue's maps and placemarks.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.State.arrayOf;
import static stubserver.State.failed;
import static stubserver.State.str;

/**
 * The indoor-map service the map SDK stand-in reads (seed "meridianLocations"): a location's maps
 * and its placemarks, {"results": [...]}, under /api/locations/{locationId}/maps and
 * /api/locations/{locationId}/placemarks (?map=mapId keeps one map's).
 */
final class MapRoutes {

    private MapRoutes() {
    }

    static void register(StubServer s, State st) {
        s.onPrefix("/api/locations", req -> {
            // /api/locations/{id}/{what}
            String[] parts = req.path.split("/");
            if (parts.length != 5) return new StubServer.Reply(404, failed("Not found."));
            JsonObject location = State.find(st.arr("meridianLocations"), "id", parts[3]);
            if (location == null) return new StubServer.Reply(404, failed("No such location."));
            JsonArray results = new JsonArray();
            if ("maps".equals(parts[4])) {
                results = arrayOf(location, "maps").deepCopy();
            } else if ("placemarks".equals(parts[4])) {
                String map = req.param("map", "");
                for (JsonElement e : arrayOf(location, "placemarks")) {
                    if (map.isEmpty() || map.equals(str(e.getAsJsonObject(), "map"))) results.add(e.deepCopy());
                }
            } else {
                return new StubServer.Reply(404, failed("Not found."));
            }
            JsonObject o = new JsonObject();
            o.add("results", results);
            return o;
        });
    }
}
