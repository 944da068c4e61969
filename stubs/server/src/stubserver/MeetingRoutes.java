// Stands in for the event platform's backend: meetings, attendees and following, agenda, sponsors, special events, travel.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

import static stubserver.State.arrayOf;
import static stubserver.State.bool;
import static stubserver.State.contains;
import static stubserver.State.failed;
import static stubserver.State.str;
import static stubserver.State.succeeded;

/**
 * Most handlers filter the shared State arrays by the meetingId parameter and return deep copies,
 * so flags added to a reply do not change stored records.
 */
final class MeetingRoutes {
    private MeetingRoutes() {
    }

    static void register(StubServer s, State st) {
        // MecActivity: the meetings, events and communities the caller takes part in.
        s.on("GET", "/m/meetings/", req -> {
            // Each meeting is deep-copied, so the empty twitter_hashtag added below stays out of
            // the stored meeting.
            JsonObject u = st.requireUser(req);
            JsonArray out = new JsonArray();
            for (JsonObject m : st.meetingsOf(u)) {
                JsonObject o = m.deepCopy();
                // the platform sends an empty hashtag for a meeting that has none
                if (!o.has("twitter_hashtag")) o.addProperty("twitter_hashtag", "");
                out.add(o);
            }
            return out;
        });

        /* ---------------- attendees ---------------- */

        s.on("GET", "/m/attendee/", req -> {
            JsonObject viewer = st.requireUser(req);
            // The attendee is looked up by attendeeId, else userId; the viewer is passed so
            // attendeeView can shape the record for whoever asks.
            JsonObject u = st.userById(req.param("attendeeId", req.param("userId")));
            if (u == null) return new StubServer.Reply(404, failed("No such attendee."));
            return st.attendeeView(u, viewer);
        });

        // With attendeeId (AttendeesPage, PageMyProfile): that one attendee; else a page of them.
        StubServer.Route attendees = req -> {
            // This single Route object is registered for both GET and POST, so the two methods
            // behave alike.
            JsonObject viewer = st.requireUser(req);
            String one = req.param("attendeeId");
            if (one != null && !one.isEmpty()) {
                JsonObject u = st.userById(one);
                if (u == null) return new StubServer.Reply(404, failed("No such attendee."));
                return st.attendeeView(u, viewer);
            }
            List<JsonObject> list = st.attendeesOf(req.param("meetingId"));
            // With internal=1, only attendees that isInternal accepts are kept, before page
            // applies its own filters.
            if ("1".equals(req.param("internal"))) list.removeIf(u -> !isInternal(st, u));
            return page(st, req, viewer, list);
        };
        s.on("GET", "/m/attendees/", attendees);
        s.on("POST", "/m/attendees/", attendees);

        s.on("GET", "/m/following/", req -> {
            JsonObject viewer = st.requireUser(req);
            String vid = str(viewer, "userId");
            List<JsonObject> list = st.attendeesOf(req.param("meetingId"));
            // follows keys read "follower>followee": if viewer u1 follows u7, the key is "u1>u7",
            // so this keeps the people the viewer follows.
            list.removeIf(u -> !st.follows.contains(vid + ">" + str(u, "userId")));
            return page(st, req, viewer, list);
        });

        s.on("GET", "/m/following-me/", req -> {
            JsonObject viewer = st.requireUser(req);
            String vid = str(viewer, "userId");
            List<JsonObject> list = st.attendeesOf(req.param("meetingId"));
            // The key is reversed here, "attendee>viewer", so this keeps the people who follow the
            // viewer.
            list.removeIf(u -> !st.follows.contains(str(u, "userId") + ">" + vid));
            return page(st, req, viewer, list);
        });

        // Attendees of one agenda session: those who put it on their agenda, plus its leaders.
        s.on("GET", "/m/agenda-attendees/", req -> {
            JsonObject viewer = st.requireUser(req);
            // An attendee matches when its myAgenda array holds agendaId; a missing agendaId is
            // "".
            String agendaId = req.param("agendaId", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : st.attendeesOf(req.param("meetingId"))) {
                JsonElement mine = u.get("myAgenda");
                if (mine != null && mine.isJsonArray() && contains(mine.getAsJsonArray(), agendaId)) list.add(u);
            }
            return page(st, req, viewer, list);
        });

        s.on("GET", "/m/attendee-companies/", req -> {
            st.requireUser(req);
            // The TreeSet removes duplicates and sorts company names in natural String order, so
            // uppercase letters sort before lowercase; empty companies are skipped.
            TreeSet<String> set = new TreeSet<>();
            for (JsonObject u : st.attendeesOf(req.param("meetingId"))) {
                if (!str(u, "company").isEmpty()) set.add(str(u, "company"));
            }
            JsonArray out = new JsonArray();
            set.forEach(out::add);
            return out;
        });

        s.on("GET", "/m/attendee-tags/", req -> {
            st.requireUser(req);
            TreeSet<String> set = new TreeSet<>();
            for (JsonObject u : st.attendeesOf(req.param("meetingId"))) {
                JsonElement tags = u.get("tags");
                if (tags != null && tags.isJsonArray()) for (JsonElement t : tags.getAsJsonArray()) set.add(t.getAsString());
            }
            JsonArray out = new JsonArray();
            // Tag ids come from the sorted position, "tag1", "tag2" and so on, so a tag's id
            // shifts when a new tag sorts ahead of it; page filters by tag text, not by id.
            int i = 0;
            for (String t : set) {
                JsonObject o = new JsonObject();
                o.addProperty("id", "tag" + (++i));
                o.addProperty("tag", t);
                out.add(o);
            }
            return out;
        });

        // body: userId, attendeeId, action ("follow" | "unfollow")
        s.on("POST", "/m/update-follow/", req -> {
            JsonObject u = st.callerOf(req);
            String target = req.param("attendeeId", "");
            if (st.userById(target) == null) return failed("No such attendee.");
            String key = str(u, "userId") + ">" + target;
            String action = req.param("action", "follow").toLowerCase(Locale.US);
            // "unfollow", "0", "false" or anything starting with "un" removes the key; any other
            // value, and a missing action, follows. isFollow reports the state after the change.
            if (action.startsWith("un") || action.equals("0") || action.equals("false")) st.follows.remove(key);
            else st.follows.add(key);
            JsonObject o = succeeded();
            o.addProperty("isFollow", st.follows.contains(key));
            return o;
        });

        // SuggestVM: attendees whose name, company or title holds the keyword (AttendeeSearchRes).
        s.on("GET", "/m/search-attendee/", req -> {
            JsonObject viewer = st.requireUser(req);
            String kw = req.param("keyword", "").toLowerCase(Locale.US);
            // The page size is at least 1. For example, pageIndex 2 with pageSize 10 returns hits
            // 20 to 29; total counts every match before paging.
            int size = Math.max(1, req.intParam("pageSize", 20));
            int pageIndex = req.intParam("pageIndex", 0);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject u : st.attendeesOf(req.param("meetingId"))) {
                String text = (str(u, "firstName") + " " + str(u, "lastName") + " " + str(u, "company") + " " + str(u, "title")).toLowerCase(Locale.US);
                if (kw.isEmpty() || text.contains(kw)) hits.add(u);
            }
            // Hits are sorted by lowercased "first last" name, the same order that page uses.
            hits.sort(Comparator.comparing(u -> (str(u, "firstName") + " " + str(u, "lastName")).toLowerCase(Locale.US)));
            JsonArray out = new JsonArray();
            for (int i = pageIndex * size; i < hits.size() && i < (pageIndex + 1) * size; i++) out.add(st.attendeeView(hits.get(i), viewer));
            JsonObject o = new JsonObject();
            o.add("attendees", out);
            o.addProperty("total", hits.size());
            return o;
        });

        // Custom profile tables of one user (GET ?userId=) and the caller's own update (POST {fields, userId}).
        s.on("GET", "/m/customer-profile/", req -> {
            st.requireUser(req);
            JsonObject u = st.userById(req.param("userId"));
            JsonElement p = u == null ? null : u.get("customProfile");
            // A user without a customProfile array, or an unknown userId, gets the stored template
            // itself.
            return p != null && p.isJsonArray() ? p : st.arr("customProfileTemplate");
        });
        s.on("POST", "/m/customer-profile/", req -> {
            JsonObject u = st.requireUser(req);
            JsonArray fields = req.arrayParam("fields");
            JsonElement current = u.get("customProfile");
            // The first update deep-copies the template, so the shared template stays unchanged;
            // later updates edit the user's own tables in place.
            JsonArray tables = current != null && current.isJsonArray() ? current.getAsJsonArray() : st.arr("customProfileTemplate").deepCopy();
            // each sent field {id, value} replaces the value of the field with that id
            for (JsonElement f : fields) {
                if (!f.isJsonObject()) continue;
                String id = str(f.getAsJsonObject(), "id");
                for (JsonElement t : tables) {
                    for (JsonElement tf : arrayOf(t.getAsJsonObject(), "fields")) {
                        if (id.equals(str(tf.getAsJsonObject(), "id"))) {
                            // A field id that is not found is ignored. Gson stores a missing value
                            // as JSON null, so a field sent without a value is cleared.
                            tf.getAsJsonObject().add("value", f.getAsJsonObject().get("value"));
                        }
                    }
                }
            }
            u.add("customProfile", tables);
            return succeeded();
        });

        /* ---------------- agenda ---------------- */

        s.on("GET", "/m/agendas/", req -> {
            JsonObject u = st.requireUser(req);
            JsonArray mine = arrayOf(u, "myAgenda");
            JsonArray out = new JsonArray();
            for (JsonObject a : State.where(st.arr("agendas"), "meetingId", req.param("meetingId", ""))) {
                JsonObject o = a.deepCopy();
                // isMyAgenda is set on the copy for the group and for each of its items
                // separately, so a group can be false while one of its sessions is true.
                o.addProperty("isMyAgenda", contains(mine, str(a, "id")));
                // The sessions of a group carry their own my-agenda flag.
                JsonElement items = o.get("items");
                if (items != null && items.isJsonArray()) {
                    for (JsonElement it : items.getAsJsonArray()) {
                        if (it.isJsonObject()) it.getAsJsonObject().addProperty("isMyAgenda", contains(mine, str(it.getAsJsonObject(), "id")));
                    }
                }
                out.add(o);
            }
            return out;
        });

        s.on("GET", "/m/agenda-detail/", req -> {
            JsonObject u = st.requireUser(req);
            // findSession also looks inside groups, so nested sessions get a detail page too.
            JsonObject a = findSession(st, req.param("agendaId"));
            if (a == null) return new StubServer.Reply(404, failed("No such session."));
            JsonObject o = a.deepCopy();
            o.addProperty("isMyAgenda", contains(arrayOf(u, "myAgenda"), str(a, "id")));
            o.addProperty("isNotify", contains(arrayOf(u, "myReminders"), str(a, "id")));
            // a leader is an attendee, with the name an attendee carries
            for (JsonElement l : arrayOf(o, "leaders")) {
                JsonObject leader = l.getAsJsonObject();
                // A leader without a name gets its first and last name joined and trimmed; for
                // example "Ana" with an empty lastName gives "Ana". Only the copy changes.
                if (!leader.has("name")) leader.addProperty("name", (str(leader, "firstName") + " " + str(leader, "lastName")).trim());
            }
            o.addProperty("result", "succeeded");
            return o;
        });

        // isAdd 1 adds the session (refused with code 409 when it overlaps one already on the agenda), 0 removes it.
        s.on("POST", "/m/update-my-agenda/", req -> {
            // These failures are plain bodies, not StubServer.Reply, so the number travels only in
            // the body's "code" field.
            JsonObject u = st.requireUser(req);
            JsonArray mine = arrayOf(u, "myAgenda");
            String id = req.param("agendaId", "");
            JsonObject a = findSession(st, id);
            if (a == null) return agendaFailure("No such session.", 404);
            // isAdd defaults to 1, and any other value removes. Checks run in order: unknown
            // session, full, overlap; only then is the id added, at most once.
            if (req.intParam("isAdd", 1) == 1) {
                if (bool(a, "isFull")) return agendaFailure("This session is full.", 403);
                List<String> clashes = clashes(st, mine, a);
                if (!clashes.isEmpty()) {
                    JsonObject f = agendaFailure("This session overlaps a session on your agenda.", 409);
                    f.addProperty("replaceIds", String.join(",", clashes));
                    // The app reads the clashing ids from agendaIds (a JSON array string) and sends them back as replaceIds.
                    JsonArray clashIds = new JsonArray();
                    for (String c : clashes) clashIds.add(c);
                    // replaceIds is comma-joined while agendaIds is JSON array text; clashes s2
                    // and s5 give "s2,s5" and ["s2","s5"].
                    f.addProperty("agendaIds", clashIds.toString());
                    return f;
                }
                if (!contains(mine, id)) mine.add(id);
            } else {
                State.remove(mine, id);
            }
            JsonObject o = succeeded();
            o.addProperty("agendaIds", mine.toString());
            return o;
        });

        // Adds the session in place of the overlapping ones named in replaceIds.
        s.on("POST", "/m/replace-my-agenda/", req -> {
            JsonObject u = st.requireUser(req);
            JsonArray mine = arrayOf(u, "myAgenda");
            String id = req.param("agendaId", "");
            if (findSession(st, id) == null) return agendaFailure("No such session.", 404);
            // Only the ids the client sends are removed, and neither overlap nor isFull is checked
            // again before the session is added.
            for (JsonElement r : req.arrayParam("replaceIds")) State.remove(mine, r.getAsString());
            if (!contains(mine, id)) mine.add(id);
            JsonObject o = succeeded();
            o.addProperty("agendaIds", mine.toString());
            return o;
        });

        s.on("POST", "/m/update-my-reminder/", req -> {
            JsonObject u = st.requireUser(req);
            JsonArray mine = arrayOf(u, "myReminders");
            String id = req.param("agendaId", "");
            // Reminders are kept apart from the agenda, and an unknown session fails without a
            // numeric code.
            if (findSession(st, id) == null) return failed("No such session.");
            if (req.intParam("isAdd", 1) == 1) {
                if (!contains(mine, id)) mine.add(id);
            } else {
                State.remove(mine, id);
            }
            return succeeded();
        });

        /* ---------------- sponsors, klik, special events, travel ---------------- */

        s.on("GET", "/m/sponsors/", req -> {
            st.requireUser(req);
            String zone = req.param("zoneId", "");
            JsonArray out = new JsonArray();
            for (JsonObject z : State.where(st.arr("sponsors"), "meetingId", req.param("meetingId", ""))) {
                // zoneId is matched against the sponsor record's id; an empty zoneId returns every
                // sponsor of the meeting.
                if (zone.isEmpty() || zone.equals(str(z, "id"))) out.add(z.deepCopy());
            }
            return out;
        });

        s.on("GET", "/m/innovation-zone/", req -> {
            st.requireUser(req);
            JsonArray out = new JsonArray();
            for (JsonObject z : State.where(st.arr("sponsors"), "meetingId", req.param("meetingId", ""))) {
                if (bool(z, "innovationZone")) out.add(z.deepCopy());
            }
            return out;
        });

        s.on("GET", "/m/klik/", req -> {
            st.requireUser(req);
            JsonObject m = st.meeting(req.param("meetingId"));
            JsonObject o = succeeded();
            // An unknown meeting gives an empty link and still counts as succeeded.
            o.addProperty("link", m == null ? "" : str(m, "klikUrl"));
            return o;
        });

        s.on("GET", "/m/special-events/", req -> {
            st.requireUser(req);
            // type "calendar" or "promotion" (CalendarListVM); events without a calendarType are in both
            String type = req.param("type", "");
            JsonArray out = new JsonArray();
            for (JsonObject e : State.where(st.arr("specialEvents"), "meetingId", req.param("meetingId", ""))) {
                // For example, type "promotion" keeps events whose calendarType is "promotion" or
                // empty and drops "calendar"; an empty type keeps everything.
                if (!type.isEmpty() && !str(e, "calendarType").isEmpty() && !type.equals(str(e, "calendarType"))) continue;
                out.add(e.deepCopy());
            }
            return out;
        });
        // old UI (SpeEventVo): the same events
        s.on("GET", "/m/special-event/", req -> {
            st.requireUser(req);
            return State.toArray(State.where(st.arr("specialEvents"), "meetingId", req.param("meetingId", "")));
        });

        s.on("GET", "/m/travels/", req -> {
            st.requireUser(req);
            JsonObject t = State.find(st.arr("travels"), "meetingId", req.param("meetingId"));
            // The first travel record of the meeting is returned as stored, or an empty object
            // when there is none.
            return t == null ? new JsonObject() : t;
        });
    }

    static boolean isInternal(State st, JsonObject u) {
        if (bool(u, "isInternal")) return true;
        String mail = str(u, "useremail").toLowerCase(Locale.US);
        for (JsonElement e : st.obj("config").has("internalMail") ? st.obj("config").getAsJsonArray("internalMail") : new JsonArray()) {
            if (mail.endsWith(e.getAsString().toLowerCase(Locale.US))) return true;
        }
        return false;
    }

    /**
     * One page of attendees (AttendeeVo: {"attendees": [...], "total": n}). Filters: company,
     * keyword (name, title, company), tag; page from pageId/index/pageIndex; sort "name" with reverse.
     */
    static JsonObject page(State st, StubServer.Req req, JsonObject viewer, List<JsonObject> list) {
        String company = req.param("company", "");
        // The placeholder choices "All Companies" and "All Tags" mean no filter.
        if (company.equalsIgnoreCase("All Companies")) company = "";
        String kw = req.param("keyword", "").toLowerCase(Locale.US);
        String tag = req.param("tag", "");
        if (tag.equalsIgnoreCase("All Tags")) tag = "";
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject u : list) {
            // An invisible user is hidden from everyone except themselves; the check compares
            // object identity with the viewer record.
            if (bool(u, "invisibleInApp") && u != viewer) continue;
            // Company matches ignore case, while tags must match exactly.
            if (!company.isEmpty() && !company.equalsIgnoreCase(str(u, "company"))) continue;
            if (!tag.isEmpty()) {
                JsonElement tags = u.get("tags");
                if (tags == null || !tags.isJsonArray() || !contains(tags.getAsJsonArray(), tag)) continue;
            }
            String text = (str(u, "firstName") + " " + str(u, "lastName") + " " + str(u, "title") + " " + str(u, "company")).toLowerCase(Locale.US);
            if (!kw.isEmpty() && !text.contains(kw)) continue;
            hits.add(u);
        }
        hits.sort(Comparator.comparing(u -> (str(u, "firstName") + " " + str(u, "lastName")).toLowerCase(Locale.US)));
        if ("1".equals(req.param("reverse"))) java.util.Collections.reverse(hits);
        int size = Math.max(1, req.intParam("pageSize", 20));
        // The page number comes from pageId, else index, else pageIndex. With pageSize 20 and
        // pageId 1 the reply holds hits 20 to 39, and total counts all hits.
        int pageNo = req.intParam("pageId", req.intParam("index", req.intParam("pageIndex", 0)));
        JsonArray out = new JsonArray();
        for (int i = pageNo * size; i < hits.size() && i < (pageNo + 1) * size; i++) out.add(st.attendeeView(hits.get(i), viewer));
        JsonObject o = new JsonObject();
        o.add("attendees", out);
        o.addProperty("total", hits.size());
        o.addProperty("pageIndex", pageNo);
        return o;
    }

    /** A session by id: a top-level one or one inside a group's items. */
    private static JsonObject findSession(State st, String id) {
        // Top-level sessions are searched first, then each group's items; a null id stops after
        // the top-level search.
        JsonObject a = State.find(st.arr("agendas"), "id", id);
        if (a != null || id == null) return a;
        for (JsonElement e : st.arr("agendas")) {
            JsonElement items = e.isJsonObject() ? e.getAsJsonObject().get("items") : null;
            if (items != null && items.isJsonArray()) {
                JsonObject hit = State.find(items.getAsJsonArray(), "id", id);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static JsonObject agendaFailure(String error, int code) {
        JsonObject f = failed(error);
        f.addProperty("code", code);
        return f;
    }

    /** Ids of the sessions on the agenda whose time overlaps session a. */
    private static List<String> clashes(State st, JsonArray mine, JsonObject a) {
        List<String> out = new ArrayList<>();
        String s1 = str(a, "startDateTime"), e1 = str(a, "endDateTime");
        // A session without a start or end time never clashes.
        if (s1.isEmpty() || e1.isEmpty()) return out;
        for (JsonElement idE : mine) {
            JsonObject b = findSession(st, idE.getAsString());
            // Agenda ids whose session no longer exists are skipped, and so is the session itself
            // (same object), so adding it again raises no clash.
            if (b == null || b == a) continue;
            String s2 = str(b, "startDateTime"), e2 = str(b, "endDateTime");
            // Times compare as strings, which orders them correctly only when both use the same
            // fixed-width format. Ranges are half-open: 09:00–10:00 against 09:30–11:00 clashes,
            // but 10:00–11:00 does not, since "10:00" < "10:00" is false.
            if (s1.compareTo(e2) < 0 && s2.compareTo(e1) < 0) out.add(str(b, "id"));
        }
        return out;
    }
}
