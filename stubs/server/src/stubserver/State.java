// Stands in for the event platform's backend storage: the in-memory state of the stand-in server, seeded from seed.json.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * All data of the stand-in. Collections are the seed's JSON arrays, changed in place by the
 * routes. Seed strings of the form "{day+N}" or "{day-N} HH:mm:ss" are replaced at load time by
 * the date N days from today, so meetings fall into today/upcoming/past whenever the seed is read.
 */
public class State {
    public static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern DAY = Pattern.compile("\\{day([+-]\\d+)?\\}");

    public final JsonObject root;
    /** token -> userId */
    public final Map<String, String> tokens = new HashMap<>();
    /** "followerId>followedId" */
    public final Set<String> follows = new HashSet<>();
    /** email -> number of reset mails sent by forgotPassword */
    public final Map<String, Integer> passwordResets = new HashMap<>();
    /** device push tokens by userId */
    public final Map<String, Set<String>> pushTokens = new HashMap<>();
    /** analytics events received by track-event */
    public final JsonArray events = new JsonArray();
    private int seq = 1000;

    private State(JsonObject root) {
        this.root = root;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            String t = str(u, "token");
            if (!t.isEmpty()) tokens.put(t, str(u, "userId"));
        }
        for (JsonElement e : arr("follows")) {
            JsonObject f = e.getAsJsonObject();
            follows.add(str(f, "from") + ">" + str(f, "to"));
        }
    }

    public static State load(String seedPath) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        JsonElement root = expandDates(JsonParser.parseString(text));
        return new State(root.getAsJsonObject());
    }

    private static JsonElement expandDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                en.setValue(expandDates(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, expandDates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            Matcher m = DAY.matcher(s);
            if (m.find()) {
                StringBuffer sb = new StringBuffer();
                do {
                    Calendar c = Calendar.getInstance();
                    if (m.group(1) != null) c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
                    m.appendReplacement(sb, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()));
                } while (m.find());
                m.appendTail(sb);
                return new JsonPrimitive(sb.toString());
            }
        }
        return e;
    }

    /******************************* generic helpers *******************************/

    /** A top-level seed array, created empty when the seed has none. */
    public JsonArray arr(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            root.add(name, e);
        }
        return e.getAsJsonArray();
    }

    /** A top-level seed object, created empty when the seed has none. */
    public JsonObject obj(String name) {
        JsonElement e = root.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            root.add(name, e);
        }
        return e.getAsJsonObject();
    }

    public static String str(JsonObject o, String k) {
        if (o == null) return "";
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    public static boolean bool(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return false;
        JsonPrimitive p = e.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : "true".equals(p.getAsString()) || "1".equals(p.getAsString());
    }

    public static int integer(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) return 0;
        try {
            return (int) e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    /** The first element of the array whose field equals value, or null. */
    public static JsonObject find(JsonArray a, String field, String value) {
        if (value == null) return null;
        for (JsonElement e : a) {
            if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    public static List<JsonObject> where(JsonArray a, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject() && (value == null || value.equals(str(e.getAsJsonObject(), field)))) out.add(e.getAsJsonObject());
        }
        return out;
    }

    public static JsonArray toArray(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) a.add(e);
        return a;
    }

    public static boolean contains(JsonArray a, String value) {
        for (JsonElement e : a) if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        return false;
    }

    public static void remove(JsonArray a, String value) {
        for (int i = a.size() - 1; i >= 0; i--) {
            if (a.get(i).isJsonPrimitive() && a.get(i).getAsString().equals(value)) a.remove(i);
        }
    }

    /** A JSON array field of o, created when absent. */
    public static JsonArray arrayOf(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) {
            e = new JsonArray();
            o.add(k, e);
        }
        return e.getAsJsonArray();
    }

    public static JsonObject succeeded() {
        JsonObject o = new JsonObject();
        o.addProperty("result", "succeeded");
        return o;
    }

    public static JsonObject failed(String error) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "failed");
        o.addProperty("error", error);
        o.addProperty("msg", error);
        return o;
    }

    public synchronized String newId(String prefix) {
        return prefix + (++seq);
    }

    public static String now() {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** A deep copy, so answers never share objects with the state. */
    public static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /******************************* users and tokens *******************************/

    public JsonObject userById(String id) {
        return find(arr("users"), "userId", id);
    }

    public JsonObject userByEmail(String email) {
        if (email == null) return null;
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (str(u, "useremail").equalsIgnoreCase(email.trim())) return u;
        }
        return null;
    }

    public String issueToken(JsonObject user) {
        String t = "tk-" + UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, str(user, "userId"));
        user.addProperty("token", t);
        return t;
    }

    /** The user the token belongs to, or null. */
    public JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        return id == null ? null : userById(id);
    }

    /** The caller; answers 401 {"result":"failed","error":"Unauthorized"} when the token is unknown. */
    public JsonObject requireUser(StubServer.Req req) {
        JsonObject u = userByToken(req.token());
        if (u == null) throw new StubServer.HttpError(401, failed("Unauthorized"));
        return u;
    }

    /** The caller by token, else by a userId/useremail field of the request (calls that carry no token). */
    public JsonObject callerOf(StubServer.Req req) {
        JsonObject u = userByToken(req.token());
        if (u == null) u = userById(req.param("userId"));
        if (u == null) u = userByEmail(req.param("useremail"));
        if (u == null) u = userByEmail(req.param("email"));
        if (u == null) throw new StubServer.HttpError(401, failed("Unauthorized"));
        return u;
    }

    private static final String[] PRIVATE = {"password", "meetings", "savedNews", "savedAt", "myAgenda", "myReminders", "playlist", "podcastSubscriptions", "prefer", "customProfile"};

    /** The user as the app's User entity reads it (no password). */
    public JsonObject userView(JsonObject u) {
        JsonObject o = copy(u);
        for (String k : PRIVATE) o.remove(k);
        // the platform sends an empty URL for a user who gave none
        if (!o.has("linkedInURL")) o.addProperty("linkedInURL", "");
        return o;
    }

    /** The user as an attendee (AttendeeItemVo) seen by viewer. */
    public JsonObject attendeeView(JsonObject u, JsonObject viewer) {
        JsonObject o = userView(u);
        o.remove("token");
        String id = str(u, "userId");
        o.addProperty("id", id);
        o.addProperty("email", str(u, "useremail"));
        o.addProperty("name", (str(u, "firstName") + " " + str(u, "lastName")).trim());
        if (viewer != null) {
            String vid = str(viewer, "userId");
            o.addProperty("isFollow", follows.contains(vid + ">" + id));
        }
        // the number of attendees who follow this one, which the profile header shows as "Followers:<n>"
        o.addProperty("followingMe", String.valueOf(follows.stream().filter(f -> f.endsWith(">" + id)).count()));
        if (!o.has("isEmailDisappear")) o.addProperty("isEmailDisappear", !bool(u, "allowEmail") && u.has("allowEmail"));
        return o;
    }

    /******************************* meetings *******************************/

    public JsonObject meeting(String id) {
        return find(arr("meetings"), "id", id);
    }

    /** The meetings the user takes part in (all meetings when the user lists none). */
    public List<JsonObject> meetingsOf(JsonObject user) {
        JsonElement ids = user.get("meetings");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr("meetings")) {
            JsonObject m = e.getAsJsonObject();
            if (ids == null || !ids.isJsonArray() || contains(ids.getAsJsonArray(), str(m, "id"))) out.add(m);
        }
        return out;
    }

    /** The users taking part in the meeting. */
    public List<JsonObject> attendeesOf(String meetingId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr("users")) {
            JsonObject u = e.getAsJsonObject();
            if (bool(u, "isGuest")) continue;
            JsonElement ids = u.get("meetings");
            if (meetingId == null || meetingId.isEmpty() || ids == null || !ids.isJsonArray()
                    || contains(ids.getAsJsonArray(), meetingId)) out.add(u);
        }
        return out;
    }
}
