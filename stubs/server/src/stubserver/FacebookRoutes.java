// Stands in for Facebook's sign-in dialog and Graph API (m.facebook.com/v3.2/dialog/oauth, graph.facebook.com/v3.2/...).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The sign-in dialog hands the user signed in to Facebook (seed "facebookUser") a token for the
 * scopes the app asks for, through the app's redirect address; the token reads that user's profile
 * and posts to the user's feed (kept in "facebookFeed", newest last). Refusals answer as the Graph
 * does: an error status with {"error": {"message", "type", "code"}}.
 */
final class FacebookRoutes {
    /** The Graph API version that the app's Facebook SDK (4.41) calls. */
    private static final String VERSION = "/v3.2";

    private FacebookRoutes() {
    }

    static void register(StubServer s, State st) {
        Map<String, String> tokens = new HashMap<>();  // token -> granted scopes

        s.onPrefix(VERSION, req -> {
            String path = req.path.substring(VERSION.length()).replaceAll("/+", "/");
            JsonObject user = st.obj("facebookUser");
            String id = State.str(user, "id");

            // The sign-in dialog: its "Continue" link goes back to the app's redirect address with a token.
            if (path.equals("/dialog/oauth")) {
                String redirect = req.param("redirect_uri", "");
                if (redirect.isEmpty()) return error(400, 100, "Invalid redirect_uri");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, req.param("scope", ""));
                // the SDK reads the user's id from the signed request (base64url, unpadded, as Facebook's)
                String signed = "stand-in." + Base64.getUrlEncoder().withoutPadding()
                        .encodeToString(("{\"user_id\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8));
                String link = redirect + "#access_token=" + token + "&expires_in=5184000&granted_scopes="
                        + enc(req.param("scope", "")) + "&signed_request=" + signed + "&e2e=" + enc(req.param("e2e", ""))
                        + (req.param("state") == null ? "" : "&state=" + enc(req.param("state")));
                String html = "<html><body><p>Continue as " + State.str(user, "name") + "?</p><a id=\"allow\" href=\""
                        + link + "\">Continue</a></body></html>";
                return new StubServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
            String scopes = tokens.get(req.param("access_token", ""));
            if (scopes == null) return error(400, 190, "Invalid OAuth access token.");

            // The user's profile: the fields asked for, and the id.
            if (path.equals("/me") && req.method.equals("GET")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                for (String f : req.param("fields", "").split(",")) {
                    if (user.has(f.trim())) o.add(f.trim(), user.get(f.trim()).deepCopy());
                }
                return o;
            }

            // A status message on the user's feed; the Graph refuses the same message twice in a row.
            if (path.equals("/me/feed") && req.method.equals("POST")) {
                if (!Arrays.asList(scopes.split(",")).contains("publish_actions")) {
                    return error(403, 200, "(#200) Requires publish_actions permission");
                }
                String message = req.param("message", "");
                JsonArray feed = st.arr("facebookFeed");
                if (feed.size() > 0 && message.equals(State.str(feed.get(feed.size() - 1).getAsJsonObject(), "message"))) {
                    return error(400, 506, "(#506) Duplicate status message");
                }
                JsonObject post = new JsonObject();
                post.addProperty("id", id + "_" + st.newId(""));
                post.addProperty("message", message);
                post.addProperty("created_time", State.now());
                feed.add(post);
                JsonObject o = new JsonObject();
                o.addProperty("id", post.get("id").getAsString());
                return o;
            }
            return error(400, 2500, "Unknown path components: " + path);
        });
    }

    private static String enc(String v) {
        return URLEncoder.encode(v, StandardCharsets.UTF_8);
    }

    private static StubServer.Reply error(int status, int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("message", message);
        e.addProperty("type", "OAuthException");
        e.addProperty("code", code);
        JsonObject o = new JsonObject();
        o.add("error", e);
        return new StubServer.Reply(status, o);
    }
}
