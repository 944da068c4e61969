// Stands in for LinkedIn's OAuth sign-in and member profile API (www.linkedin.com/oauth/v2, api.linkedin.com/v1/people).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The sign-in page hands the member signed in to LinkedIn (seed "linkedinMember") a one-time code
 * through the app's redirect address; the code buys an access token; the token reads the member's
 * profile.
 */
final class LinkedInRoutes {
    private LinkedInRoutes() {
    }

    static void register(StubServer s, State st) {
        Map<String, String> codes = new HashMap<>();
        Map<String, String> tokens = new HashMap<>();

        // The authorization page: its "Allow" link goes back to the app's redirect address with a code.
        s.on("GET", "/oauth/v2/authorization", req -> {
            String redirect = req.param("redirect_uri", "");
            String clientId = req.param("client_id", "");
            // this build carries no LinkedIn app keys: an empty client id is taken as the app's
            if (redirect.isEmpty()) return new StubServer.Reply(400, State.failed("invalid_request"));
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, clientId);
            String link = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code;
            String html = "<html><body><p>Allow the app to read your profile?</p><a id=\"allow\" href=\"" + link
                    + "\">Allow</a></body></html>";
            return new StubServer.Raw(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        });

        // The token exchange: a code is good once, for the client it was issued to.
        s.on("POST", "/oauth/v2/accessToken", req -> {
            String clientId = codes.remove(req.param("code", ""));
            if (clientId == null || !clientId.equals(req.param("client_id", ""))) {
                return new StubServer.Reply(400, error("invalid_grant"));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, clientId);
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 5184000);
            return o;
        });

        // The member's profile (the field selector follows "~:" in the path), for a valid bearer token.
        s.onPrefix("/v1/people", req -> {
            String auth = req.header("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : "";
            if (!tokens.containsKey(token)) return new StubServer.Reply(401, error("Invalid access token"));
            return st.obj("linkedinMember").deepCopy();
        });
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 400);
        o.addProperty("message", message);
        return o;
    }
}
