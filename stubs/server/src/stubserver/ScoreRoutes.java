// Stands in for the event platform's backend: the digital-transformation score, the e-content library list and the internal e-mail share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.State.failed;
import static stubserver.State.integer;
import static stubserver.State.str;
import static stubserver.State.succeeded;

/**
 * The score ("digitalScore": {questions: [{id, title, category, answers: [{id, title, points}]}],
 * categories: [{id, name}], levels: [{min, name}], learnMoreUrl}). Each user keeps
 * "digitalAnswers" ({questionId: answerId}). A category's score is the points of the chosen
 * answers over the most points its questions can give, in percent (rounded); "Overall" does the
 * same over all questions; the level is the last one whose min the score reaches.
 */
final class ScoreRoutes {
    private ScoreRoutes() {
    }

    static void register(StubServer s, State st) {

        /* ---------------- digital-transformation score ---------------- */

        // The questions without the points of their answers.
        s.on("GET", "/m/digital-questions/", req -> {
            st.requireUser(req);
            JsonArray out = new JsonArray();
            for (JsonElement e : questions(st)) {
                JsonObject q = State.copy(e.getAsJsonObject());
                for (JsonElement a : State.arrayOf(q, "answers")) a.getAsJsonObject().remove("points");
                out.add(q);
            }
            return out;
        });

        // body: userId, regionId, answers [{questionId, answerId}]; every question needs an answer.
        s.on("POST", "/m/digital-answers/", req -> {
            JsonObject u = st.requireUser(req);
            Map<String, String> chosen = new LinkedHashMap<>();
            JsonElement answers = req.body.get("answers");
            if (answers != null && answers.isJsonArray()) {
                for (JsonElement e : answers.getAsJsonArray()) {
                    JsonObject a = e.getAsJsonObject();
                    chosen.put(str(a, "questionId"), str(a, "answerId"));
                }
            }
            JsonObject stored = new JsonObject();
            for (JsonElement e : questions(st)) {
                JsonObject q = e.getAsJsonObject();
                String answerId = chosen.get(str(q, "id"));
                if (answerId == null || State.find(State.arrayOf(q, "answers"), "id", answerId) == null) {
                    return new StubServer.Reply(400, failed("Please answer every question."));
                }
                stored.addProperty(str(q, "id"), answerId);
            }
            String regionId = req.param("regionId", "");
            JsonObject region = State.find(regions(st), "id", regionId);
            if (region == null) return new StubServer.Reply(400, failed("Please select the regions."));
            u.add("digitalAnswers", stored);
            u.addProperty("regionId", regionId);
            u.addProperty("region", str(region, "name"));
            return succeeded();
        });

        // The result of attendeeId (the caller when absent): [] until that user has answered.
        s.on("GET", "/m/digital-result/", req -> {
            JsonObject caller = st.requireUser(req);
            String id = req.param("attendeeId", "");
            JsonObject u = id.isEmpty() ? caller : st.userById(id);
            if (u == null) return new StubServer.Reply(404, failed("No such attendee."));
            return result(st, u);
        });

        /* ---------------- e-content library ---------------- */

        // Items of the meeting, and items that name no meeting.
        s.on("GET", "/m/econtents/", req -> {
            st.requireUser(req);
            String meetingId = req.param("meetingId", "");
            JsonArray out = new JsonArray();
            for (JsonElement e : st.arr("econtents")) {
                JsonObject c = e.getAsJsonObject();
                if (!c.has("meetingId") || str(c, "meetingId").equals(meetingId)) out.add(c);
            }
            return out;
        });

        /* ---------------- share a news item by e-mail ---------------- */

        // body: name, email, link, message, newsId; the recipient must be a user of the platform.
        s.on("POST", "/m/share-internal/", req -> {
            JsonObject u = st.requireUser(req);
            String email = req.param("email", "").trim();
            if (req.param("name", "").trim().isEmpty()) return failed("The name is empty.");
            if (st.userByEmail(email) == null) return failed("Cannot share this content to this recipient.");
            String link = req.param("link", "");
            if (link.isEmpty()) return failed("The link is empty.");
            JsonObject r = new JsonObject();
            r.addProperty("id", st.newId("is"));
            r.addProperty("from", str(u, "userId"));
            r.addProperty("name", req.param("name", ""));
            r.addProperty("email", email);
            r.addProperty("link", link);
            r.addProperty("message", req.param("message", ""));
            r.addProperty("newsId", req.param("newsId", ""));
            r.addProperty("sentTime", State.now());
            st.arr("internalShares").add(r);
            return succeeded();
        });
    }

    private static JsonArray questions(State st) {
        return State.arrayOf(st.obj("digitalScore"), "questions");
    }

    private static JsonArray regions(State st) {
        JsonObject prefs = st.obj("preferences");
        return prefs.has("regions") ? prefs.getAsJsonArray("regions") : new JsonArray();
    }

    /** Rows {name, score, scoreType, learnMoreUrl}: "Overall" first, then each category. */
    static JsonArray result(State st, JsonObject u) {
        JsonArray out = new JsonArray();
        JsonElement stored = u.get("digitalAnswers");
        if (stored == null || !stored.isJsonObject()) return out;
        JsonObject answers = stored.getAsJsonObject();
        JsonObject score = st.obj("digitalScore");
        out.add(row(score, "Overall", null, answers));
        for (JsonElement c : State.arrayOf(score, "categories")) {
            JsonObject cat = c.getAsJsonObject();
            out.add(row(score, str(cat, "name"), str(cat, "id"), answers));
        }
        return out;
    }

    /** category null: all questions. */
    private static JsonObject row(JsonObject score, String name, String category, JsonObject answers) {
        int got = 0;
        int max = 0;
        for (JsonElement e : State.arrayOf(score, "questions")) {
            JsonObject q = e.getAsJsonObject();
            if (category != null && !category.equals(str(q, "category"))) continue;
            int best = 0;
            for (JsonElement a : State.arrayOf(q, "answers")) best = Math.max(best, integer(a.getAsJsonObject(), "points"));
            max += best;
            JsonElement answerId = answers.get(str(q, "id"));
            JsonObject a = answerId == null ? null : State.find(State.arrayOf(q, "answers"), "id", answerId.getAsString());
            if (a != null) got += integer(a, "points");
        }
        int percent = max == 0 ? 0 : Math.round(got * 100f / max);
        String level = "";
        for (JsonElement l : State.arrayOf(score, "levels")) {
            if (percent >= integer(l.getAsJsonObject(), "min")) level = str(l.getAsJsonObject(), "name");
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("score", String.valueOf(percent));
        o.addProperty("scoreType", level);
        o.addProperty("learnMoreUrl", str(score, "learnMoreUrl"));
        return o;
    }
}
