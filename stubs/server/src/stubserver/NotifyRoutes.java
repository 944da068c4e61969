// Stands in for the event platform's backend: notifications and surveys, polls, messages between attendees, and the admin "send a notification" endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.State.arrayOf;
import static stubserver.State.bool;
import static stubserver.State.contains;
import static stubserver.State.failed;
import static stubserver.State.str;
import static stubserver.State.succeeded;

/**
 * Notifications are kept with their recipients ("to": user ids, or absent for every attendee of
 * the meeting) and per-user "_readBy", "_deletedBy", "_completedBy" lists. Messages are kept as
 * {strId, meetingId, from, to, message, sentTime, read}.
 */
final class NotifyRoutes {
    private NotifyRoutes() {
    }

    static void register(StubServer s, State st) {

        /* ---------------- notifications and surveys ---------------- */

        // isSurvey=1 lists the surveys (SurveyEntity / old Notication), else the notifications.
        s.on("GET", "/m/notifications/", req -> {
            JsonObject u = st.requireUser(req);
            boolean surveys = "1".equals(req.param("isSurvey"));
            JsonArray out = new JsonArray();
            for (JsonObject n : visible(st, u, req.param("meetingId", ""))) {
                if (bool(n, "isSurvey") != surveys) continue;
                JsonObject o = view(n, u);
                // a survey served here ("/surveys/<id>") is linked for this caller
                if (str(o, "surveylink").startsWith("/surveys/")) {
                    String link = req.base() + str(o, "surveylink") + "?token=" + enc(req.token());
                    o.addProperty("surveylink", link);
                    o.addProperty("linkTo", link);
                }
                out.add(o);
            }
            return out;
        });

        // The survey page the in-app browser opens, and its "done" page (GET /surveys/<id>/surveydone),
        // which records the survey as completed and read by the caller.
        s.onPrefix("/surveys/", req -> {
            JsonObject u = st.userByToken(req.token());
            String[] parts = req.path.split("/");
            String id = parts.length > 2 ? parts[2] : "";
            JsonObject n = State.find(st.arr("notifications"), "id", id);
            String html;
            if (u == null || n == null || !bool(n, "isSurvey")) {
                html = "<html><body><p>This survey is not available.</p></body></html>";
            } else if (req.path.endsWith("/surveydone")) {
                if (!contains(arrayOf(n, "_completedBy"), str(u, "userId"))) arrayOf(n, "_completedBy").add(str(u, "userId"));
                if (!contains(arrayOf(n, "_readBy"), str(u, "userId"))) arrayOf(n, "_readBy").add(str(u, "userId"));
                html = "<html><body><p>Thank you, your answers have been recorded.</p></body></html>";
            } else {
                html = "<html><head><title>" + esc(str(n, "name")) + "</title></head><body><h3>" + esc(str(n, "name"))
                        + "</h3><p>" + esc(str(n, "message")) + "</p><a id=\"done\" href=\"/surveys/" + enc(id)
                        + "/surveydone?token=" + enc(req.token()) + "\">Submit</a></body></html>";
            }
            return new StubServer.Raw(html.getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });

        // body: meetingId, notificationIds (JSON array or its string form). Answers a JSON string.
        s.on("POST", "/m/read-notifications/", req -> {
            JsonObject u = st.requireUser(req);
            for (JsonElement id : req.arrayParam("notificationIds")) {
                JsonObject n = State.find(st.arr("notifications"), "id", id.getAsString());
                if (n != null && !contains(arrayOf(n, "_readBy"), str(u, "userId"))) arrayOf(n, "_readBy").add(str(u, "userId"));
            }
            return new JsonPrimitive("succeeded");
        });

        s.on("POST", "/m/read-notification/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject n = State.find(st.arr("notifications"), "id", req.param("notificationId"));
            if (n == null) return failed("No such notification.");
            if (!contains(arrayOf(n, "_readBy"), str(u, "userId"))) arrayOf(n, "_readBy").add(str(u, "userId"));
            return succeeded();
        });

        s.on("POST", "/m/delete-notification/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject n = State.find(st.arr("notifications"), "id", req.param("notificationId"));
            if (n == null) return new JsonPrimitive(false);
            if (!contains(arrayOf(n, "_deletedBy"), str(u, "userId"))) arrayOf(n, "_deletedBy").add(str(u, "userId"));
            return new JsonPrimitive(true);
        });

        s.on("POST", "/m/delete-all-notifications/", req -> {
            JsonObject u = st.requireUser(req);
            for (JsonObject n : visible(st, u, req.param("meetingId", ""))) {
                if (!bool(n, "isSurvey")) arrayOf(n, "_deletedBy").add(str(u, "userId"));
            }
            return new JsonPrimitive(true);
        });

        /* ---------------- polls ---------------- */

        // PollVo: result "submit" while the caller has not voted, then "view" with the shares in "rate".
        s.onPrefix("/m/poll/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject p = State.find(st.arr("polls"), "id", req.lastSegment());
            if (p == null) return new StubServer.Reply(404, failed("No such poll."));
            return pollView(p, u);
        });

        // body: email, id (poll id), answerId
        s.on("POST", "/m/poll/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject p = State.find(st.arr("polls"), "id", req.param("id"));
            if (p == null) return failed("No such poll.");
            JsonObject votes = p.has("_votes") ? p.getAsJsonObject("_votes") : new JsonObject();
            String answerId = req.param("answerId", "");
            boolean known = false;
            for (JsonElement a : arrayOf(p, "answers")) known |= answerId.equals(str(a.getAsJsonObject(), "_id"));
            if (!known) return failed("No such answer.");
            if (votes.has(str(u, "userId"))) return failed("You have already voted.");
            votes.addProperty(str(u, "userId"), answerId);
            p.add("_votes", votes);
            // the poll's notification counts as answered
            for (JsonElement e : st.arr("notifications")) {
                JsonObject n = e.getAsJsonObject();
                if (str(p, "id").equals(str(n, "linkTo")) && !contains(arrayOf(n, "_completedBy"), str(u, "userId"))) {
                    arrayOf(n, "_completedBy").add(str(u, "userId"));
                }
            }
            JsonObject o = pollView(p, u);
            o.addProperty("result", "succeeded");
            return o;
        });

        /* ---------------- messages ---------------- */

        // InboxRes: one row per attendee the caller has talked with, latest first.
        s.on("GET", "/m/inbox/", req -> {
            JsonObject u = st.requireUser(req);
            String me = str(u, "userId");
            String meetingId = req.param("meetingId", "");
            Map<String, JsonObject> rows = new LinkedHashMap<>();
            List<JsonObject> msgs = messagesOf(st, me, meetingId);
            for (int i = msgs.size() - 1; i >= 0; i--) {
                JsonObject m = msgs.get(i);
                String other = me.equals(str(m, "from")) ? str(m, "to") : str(m, "from");
                JsonObject row = rows.get(other);
                if (row == null) {
                    JsonObject ou = st.userById(other);
                    if (ou == null) continue;
                    row = st.attendeeView(ou, u);
                    row.remove("id");
                    row.addProperty("attendeeId", other);
                    row.addProperty("userId", other);
                    row.addProperty("latestMessage", str(m, "message"));
                    row.addProperty("message", str(m, "message"));
                    row.addProperty("latestMessageTime", str(m, "sentTime"));
                    row.addProperty("messageUnreadNum", 0);
                    rows.put(other, row);
                }
                if (me.equals(str(m, "to")) && !bool(m, "read")) {
                    row.addProperty("messageUnreadNum", State.integer(row, "messageUnreadNum") + 1);
                }
            }
            List<JsonObject> list = new ArrayList<>(rows.values());
            int size = Math.max(1, req.intParam("pageSize", 50));
            int pageId = req.intParam("pageId", 0);
            JsonArray out = new JsonArray();
            for (int i = pageId * size; i < list.size() && i < (pageId + 1) * size; i++) out.add(list.get(i));
            JsonObject o = new JsonObject();
            o.add("attendees", out);
            o.addProperty("total", list.size());
            return o;
        });

        // ChatRes: the conversation with attendeeId, newest first (the chat screen shows index 0 at
        // the bottom and appends older pages at the end); reading marks it read.
        s.on("GET", "/m/chat-list/", req -> {
            JsonObject u = st.requireUser(req);
            String me = str(u, "userId");
            String other = req.param("attendeeId", "");
            List<JsonObject> conv = new ArrayList<>();
            for (JsonObject m : messagesOf(st, me, req.param("meetingId", ""))) {
                if (other.equals(str(m, "from")) || other.equals(str(m, "to"))) conv.add(m);
            }
            int size = Math.max(1, req.intParam("pageSize", 50));
            int pageId = req.intParam("pageId", 0);
            // page 0 is the newest messages
            int end = conv.size() - pageId * size, start = Math.max(0, end - size);
            JsonArray data = new JsonArray();
            for (int i = end - 1; i >= start; i--) {
                JsonObject m = conv.get(i);
                if (me.equals(str(m, "to"))) m.addProperty("read", true);
                JsonObject c = new JsonObject();
                c.addProperty("strId", str(m, "strId"));
                c.addProperty("userId", str(m, "from"));
                c.addProperty("attendeeId", str(m, "to"));
                c.addProperty("message", str(m, "message"));
                c.addProperty("sentTime", str(m, "sentTime"));
                c.addProperty("isSent", true);
                c.addProperty("isMe", me.equals(str(m, "from")));
                c.addProperty("local_meeting_id", str(m, "meetingId"));
                data.add(c);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            o.addProperty("total", conv.size());
            return o;
        });

        // fields: userId, attendeeId, meetingId, token, message
        s.on("POST", "/m/send-message/", req -> {
            JsonObject u = st.requireUser(req);
            String to = req.param("attendeeId", "");
            if (st.userById(to) == null) return failed("No such attendee.");
            String text = req.param("message", "").trim();
            if (text.isEmpty()) return failed("The message is empty.");
            JsonObject m = new JsonObject();
            m.addProperty("strId", st.newId("msg"));
            m.addProperty("meetingId", req.param("meetingId", ""));
            m.addProperty("from", str(u, "userId"));
            m.addProperty("to", to);
            m.addProperty("message", text);
            m.addProperty("sentTime", State.now());
            m.addProperty("read", false);
            st.arr("messages").add(m);
            JsonObject o = succeeded();
            o.addProperty("strId", str(m, "strId"));
            return o;
        });

        /* ---------------- sharing and admin notifications ---------------- */

        // body: newsId, participants, participantType "selected": a notification linking the news item.
        s.on("POST", "/m/news-share-notification/", req -> {
            JsonObject u = st.requireUser(req);
            JsonObject news = State.find(st.arr("news"), "id", req.param("newsId"));
            if (news == null) return failed("No such news item.");
            JsonArray to = req.arrayParam("participants");
            if (to.size() == 0) return failed("You need to select attendees!");
            JsonObject n = newNotification(st, req.param("meetingId", ""),
                    str(u, "firstName") + " " + str(u, "lastName") + " shared: " + str(news, "title"),
                    str(news, "title"), "p_news_details", str(news, "id"));
            n.add("to", to);
            return succeeded();
        });

        s.on("GET", "/m/entitlement-groups/", req -> {
            admin(st, req);
            JsonArray out = new JsonArray();
            for (JsonObject g : State.where(st.arr("entitlementGroups"), null, null)) {
                JsonElement ms = g.get("meetingIds");
                if (ms == null || !ms.isJsonArray() || contains(ms.getAsJsonArray(), req.param("meetingId", ""))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(g, "id"));
                    o.addProperty("name", str(g, "name"));
                    out.add(o);
                }
            }
            return out;
        });

        s.on("GET", "/m/notification-templates/", req -> {
            admin(st, req);
            JsonArray data = new JsonArray();
            for (JsonObject t : State.where(st.arr("notificationTemplates"), "venueId", req.param("venueId"))) data.add(t);
            JsonObject o = new JsonObject();
            o.add("data", data);
            return o;
        });

        // SendNotificationInfo: link types (each with a destinationLink back to this server) and participant types.
        s.on("GET", "/m/send-notification-info/", req -> {
            admin(st, req);
            JsonObject info = st.obj("sendNotificationInfo").deepCopy();
            for (JsonElement e : arrayOf(info, "linkType")) {
                JsonObject lt = e.getAsJsonObject();
                if (!str(lt, "destinationType").isEmpty()) {
                    lt.addProperty("destinationLink", req.base() + "/m/notification-links/?type=" + enc(str(lt, "id"))
                            + "&meetingId=" + enc(req.param("meetingId", "")) + "&token=" + enc(req.token()));
                }
            }
            return info;
        });

        // The choices for one link type: news items, agenda sessions, podcasts or the app pages.
        s.on("GET", "/m/notification-links/", req -> {
            admin(st, req);
            String type = req.param("type", "");
            String meetingId = req.param("meetingId", "");
            String kw = req.param("keyword", "").toLowerCase(Locale.US);
            List<JsonObject> items = new ArrayList<>();
            if (type.equals("p_news_details")) {
                for (JsonElement e : st.arr("news")) {
                    JsonObject n = e.getAsJsonObject();
                    if (NewsRoutes.inMeeting(n, meetingId)) items.add(bean(str(n, "id"), str(n, "title")));
                }
            } else if (type.startsWith("p_agenda")) {
                for (JsonObject a : State.where(st.arr("agendas"), "meetingId", meetingId)) items.add(bean(str(a, "id"), str(a, "name")));
            } else if (type.startsWith("p_podcast")) {
                for (JsonElement e : st.arr("podcasts")) {
                    JsonObject p = e.getAsJsonObject();
                    items.add(bean(str(p, "id"), str(p, "name")));
                }
            } else {
                for (JsonElement e : st.arr("appPages")) items.add(e.getAsJsonObject());
            }
            if (!kw.isEmpty()) items.removeIf(b -> !str(b, "name").toLowerCase(Locale.US).contains(kw));
            int size = 20;
            int page = req.intParam("pageIndex", 0);
            JsonArray out = new JsonArray();
            for (int i = page * size; i < items.size() && i < (page + 1) * size; i++) {
                // each choice is a link type of its own that leads no further
                JsonObject b = items.get(i).deepCopy();
                if (!b.has("destinationType")) b.addProperty("destinationType", "");
                out.add(b);
            }
            return out;
        });

        // body: meetingId, participantType (all | selected | entitlement), participants, entitlementGroup, subject, message, linkType, linkTo
        s.on("POST", "/m/send-notification/", req -> {
            admin(st, req);
            String meetingId = req.param("meetingId", "");
            String ptype = req.param("participantType", "");
            String subject = req.param("subject", "").trim();
            String message = req.param("message", "").trim();
            if (ptype.isEmpty() || subject.isEmpty() || message.isEmpty()) return failed("participantType, subject and message are required.");
            JsonArray to = new JsonArray();
            if (ptype.equals("selected")) {
                to = req.arrayParam("participants");
                if (to.size() == 0) return failed("You need to select attendees!");
            } else if (ptype.equals("entitlement")) {
                JsonArray groups = req.arrayParam("entitlementGroup");
                if (groups.size() == 0) return failed("You need to select entitlement!");
                for (JsonObject a : st.attendeesOf(meetingId)) {
                    if (contains(groups, str(a, "entitlement"))) to.add(str(a, "userId"));
                }
            } else {
                to = null;
            }
            JsonObject n = newNotification(st, meetingId, subject, message, req.param("linkType", ""), req.param("linkTo", ""));
            if (to != null) n.add("to", to);
            JsonObject o = succeeded();
            o.addProperty("id", str(n, "id"));
            o.addProperty("recipients", to == null ? st.attendeesOf(meetingId).size() : to.size());
            return o;
        });
    }

    /******************************* helpers *******************************/

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String enc(String s) {
        return URLEncoder.encode(s == null ? "" : s, StandardCharsets.UTF_8);
    }

    private static JsonObject bean(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject admin(State st, StubServer.Req req) {
        JsonObject u = st.requireUser(req);
        if (!bool(u, "isAppAdmin")) throw new StubServer.HttpError(403, failed("Only administrators can send notifications."));
        return u;
    }

    static JsonObject newNotification(State st, String meetingId, String name, String message, String linkType, String linkTo) {
        JsonObject n = new JsonObject();
        n.addProperty("id", st.newId("nt"));
        n.addProperty("meetingId", meetingId);
        n.addProperty("name", name);
        n.addProperty("message", message);
        n.addProperty("linkType", linkType);
        n.addProperty("linkTo", linkTo);
        n.addProperty("source", "admin");
        n.addProperty("sentDateTime", State.now());
        n.addProperty("isSurvey", false);
        st.arr("notifications").add(n);
        return n;
    }

    /** The meeting's notifications addressed to the user and not deleted by them, newest first. */
    static List<JsonObject> visible(State st, JsonObject u, String meetingId) {
        String uid = str(u, "userId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.arr("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (!meetingId.isEmpty() && !meetingId.equals(str(n, "meetingId"))) continue;
            JsonElement to = n.get("to");
            if (to != null && to.isJsonArray() && !contains(to.getAsJsonArray(), uid)) continue;
            if (contains(arrayOf(n, "_deletedBy"), uid)) continue;
            out.add(n);
        }
        out.sort((a, b) -> str(b, "sentDateTime").compareTo(str(a, "sentDateTime")));
        return out;
    }

    private static JsonObject view(JsonObject n, JsonObject u) {
        String uid = str(u, "userId");
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> en : n.entrySet()) {
            if (!en.getKey().startsWith("_") && !en.getKey().equals("to")) o.add(en.getKey(), en.getValue().deepCopy());
        }
        o.addProperty("isRead", contains(arrayOf(n, "_readBy"), uid));
        o.addProperty("completed", contains(arrayOf(n, "_completedBy"), uid) ? "1" : "0");
        o.addProperty("userId", uid);
        if (bool(n, "isSurvey") && !o.has("surveylink")) o.addProperty("surveylink", str(n, "linkTo"));
        return o;
    }

    static int unread(State st, JsonObject u, String meetingId) {
        int n = 0;
        for (JsonObject o : visible(st, u, meetingId)) if (!contains(arrayOf(o, "_readBy"), str(u, "userId"))) n++;
        return n;
    }

    static int unreadMessages(State st, JsonObject u, String meetingId) {
        int n = 0;
        for (JsonObject m : messagesOf(st, str(u, "userId"), meetingId)) {
            if (str(u, "userId").equals(str(m, "to")) && !bool(m, "read")) n++;
        }
        return n;
    }

    /** The user's messages in the meeting (all meetings for ""), oldest first. */
    static List<JsonObject> messagesOf(State st, String uid, String meetingId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.arr("messages")) {
            JsonObject m = e.getAsJsonObject();
            if (!meetingId.isEmpty() && !meetingId.equals(str(m, "meetingId"))) continue;
            if (uid.equals(str(m, "from")) || uid.equals(str(m, "to"))) out.add(m);
        }
        out.sort((a, b) -> str(a, "sentTime").compareTo(str(b, "sentTime")));
        return out;
    }

    private static JsonObject pollView(JsonObject p, JsonObject u) {
        JsonObject votes = p.has("_votes") ? p.getAsJsonObject("_votes") : new JsonObject();
        String mine = votes.has(str(u, "userId")) ? votes.get(str(u, "userId")).getAsString() : null;
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(p, "id"));
        o.addProperty("question", str(p, "question"));
        o.addProperty("pollInfo", str(p, "pollInfo"));
        o.addProperty("submitMessage", str(p, "submitMessage"));
        o.addProperty("result", mine == null ? "submit" : "view");
        JsonArray answers = new JsonArray();
        for (JsonElement e : arrayOf(p, "answers")) {
            JsonObject a = e.getAsJsonObject();
            int count = 0;
            for (Map.Entry<String, JsonElement> v : votes.entrySet()) if (v.getValue().getAsString().equals(str(a, "_id"))) count++;
            JsonObject out = new JsonObject();
            out.addProperty("_id", str(a, "_id"));
            out.addProperty("answer", str(a, "answer"));
            out.addProperty("rate", (votes.size() == 0 ? 0 : Math.round(count * 100f / votes.size())) + "%");
            out.addProperty("count", count);
            out.addProperty("chooice", str(a, "_id").equals(mine));
            answers.add(out);
        }
        o.add("answers", answers);
        return o;
    }
}
