// Stands in for the crash-report store the app posts to (a LeanCloud-style REST "classes" API): it keeps each report object.
package stubserver;

import com.google.gson.JsonObject;

import static stubserver.State.str;

/**
 * POST /1.1/classes/{class} with the app id and key headers stores the JSON body as an object of
 * that class ("crashStore": {class, objectId, createdAt, ...body}) and answers 201 Created with
 * the new object's id and time, as the store does; without the headers it answers 401.
 */
final class CrashReportRoutes {
    private CrashReportRoutes() {
    }

    static void register(StubServer s, State st) {
        s.onPrefix("/1.1/classes", req -> {
            if (!"POST".equals(req.method)) return new StubServer.Reply(405, error(405, "Method not allowed."));
            String id = req.header("X-LC-Id");
            String key = req.header("X-LC-Key");
            if (id == null || id.isEmpty() || key == null || key.isEmpty()) {
                return new StubServer.Reply(401, error(401, "Unauthorized."));
            }
            JsonObject o = req.body.deepCopy();
            o.addProperty("class", req.lastSegment());
            o.addProperty("objectId", st.newId("obj"));
            o.addProperty("createdAt", State.now());
            st.arr("crashStore").add(o);
            JsonObject created = new JsonObject();
            created.addProperty("objectId", str(o, "objectId"));
            created.addProperty("createdAt", str(o, "createdAt"));
            return new StubServer.Reply(201, created);
        });
    }

    private static JsonObject error(int code, String text) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("error", text);
        return e;
    }
}
