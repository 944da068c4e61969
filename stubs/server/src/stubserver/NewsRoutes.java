// Stands in for the event platform's backend: community news (types, preferences, likes, comments, ratings, saved items, member posts) and the old activity stream.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.State.arrayOf;
import static stubserver.State.bool;
import static stubserver.State.contains;
import static stubserver.State.failed;
import static stubserver.State.str;
import static stubserver.State.succeeded;

/**
 * News items are kept as NewsItem JSON plus server-side fields that start with "_" (_likedBy,
 * _savedBy, _ratings, _viewedBy, _meetingIds, _filters, _typeId: the content type id the type
 * filter matches, while "type" is news / podcasts / uMessage / uImage); answers carry the per-viewer flags
 * (isLike, isSaved, isRated, userLastRate) and counts instead.
 */
final class NewsRoutes {
    private NewsRoutes() {
    }

    static void register(StubServer s, State st) {

        /* ---------------- reading news ---------------- */

        // filters / regions / types are comma-separated ids; an item passes a list when its type,
        // region or filter ids meet it. keyword searches title, overview and content.
        s.on("GET", "/m/news/", req -> {
            JsonObject u = st.requireUser(req);
            String meetingId = req.param("meetingId", "");
            Set<String> filters = ids(req.param("filters")), regions = ids(req.param("regions")), types = ids(req.param("types"));
            String kw = req.param("keyword", "").toLowerCase(Locale.US);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : st.arr("news")) {
                JsonObject n = e.getAsJsonObject();
                if (!inMeeting(n, meetingId) || bool(n, "sticky")) continue;
                if (!meets(n, filters) || !meets(n, regions) || !meets(n, types)) continue;
                if (!kw.isEmpty()) {
                    String text = (str(n, "title") + " " + str(n, "overview") + " " + str(n, "description") + " " + str(n, "fullContent")).toLowerCase(Locale.US);
                    if (!text.contains(kw)) continue;
                }
                hits.add(n);
            }
            hits.sort((a, b) -> str(b, "dateCreated").compareTo(str(a, "dateCreated")));
            return newsPage(u, hits, req.intParam("pageIndex", 0), req.intParam("pageSize", 20));
        });

        s.on("GET", "/m/news-item/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject n = State.find(st.arr("news"), "id", req.param("newsId"));
            if (n == null) return new StubServer.Reply(404, failed("No such news item."));
            JsonObject o = view(n, u);
            o.addProperty("result", "succeeded");
            return o;
        });

        s.on("GET", "/m/news-types/", req -> {
            st.requireUser(req);
            JsonObject o = new JsonObject();
            o.add("data", st.obj("preferences").has("contentTypes") ? st.obj("preferences").get("contentTypes") : new JsonArray());
            return o;
        });

        s.on("GET", "/m/news-regions/", req -> {
            st.requireUser(req);
            JsonObject o = new JsonObject();
            o.add("data", st.obj("preferences").has("regions") ? st.obj("preferences").get("regions") : new JsonArray());
            return o;
        });

        s.on("GET", "/m/news-filters/", req -> {
            st.requireUser(req);
            String meetingId = req.param("meetingId", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.arr("newsFilters")) {
                JsonObject f = e.getAsJsonObject();
                JsonElement ms = f.get("meetingIds");
                if (ms == null || !ms.isJsonArray() || ms.getAsJsonArray().size() == 0 || contains(ms.getAsJsonArray(), meetingId)) out.add(f);
            }
            return out;
        });

        // PreferRes: the catalogue with the caller's choices marked "selected".
        s.on("GET", "/m/preferences/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject mine = prefsOf(u);
            JsonObject cat = st.obj("preferences").deepCopy();
            mark(arrayOf(cat, "contentTypes"), arrayOf(mine, "contentTypes"));
            mark(arrayOf(cat, "regions"), arrayOf(mine, "region"));
            for (JsonElement f : arrayOf(cat, "filters")) mark(arrayOf(f.getAsJsonObject(), "items"), arrayOf(mine, "filters"));
            cat.addProperty("sendPreferenceNotification", bool(mine, "sendPreferenceNotification"));
            JsonObject o = new JsonObject();
            o.add("data", cat);
            o.addProperty("result", "succeeded");
            return o;
        });

        s.on("POST", "/m/update-preferences/", req -> {
            JsonObject u = st.callerOf(req);
            JsonArray types = req.arrayParam("contentTypes");
            if (types.size() == 0) return failed("Please choose at least one content type.");
            JsonObject mine = prefsOf(u);
            mine.add("contentTypes", types);
            if (req.body.has("region")) mine.add("region", req.arrayParam("region"));
            mine.add("filters", req.arrayParam("filters"));
            mine.addProperty("sendPreferenceNotification", req.boolParam("sendPreferenceNotification", false));
            return succeeded();
        });

        /* ---------------- acting on news ---------------- */

        // body: newsId, useremail, isAdd
        s.on("POST", "/m/news-like/", req -> {
            JsonObject u = st.callerOf(req);
            JsonObject n = State.find(st.arr("news"), "id", req.param("newsId"));
            if (n == null) return failed("No such news item.");
            JsonArray liked = arrayOf(n, "_likedBy");
            String uid = str(u, "userId");
            if (req.boolParam("isAdd", true)) {
                if (!contains(liked, uid)) liked.add(uid);
            } else {
                State.remove(liked, uid);
            }
            JsonObject o = succeeded();
            o.addProperty("likes", liked.size());
            return o;
        });

        s.on("POST", "/m/news-comment/", req -> {
            JsonObject u = st.callerOf(req);
            JsonObject n = State.find(st.arr("news"), "id", req.param("newsId"));
            if (n == null) return failed("No such news item.");
            String text = req.param("comment", "").trim();
            if (text.isEmpty()) return failed("The comment is empty.");
            JsonObject c = new JsonObject();
            c.addProperty("comment", text);
            c.addProperty("firstName", str(u, "firstName"));
            c.addProperty("lastName", str(u, "lastName"));
            c.addProperty("image", str(u, "image"));
            c.addProperty("email", str(u, "useremail"));
            c.addProperty("dateCreated", State.now());
            arrayOf(n, "comments").add(c);
            return succeeded();
        });

        // body: newsId, userId, rate (1..5)
        s.on("POST", "/m/news-rate/", req -> {
            JsonObject u = st.callerOf(req);
            JsonObject n = State.find(st.arr("news"), "id", req.param("newsId"));
            if (n == null) return failed("No such news item.");
            double rate;
            try {
                rate = Double.parseDouble(req.param("rate", ""));
            } catch (NumberFormatException e) {
                return failed("No rate was sent.");
            }
            if (rate < 0 || rate > 5) return failed("The rate must be between 0 and 5.");
            JsonObject ratings = n.has("_ratings") ? n.getAsJsonObject("_ratings") : new JsonObject();
            ratings.addProperty(str(u, "userId"), rate);
            n.add("_ratings", ratings);
            JsonObject o = succeeded();
            o.addProperty("rate", average(ratings));
            o.addProperty("userLastRate", rate);
            return o;
        });

        // body: userId, meetingId, newsId, action ("save" | "unsave")
        s.on("POST", "/m/save-news/", req -> {
            JsonObject u = st.callerOf(req);
            String id = req.param("newsId", "");
            if (State.find(st.arr("news"), "id", id) == null) return failed("No such news item.");
            JsonArray saved = arrayOf(u, "savedNews");
            if ("unsave".equals(req.param("action"))) State.remove(saved, id);
            else if (!contains(saved, id)) {
                saved.add(id);
                savedAt(u).addProperty(id, State.now());
            }
            JsonObject o = succeeded();
            o.addProperty("savedItems", saved.size());
            return o;
        });

        s.on("GET", "/m/saved-news/", req -> {
            JsonObject u = st.requireUser(req);
            String meetingId = req.param("meetingId", "");
            List<JsonObject> hits = new ArrayList<>();
            JsonArray saved = arrayOf(u, "savedNews");
            for (int i = saved.size() - 1; i >= 0; i--) {
                JsonObject n = State.find(st.arr("news"), "id", saved.get(i).getAsString());
                if (n != null && inMeeting(n, meetingId)) hits.add(n);
            }
            JsonObject page = newsPage(u, hits, req.intParam("pageIndex", 0), 20);
            // a saved item was last modified when it was saved (one saved in the seed: when it was made)
            for (JsonElement e : page.getAsJsonArray("data")) {
                JsonObject o = e.getAsJsonObject();
                JsonElement at = savedAt(u).get(str(o, "id"));
                o.addProperty("lastModified", at != null ? at.getAsString() : str(o, "dateCreated"));
            }
            return page;
        });

        // Sticky items of the meeting the caller has not dismissed yet.
        s.on("GET", "/m/sticky-contents/", req -> {
            JsonObject u = st.requireUser(req);
            JsonArray out = new JsonArray();
            for (JsonElement e : st.arr("news")) {
                JsonObject n = e.getAsJsonObject();
                if (bool(n, "sticky") && inMeeting(n, req.param("meetingId", ""))
                        && !contains(arrayOf(n, "_viewedBy"), str(u, "userId"))) out.add(view(n, u));
            }
            return out;
        });

        s.on("POST", "/m/view-sticky-content/", req -> {
            JsonObject u = st.callerOf(req);
            JsonObject n = State.find(st.arr("news"), "id", req.param("newsId"));
            if (n == null) return failed("No such news item.");
            JsonArray viewed = arrayOf(n, "_viewedBy");
            if (!contains(viewed, str(u, "userId"))) viewed.add(str(u, "userId"));
            return succeeded();
        });

        // body: meeting, content, username, useremail, type (uMessage | uImage), imageData
        s.on("POST", "/m/post-to-community/", req -> {
            JsonObject u = st.callerOf(req);
            String meetingId = req.param("meeting", req.param("meetingId", ""));
            JsonObject m = st.meeting(meetingId);
            if (m == null) return failed("No such community.");
            if (!bool(m, "includeMemberPosts")) return failed("This community does not take member posts.");
            String content = req.param("content", "").trim();
            String image = req.param("imageData", "");
            if (content.isEmpty() && image.isEmpty()) return failed("The post is empty.");
            JsonObject n = new JsonObject();
            String id = st.newId("n");
            n.addProperty("id", id);
            n.addProperty("title", content.length() > 60 ? content.substring(0, 60) + "..." : content);
            n.addProperty("overview", content);
            n.addProperty("description", content);
            n.addProperty("fullContent", content);
            n.addProperty("authorName", (str(u, "firstName") + " " + str(u, "lastName")).trim());
            n.addProperty("authorCompany", str(u, "company"));
            n.addProperty("authorTitle", str(u, "title"));
            n.addProperty("authorProfile", str(u, "image"));
            n.addProperty("isSocial", true);
            n.addProperty("published", true);
            n.addProperty("entryType", "memberPost");
            String memberType = memberPostTypeId(st);
            n.addProperty("contentType", 0);
            // the app tells member posts by type uMessage / uImage; the content type id stays server-side
            n.addProperty("type", image.isEmpty() ? "uMessage" : "uImage");
            n.addProperty("_typeId", memberType);
            n.addProperty("contentTypeName", "Member Posts");
            n.addProperty("dateCreated", State.now());
            n.addProperty("articleDate", State.now());
            if (!image.isEmpty()) {
                String path = MiscRoutes.storeImage(st, id, image);
                n.addProperty("contentImage", path);
                n.addProperty("thumbnailImage", path);
            }
            JsonArray ms = new JsonArray();
            ms.add(meetingId);
            n.add("_meetingIds", ms);
            st.arr("news").add(n);
            JsonObject o = succeeded();
            o.addProperty("newsId", id);
            return o;
        });

        s.on("GET", "/m/user-info-count/", req -> {
            JsonObject u = st.requireUser(req);
            String meetingId = req.param("meetingId", "");
            int saved = 0;
            for (JsonElement e : arrayOf(u, "savedNews")) {
                JsonObject n = State.find(st.arr("news"), "id", e.getAsString());
                if (n != null && inMeeting(n, meetingId)) saved++;
            }
            JsonObject o = succeeded();
            o.addProperty("savedItems", saved);
            o.addProperty("unreadNotifications", NotifyRoutes.unread(st, u, meetingId));
            o.addProperty("unreadMessages", NotifyRoutes.unreadMessages(st, u, meetingId));
            o.addProperty("following", st.follows.stream().filter(f -> f.startsWith(str(u, "userId") + ">")).count());
            return o;
        });

        s.on("GET", "/m/econtent/", req -> {
            st.requireUser(req);
            JsonObject c = State.find(st.arr("econtents"), "id", req.param("contentId"));
            if (c == null) return new StubServer.Reply(404, failed("No such content."));
            return c;
        });

        /* ---------------- old activity stream (Feed / FeedDetailEntity) ---------------- */

        // index is the page number; types a comma-separated list of stream types ("" = all).
        s.on("GET", "/m/feeds/", req -> {
            JsonObject u = st.requireUser(req);
            String meetingId = req.param("meetingId", "");
            Set<String> types = ids(req.param("types"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject f : State.where(st.arr("feeds"), "meeting", meetingId)) {
                if (types.isEmpty() || types.contains(str(f, "type")) || types.contains(str(f, "streamType"))) hits.add(f);
            }
            hits.sort((a, b) -> str(b, "timestamp").compareTo(str(a, "timestamp")));
            int size = Math.max(1, req.intParam("pageSize", 20));
            int index = req.intParam("index", 0);
            JsonArray out = new JsonArray();
            for (int i = index * size; i < hits.size() && i < (index + 1) * size; i++) out.add(feedView(hits.get(i)));
            JsonObject o = new JsonObject();
            o.addProperty("total", hits.size());
            o.addProperty("index", index);
            o.addProperty("pageSize", size);
            o.add("feeds", out);
            return o;
        });

        s.on("GET", "/m/feed-comments/", req -> {
            st.requireUser(req);
            JsonObject f = State.find(st.arr("feeds"), "_id", req.param("feedId"));
            if (f == null) return new StubServer.Reply(404, failed("No such post."));
            JsonObject o = feedView(f);
            o.addProperty("result", "succeeded");
            return o;
        });

        s.on("POST", "/m/feed-comments/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject f = State.find(st.arr("feeds"), "_id", req.param("feedId"));
            if (f == null) return failed("No such post.");
            String content = req.param("content", "").trim();
            if (content.isEmpty()) return failed("The comment is empty.");
            JsonObject c = new JsonObject();
            c.addProperty("_id", st.newId("c"));
            c.addProperty("username", (str(u, "firstName") + " " + str(u, "lastName")).trim());
            c.addProperty("useremail", str(u, "useremail"));
            c.addProperty("attendeeId", str(u, "userId"));
            c.addProperty("thumbnail", str(u, "image"));
            c.addProperty("content", content);
            c.addProperty("timestamp", State.now());
            arrayOf(f, "comments").add(c);
            return succeeded();
        });

        s.on("POST", "/m/post-to-stream/", req -> {
            JsonObject u = st.requireUser(req);
            String content = req.param("content", "").trim();
            String image = req.param("imageData", "");
            if (content.isEmpty() && image.isEmpty()) return failed("The post is empty.");
            JsonObject f = new JsonObject();
            String id = st.newId("f");
            f.addProperty("_id", id);
            f.addProperty("meeting", req.param("meeting", req.param("meetingId", "")));
            f.addProperty("content", content);
            f.addProperty("username", (str(u, "firstName") + " " + str(u, "lastName")).trim());
            f.addProperty("useremail", str(u, "useremail"));
            f.addProperty("attendeeId", str(u, "userId"));
            f.addProperty("userTitle", str(u, "title"));
            f.addProperty("thumbnail", str(u, "image"));
            f.addProperty("type", req.param("type", "uMessage"));
            f.addProperty("streamType", "user");
            f.addProperty("timestamp", State.now());
            f.addProperty("include", true);
            if (!image.isEmpty()) f.addProperty("assetUrl", MiscRoutes.storeImage(st, id, image));
            st.arr("feeds").add(f);
            JsonObject o = succeeded();
            o.addProperty("_id", id);
            // The app shares this image to the social networks it cross-posts to ("" without one).
            o.addProperty("imageUrl", f.has("assetUrl") ? f.get("assetUrl").getAsString() : "");
            return o;
        });

        // Toggles the caller's like on a stream post (likers hold e-mail addresses).
        s.on("POST", "/m/like/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject f = State.find(st.arr("feeds"), "_id", req.param("feedId"));
            if (f == null) return failed("No such post.");
            JsonArray likers = arrayOf(f, "likers");
            String mail = str(u, "useremail");
            boolean liked = contains(likers, mail);
            if (liked) State.remove(likers, mail);
            else likers.add(mail);
            JsonObject o = succeeded();
            o.addProperty("isLike", !liked);
            o.addProperty("numLike", likers.size());
            return o;
        });
    }

    /******************************* helpers *******************************/

    static Set<String> ids(String csv) {
        Set<String> out = new HashSet<>();
        if (csv == null) return out;
        for (String p : csv.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
            p = p.trim();
            if (!p.isEmpty() && !p.equals("-1") && !p.equalsIgnoreCase("all")) out.add(p);
        }
        return out;
    }

    static boolean inMeeting(JsonObject n, String meetingId) {
        JsonElement ms = n.get("_meetingIds");
        return meetingId.isEmpty() || ms == null || !ms.isJsonArray() || contains(ms.getAsJsonArray(), meetingId);
    }

    /** True when the set is empty or holds the item's type, region or one of its filter ids. */
    private static boolean meets(JsonObject n, Set<String> set) {
        if (set.isEmpty()) return true;
        if (set.contains(str(n, "_typeId")) || set.contains(str(n, "type")) || set.contains(str(n, "region"))) return true;
        for (JsonElement f : arrayOf(n, "_filters")) if (set.contains(f.getAsString())) return true;
        return false;
    }

    /** When the user saved each item: item id to time. */
    private static JsonObject savedAt(JsonObject u) {
        if (!u.has("savedAt")) u.add("savedAt", new JsonObject());
        return u.getAsJsonObject("savedAt");
    }

    private static JsonObject newsPage(JsonObject u, List<JsonObject> hits, int pageIndex, int pageSize) {
        int size = Math.max(1, pageSize);
        JsonArray data = new JsonArray();
        for (int i = pageIndex * size; i < hits.size() && i < (pageIndex + 1) * size; i++) data.add(view(hits.get(i), u));
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("total", hits.size());
        o.addProperty("pageIndex", pageIndex);
        o.addProperty("pageSize", size);
        return o;
    }

    /** The item as the viewer sees it: counts and own flags, without the "_" fields. */
    static JsonObject view(JsonObject n, JsonObject u) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : n.entrySet()) {
            if (!en.getKey().startsWith("_")) o.add(en.getKey(), en.getValue().deepCopy());
        }
        String uid = str(u, "userId");
        JsonArray liked = arrayOf(n, "_likedBy");
        o.addProperty("likes", liked.size());
        o.addProperty("isLike", contains(liked, uid));
        o.addProperty("isSaved", contains(arrayOf(u, "savedNews"), str(n, "id")));
        JsonObject ratings = n.has("_ratings") ? n.getAsJsonObject("_ratings") : new JsonObject();
        o.addProperty("isRated", ratings.has(uid));
        o.addProperty("rate", average(ratings));
        o.addProperty("userLastRate", ratings.has(uid) ? ratings.get(uid).getAsDouble() : 0);
        if (!o.has("comments")) o.add("comments", new JsonArray());
        // the platform sends an empty link for an item that has none
        if (!o.has("canonicalUrl")) o.addProperty("canonicalUrl", "");
        return o;
    }

    private static double average(JsonObject ratings) {
        if (ratings.size() == 0) return 0;
        double sum = 0;
        for (Map.Entry<String, JsonElement> en : ratings.entrySet()) sum += en.getValue().getAsDouble();
        return Math.round(sum / ratings.size() * 10) / 10.0;
    }

    private static JsonObject feedView(JsonObject f) {
        JsonObject o = f.deepCopy();
        o.addProperty("numLike", arrayOf(f, "likers").size());
        o.addProperty("numComment", arrayOf(f, "comments").size());
        if (!o.has("likers")) o.add("likers", new JsonArray());
        if (!o.has("comments")) o.add("comments", new JsonArray());
        return o;
    }

    private static JsonObject prefsOf(JsonObject u) {
        if (!u.has("prefer") || !u.get("prefer").isJsonObject()) u.add("prefer", new JsonObject());
        return u.getAsJsonObject("prefer");
    }

    private static void mark(JsonArray items, JsonArray selected) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("selected", contains(selected, str(o, "id")));
        }
    }

    private static String memberPostTypeId(State st) {
        for (JsonElement e : arrayOf(st.obj("preferences"), "contentTypes")) {
            if (str(e.getAsJsonObject(), "name").equalsIgnoreCase("member posts")) return str(e.getAsJsonObject(), "id");
        }
        return "memberPosts";
    }
}
