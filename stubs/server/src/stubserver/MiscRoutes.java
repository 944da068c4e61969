// Stands in for the event platform's backend: podcasts and playlists, concierge, beacons, uploaded pictures and the single sign-on page.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static stubserver.State.arrayOf;
import static stubserver.State.bool;
import static stubserver.State.contains;
import static stubserver.State.failed;
import static stubserver.State.str;
import static stubserver.State.succeeded;

/**
 * Podcasts are series ("podcasts": {id, meetingId, title, ..., newsArr: episodes}); each user
 * keeps "podcastSubscriptions" (series ids) and "playlist" ({newsId, addDateTime, isPlayed}).
 */
final class MiscRoutes {
    private MiscRoutes() {
    }

    /** Uploaded pictures by path ("/files/..."). */
    private static final Map<String, byte[]> FILES = new HashMap<>();

    /** Stores a "data:image/...;base64," picture and returns its path under /files/. */
    static String storeImage(State st, String owner, String dataUri) {
        String b64 = dataUri.contains(",") ? dataUri.substring(dataUri.indexOf(',') + 1) : dataUri;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new StubServer.HttpError(400, failed("The picture is not valid base64."));
        }
        String path = "/files/" + owner + "-" + st.newId("img") + ".jpg";
        synchronized (FILES) {
            FILES.put(path, bytes);
        }
        return path;
    }

    static void register(StubServer s, State st) {
        s.onPrefix("/files", req -> {
            byte[] b;
            synchronized (FILES) {
                b = FILES.get(req.path);
            }
            if (b == null) return new StubServer.Reply(404, failed("No such file."));
            return new StubServer.Raw(b, "image/jpeg");
        });

        // The episodes' audio files (sourceUrl .../media/<name>): silent MP3 of the episode's length.
        s.onPrefix("/media", req -> {
            byte[] b;
            synchronized (MEDIA) {
                b = MEDIA.get(req.path);
                if (b == null) {
                    double seconds = episodeSeconds(st, req.path);
                    if (seconds < 0) return new StubServer.Reply(404, failed("No such file."));
                    b = silentMp3(seconds);
                    MEDIA.put(req.path, b);
                }
            }
            return new StubServer.Raw(b, "audio/mpeg");
        });

        /* ---------------- podcasts ---------------- */

        s.on("GET", "/m/podcasts/", req -> {
            JsonObject u = st.requireUser(req);
            JsonArray data = new JsonArray();
            for (JsonObject p : State.where(st.arr("podcasts"), "meetingId", req.param("meetingId", ""))) {
                JsonObject o = p.deepCopy();
                o.addProperty("is_subscribe", contains(arrayOf(u, "podcastSubscriptions"), str(p, "id")));
                for (JsonElement e : arrayOf(o, "newsArr")) {
                    JsonObject ep = e.getAsJsonObject();
                    JsonObject entry = playlistEntry(u, str(ep, "id"));
                    ep.addProperty("isAdded", entry != null);
                    ep.addProperty("addDateTime", entry == null ? "" : str(entry, "addDateTime"));
                    ep.addProperty("isPlayed", entry != null && bool(entry, "isPlayed"));
                }
                data.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("total", data.size());
            o.add("data", data);
            o.addProperty("pageIndex", 0);
            o.addProperty("pageSize", data.size());
            return o;
        });

        // PodMyPlaylistJson: the caller's playlist in its order.
        s.on("GET", "/m/podcast-playlist/", req -> {
            JsonObject u = st.requireUser(req);
            JsonArray data = new JsonArray();
            int index = 0;
            for (JsonElement e : arrayOf(u, "playlist")) {
                JsonObject entry = e.getAsJsonObject();
                JsonObject[] found = episode(st, str(entry, "newsId"));
                if (found == null) continue;
                JsonObject p = found[0], ep = found[1];
                JsonObject o = new JsonObject();
                o.addProperty("id", str(ep, "id"));
                o.addProperty("newsId", str(ep, "id"));
                o.addProperty("index", index++);
                o.addProperty("isPlayed", bool(entry, "isPlayed"));
                o.addProperty("image", str(ep, "image").isEmpty() ? str(p, "image") : str(ep, "image"));
                o.addProperty("title", str(ep, "title"));
                o.addProperty("file_url", str(ep, "sourceUrl"));
                o.addProperty("source", str(ep, "sourceUrl"));
                // a playlist entry was created when the episode was added
                o.addProperty("dateCreated", str(entry, "addDateTime"));
                o.addProperty("podcastId", str(p, "id"));
                o.addProperty("podcastName", str(p, "title"));
                if (ep.has("duration")) o.add("duration", ep.get("duration"));
                data.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });

        // body: subscribe, podcastId, meetingId
        s.on("POST", "/m/podcast-subscribe/", req -> {
            JsonObject u = st.requireUser(req);
            String id = req.param("podcastId", "");
            if (State.find(st.arr("podcasts"), "id", id) == null) return podcastRefusal("No such podcast.");
            JsonArray subs = arrayOf(u, "podcastSubscriptions");
            if (req.boolParam("subscribe", true)) {
                if (!contains(subs, id)) subs.add(id);
            } else {
                State.remove(subs, id);
            }
            JsonObject o = succeeded();
            o.addProperty("is_subscribe", contains(subs, id));
            return o;
        });

        // body: newsId, meetingId and is_add (add/remove) or isPlayed (mark played)
        s.on("POST", "/m/podcast-playlist/", req -> {
            JsonObject u = st.requireUser(req);
            String id = req.param("newsId", "");
            if (episode(st, id) == null) return podcastRefusal("No such episode.");
            JsonArray list = arrayOf(u, "playlist");
            JsonObject entry = playlistEntry(u, id);
            if (req.body.has("isPlayed")) {
                if (entry != null) entry.addProperty("isPlayed", req.boolParam("isPlayed", true));
            } else if (req.boolParam("is_add", true)) {
                if (entry == null) {
                    entry = new JsonObject();
                    entry.addProperty("newsId", id);
                    entry.addProperty("addDateTime", State.now());
                    entry.addProperty("isPlayed", false);
                    list.add(entry);
                }
            } else if (entry != null) {
                list.remove(entry);
            }
            JsonObject o = succeeded();
            o.addProperty("count", list.size());
            return o;
        });

        // body: data (episode ids in the new order), meetingId
        s.on("POST", "/m/podcast-playlist-order/", req -> {
            JsonObject u = st.requireUser(req);
            JsonArray list = arrayOf(u, "playlist");
            JsonArray order = req.arrayParam("data");
            JsonArray sorted = new JsonArray();
            for (JsonElement id : order) {
                JsonObject entry = playlistEntry(u, id.getAsString());
                if (entry != null && !sorted.contains(entry)) sorted.add(entry);
            }
            for (JsonElement e : list) if (!sorted.contains(e)) sorted.add(e);
            u.add("playlist", sorted);
            return succeeded();
        });

        /* ---------------- concierge ---------------- */

        s.on("GET", "/m/concierge-options/", req -> {
            st.requireUser(req);
            return st.arr("conciergeOptions");
        });

        // body: userId, meetingId, selectedItem, message
        s.on("POST", "/m/concierge-send/", req -> {
            JsonObject u = st.requireUser(req);
            String item = req.param("selectedItem", "");
            if (State.find(st.arr("conciergeOptions"), "id", item) == null) return failed("Please choose a request type.");
            String message = req.param("message", "").trim();
            if (message.isEmpty()) return failed("The message is empty.");
            JsonObject r = new JsonObject();
            r.addProperty("id", st.newId("cr"));
            r.addProperty("userId", str(u, "userId"));
            r.addProperty("meetingId", req.param("meetingId", ""));
            r.addProperty("selectedItem", item);
            r.addProperty("message", message);
            r.addProperty("sentTime", State.now());
            st.arr("conciergeRequests").add(r);
            return succeeded();
        });

        /* ---------------- beacons ---------------- */

        s.on("GET", "/m/beacons/", req -> {
            st.requireUser(req);
            return st.arr("beacons");
        });
        s.on("*", "/m/beaconDataList/", req -> {
            st.requireUser(req);
            return State.toArray(State.where(st.arr("beaconData"), "meetingId", req.param("meetingId")));
        });

        /* ---------------- single sign-on page ---------------- */

        // The page the SSO WebView loads. Without an address it is a sign-in form (its submit comes back with
        // ?sso=<email>); with one, the answer in <div id="data"> as SSOActivity reads it: {"data": user
        // record with a fresh token} for an SSO user, else {"data": {"result":"failed","error":...}}.
        s.on("GET", "/api/sso", req -> {
            String email = req.param("sso", "").trim();
            String html;
            if (email.isEmpty()) {
                html = "<html><head><title>Sign in</title></head><body><form method=\"get\" action=\"/api/sso\">"
                        + "<input type=\"email\" name=\"sso\"/><button type=\"submit\">Sign in</button></form>"
                        + "<div id=\"data\"></div></body></html>";
            } else {
                JsonObject u = st.userByEmail(email);
                JsonObject o;
                if (u != null && bool(u, "ssoUser")) {
                    st.issueToken(u);
                    o = st.userView(u);
                    o.addProperty("result", "succeeded");
                } else {
                    o = failed("This address cannot sign in with single sign-on.");
                }
                JsonObject page = new JsonObject();
                page.add("data", o);
                String data = page.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
                html = "<html><head><title>Signed in</title></head><body><div id=\"data\">" + data + "</div></body></html>";
            }
            return new StubServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });
    }

    /** Served audio files by path ("/media/..."). */
    private static final Map<String, byte[]> MEDIA = new HashMap<>();

    /** The duration (s) of the episode or news item whose audio url ends with the path; -1 if none. */
    private static double episodeSeconds(State st, String path) {
        for (JsonElement e : st.arr("podcasts")) {
            for (JsonElement x : arrayOf(e.getAsJsonObject(), "newsArr")) {
                JsonObject ep = x.getAsJsonObject();
                if (str(ep, "sourceUrl").endsWith(path)) return ep.has("duration") ? ep.get("duration").getAsDouble() : 30;
            }
        }
        for (JsonElement e : st.arr("news")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "file_url").endsWith(path) || str(n, "source_url").endsWith(path)) {
                return n.has("duration") ? n.get("duration").getAsDouble() : 30;
            }
        }
        return -1;
    }

    /**
     * MPEG-1 layer III at 128 kbit/s, 44.1 kHz: frames of 417 bytes, 1152 samples each, whose
     * empty side information decodes to silence.
     */
    private static byte[] silentMp3(double seconds) {
        int frames = (int) Math.ceil(seconds * 44100 / 1152);
        byte[] b = new byte[frames * 417];
        for (int i = 0; i < frames; i++) {
            int o = i * 417;
            b[o] = (byte) 0xFF;
            b[o + 1] = (byte) 0xFB;
            b[o + 2] = (byte) 0x90;
            b[o + 3] = (byte) 0x64;
        }
        return b;
    }

    private static JsonObject playlistEntry(JsonObject u, String newsId) {
        for (JsonElement e : arrayOf(u, "playlist")) {
            if (newsId.equals(str(e.getAsJsonObject(), "newsId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** A refused podcast request: the podcast answers give the reason as "message". */
    private static JsonObject podcastRefusal(String reason) {
        JsonObject o = failed(reason);
        o.addProperty("message", reason);
        return o;
    }

    /** {series, episode} for an episode id, or null. */
    private static JsonObject[] episode(State st, String id) {
        for (JsonElement e : st.arr("podcasts")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject ep = State.find(arrayOf(p, "newsArr"), "id", id);
            if (ep != null) return new JsonObject[]{p, ep};
        }
        return null;
    }
}
