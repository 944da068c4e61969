// Stands in for the event platform's backend: app config, terms, version, sign-in and account endpoints.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;

import static stubserver.State.bool;
import static stubserver.State.failed;
import static stubserver.State.str;
import static stubserver.State.succeeded;

/**
 * Config, terms and version; check-email, authenticate, register, guest token; profile reads and
 * updates; forgot password; push tokens; delete account; analytics events.
 */
final class AccountRoutes {
    /**
     * The class holds only static route registration and a helper, so its constructor is private
     * and it is never instantiated.
     */
    private AccountRoutes() {
    }

    /** Fields of a profile update that the user record takes over (everything but identity and secrets). */
    private static final java.util.Set<String> NOT_UPDATABLE = new HashSet<>(java.util.Arrays.asList(
            "userId", "useremail", "email", "token", "password", "meetings", "imageData", "result", "isAppAdmin",
            "savedNews", "myAgenda", "myReminders", "create_date", "playlist", "podcastSubscriptions", "prefer", "id"));

    /**
     * Each handler closes over st, so a change one request makes to users, tokens, push tokens,
     * follows or events is visible to every later request.
     */
    static void register(StubServer s, State st) {
        s.on("GET", "/m/app-config/", req -> st.obj("config"));
        // The terms route returns the "terms" member of the same config object that the config
        // route serves, so both always agree.
        s.on("GET", "/m/term/", req -> st.obj("config").get("terms"));
        s.on("GET", "/m/version/", req -> st.obj("version"));

        // LoginActivity step 1: {"result":"succeeded"} for a known address, else "failed".
        s.on("POST", "/m/check-email/", req -> {
            JsonObject u = st.userByEmail(req.param("email"));
            // A guest record counts as unregistered here, so a guest's address fails step 1;
            // authenticate has no guest check of its own.
            if (u == null || bool(u, "isGuest")) return failed("This email address is not registered.");
            JsonObject o = succeeded();
            o.addProperty("forgotPasswordLink", str(st.obj("config"), "forgotPasswordLink"));
            return o;
        });

        // LoginActivity step 2: the user record with a fresh token, or result "failed" with the reason in "error".
        s.on("POST", "/m/authenticate/", req -> {
            // The address is read from "email", falling back to "username" when "email" is not
            // sent.
            String email = req.param("email", req.param("username"));
            JsonObject u = st.userByEmail(email);
            if (u == null) return failed("This email address is not registered.");
            // Passwords are compared as plain strings, and a missing password parameter counts as
            // empty.
            if (!str(u, "password").equals(req.param("password", ""))) return failed("The password is incorrect.");
            // Terms block sign-in only when the body carries acceptTerms, its value is false and
            // config sets termsRequired; a body without the key passes even when termsRequired is
            // set.
            if (req.body.has("acceptTerms") && !req.boolParam("acceptTerms", false) && bool(st.obj("config"), "termsRequired")) {
                return failed("Please accept the terms of use.");
            }
            st.issueToken(u);
            String device = req.param("deviceToken");
            // A sent device token joins the user's push-token set, keyed by userId; an empty or
            // missing one is skipped, so the empty string is never stored.
            if (device != null && !device.isEmpty()) st.pushTokens.computeIfAbsent(str(u, "userId"), k -> new HashSet<>()).add(device);
            JsonObject o = st.userView(u);
            o.addProperty("result", "succeeded");
            return o;
        });

        s.on("GET", "/m/profile/", req -> st.userView(st.requireUser(req)));

        s.on("GET", "/m/guest-token/", req -> {
            JsonObject guest = null;
            // The loop keeps the last guest in the users array, and a guest is created only when
            // none exists, so repeated calls reuse one guest record and only issue another token.
            for (JsonElement e : st.arr("users")) {
                if (bool(e.getAsJsonObject(), "isGuest")) guest = e.getAsJsonObject();
            }
            if (guest == null) {
                guest = new JsonObject();
                guest.addProperty("userId", st.newId("guest-"));
                guest.addProperty("useremail", "");
                guest.addProperty("firstName", "Guest");
                guest.addProperty("lastName", "Guest");
                guest.addProperty("isGuest", true);
                st.arr("users").add(guest);
            }
            JsonObject o = succeeded();
            // Here the token that issueToken returns goes into the reply; the other sign-in routes
            // ignore the return value and build the reply with userView.
            o.addProperty("token", st.issueToken(guest));
            return o;
        });

        // CreateProfileActivity: 400 {"msg":...} when the address is taken or fields are missing; else the new user.
        s.on("POST", "/m/register/", req -> {
            // Checks run in order: address shape (non-empty and containing "@"), then duplicate,
            // then password length; for example, "a@b" with password "abc" passes the first two
            // and gets 400 on the third.
            String email = req.param("email", "").trim();
            if (email.isEmpty() || !email.contains("@")) return new StubServer.Reply(400, failed("Please enter a valid email address."));
            if (st.userByEmail(email) != null) return new StubServer.Reply(400, failed("This email address is already registered."));
            String pwd = req.param("password", "");
            if (pwd.length() < 4) return new StubServer.Reply(400, failed("The password must have at least 4 characters."));
            JsonObject u = new JsonObject();
            u.addProperty("userId", st.newId("u"));
            u.addProperty("useremail", email);
            u.addProperty("password", pwd);
            // userId, useremail and password are in NOT_UPDATABLE, so the body cannot overwrite
            // the values just set; userId is set first because storeImage needs it.
            applyProfile(st, u, req.body);
            JsonArray meetings = new JsonArray();
            for (JsonElement e : st.arr("meetings")) {
                JsonObject m = e.getAsJsonObject();
                // A new user joins every meeting marked openToRegistered or of type "Community";
                // the list holds meeting ids.
                if (bool(m, "openToRegistered") || "Community".equals(str(m, "type"))) meetings.add(str(m, "id"));
            }
            u.add("meetings", meetings);
            st.arr("users").add(u);
            st.issueToken(u);
            JsonObject o = st.userView(u);
            o.addProperty("result", "succeeded");
            return o;
        });

        // Raw (ProfilePageStep2, PageSetting, UserApi) and CxApiServices.updateProfile: the updated user.
        s.on("POST", "/m/update-profile/", req -> {
            JsonObject u = st.requireUser(req);
            // The same copy rules as registration apply, so identity, secret and list fields in
            // the body are ignored.
            applyProfile(st, u, req.body);
            JsonObject o = st.userView(u);
            o.addProperty("result", "succeeded");
            return o;
        });

        // The token may come in the body (UserDataSource.updateBio, PageBioEditor) or the query.
        s.on("POST", "/m/update-bio/", req -> {
            JsonObject u = st.callerOf(req);
            // A missing bio parameter stores an empty string and clears the bio.
            u.addProperty("bio", req.param("bio", ""));
            JsonObject o = succeeded();
            o.addProperty("bio", str(u, "bio"));
            return o;
        });

        s.on("POST", "/m/update-picture/", req -> {
            JsonObject u = st.callerOf(req);
            String data = req.param("imageData", req.param("image"));
            if (data == null || data.isEmpty()) return failed("No picture was sent.");
            // The value from MiscRoutes.storeImage is saved as "image" and echoed back, keyed by
            // the caller's userId.
            u.addProperty("image", MiscRoutes.storeImage(st, str(u, "userId"), data));
            JsonObject o = succeeded();
            o.addProperty("image", str(u, "image"));
            return o;
        });

        s.on("POST", "/m/profile-visible/", req -> {
            JsonObject u = st.requireUser(req);
            // A missing invisibleInApp parameter stores false and makes the profile visible again;
            // MeetingRoutes.page hides invisible users from everyone except themselves.
            u.addProperty("invisibleInApp", req.boolParam("invisibleInApp", false));
            JsonObject o = succeeded();
            o.addProperty("invisibleInApp", bool(u, "invisibleInApp"));
            return o;
        });

        // ForgotPwdActivity only looks at success: 404 for an unknown address, so it shows the failure text.
        s.on("POST", "/m/forgotPassword/", req -> {
            JsonObject u = st.userByEmail(req.param("email"));
            if (u == null) return new StubServer.Reply(404, failed("This email address is not registered."));
            // Counts reset requests per lowercased address: merge stores 1 the first time and adds
            // 1 on each repeat, so three requests leave 3.
            st.passwordResets.merge(str(u, "useremail").toLowerCase(), 1, Integer::sum);
            return succeeded();
        });

        s.on("POST", "/m/updatePushToken/", req -> {
            JsonObject u = st.requireUser(req);
            // The token is read from registration_id, else deviceToken, else device_id; an empty
            // result adds nothing.
            String t = req.param("registration_id", req.param("deviceToken", req.param("device_id")));
            if (t != null && !t.isEmpty()) st.pushTokens.computeIfAbsent(str(u, "userId"), k -> new HashSet<>()).add(t);
            return succeeded();
        });

        // Logout: forgets the device's push token and ends the session token.
        s.on("POST", "/m/removePushToken/", req -> {
            // The caller is looked up without requireUser, so an unknown token gets a "failed"
            // body with "Unauthorized".
            JsonObject u = st.userByToken(req.token());
            if (u == null) return failed("Unauthorized");
            java.util.Set<String> set = st.pushTokens.get(str(u, "userId"));
            if (set != null) {
                // Both candidate names are removed. A missing parameter becomes "", which removes
                // nothing because empty tokens are never added.
                set.remove(req.param("registration_id", ""));
                set.remove(req.param("device_id", ""));
            }
            // tokens maps a session token to a userId, so removing this key signs out only this
            // session.
            st.tokens.remove(req.token());
            return succeeded();
        });

        s.on("*", "/m/deleteAccount/", req -> {
            JsonObject u = st.requireUser(req);
            String id = str(u, "userId");
            st.arr("users").remove(u);
            // Every session token of the user goes, along with each follow key
            // ("follower>followee") that names the user on either side.
            st.tokens.values().removeIf(id::equals);
            st.follows.removeIf(f -> f.startsWith(id + ">") || f.endsWith(">" + id));
            return succeeded();
        });

        s.on("POST", "/m/track-event/", req -> {
            // The event is a deep copy of the body, stamped with the caller's userId, or "" when
            // the token is unknown, so anonymous events are still kept.
            JsonObject e = req.body.deepCopy();
            JsonObject u = st.userByToken(req.token());
            e.addProperty("userId", u == null ? "" : str(u, "userId"));
            e.addProperty("time", State.now());
            st.events.add(e);
            return succeeded();
        });
    }

    /** Copies the profile fields of a register/update body into the user; imageData becomes a stored picture. */
    static void applyProfile(State st, JsonObject u, JsonObject body) {
        for (Map.Entry<String, JsonElement> en : body.entrySet()) {
            // Keys in NOT_UPDATABLE and JSON-null values are skipped, so sending null never clears
            // a field; everything else is deep-copied onto the user.
            if (NOT_UPDATABLE.contains(en.getKey()) || en.getValue().isJsonNull()) continue;
            u.add(en.getKey(), en.getValue().deepCopy());
        }
        // "phone" is copied to "phoneNumber" only when the body does not also carry "phoneNumber".
        if (body.has("phone") && !body.has("phoneNumber")) u.add("phoneNumber", body.get("phone"));
        String data = str(body, "imageData");
        // imageData is in NOT_UPDATABLE, so the loop skips it and only this stored-picture path
        // uses it.
        if (!data.isEmpty()) u.addProperty("image", MiscRoutes.storeImage(st, str(u, "userId"), data));
    }
}
