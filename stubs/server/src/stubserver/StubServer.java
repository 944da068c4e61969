// Stands in for the event platform's backend (the "/m/..." mobile API): a small HTTP server over in-memory state.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.GZIPInputStream;

/**
 * Entry point and request plumbing. Routes are registered by the area classes (AccountRoutes,
 * MeetingRoutes, NewsRoutes, NotifyRoutes, MiscRoutes); each route computes its answer from
 * {@link State} and the request.
 */
public class StubServer {

    /** A route answers with a JsonElement (sent with status 200) or a {@link Reply}. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A reply with an explicit status. */
    public static class Reply {
        final int status;
        final JsonElement body;

        public Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A non-JSON reply (pictures, the sign-in page). */
    public static class Raw {
        final byte[] bytes;
        final String contentType;

        public Raw(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    /** Thrown by a route to answer with an error status and body. */
    public static class HttpError extends RuntimeException {
        final int status;
        final JsonElement body;

        public HttpError(int status, JsonElement body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer running;

    private final HttpServer http;
    private final State state;
    /** key: "GET /m/news" or "* /m/news" (any method); paths without the trailing slash. */
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Prefix routes, for paths that carry an id as their last segment (e.g. /m/poll/{id}). */
    private final Map<String, Route> prefixRoutes = new LinkedHashMap<>();
    private final List<String> log = new ArrayList<>();

    private StubServer(String seedPath, int port) throws IOException {
        state = State.load(seedPath);
        AccountRoutes.register(this, state);
        MeetingRoutes.register(this, state);
        NewsRoutes.register(this, state);
        NotifyRoutes.register(this, state);
        MiscRoutes.register(this, state);
        ScoreRoutes.register(this, state);
        CrashReportRoutes.register(this, state);
        MapRoutes.register(this, state);
        LinkedInRoutes.register(this, state);
        FacebookRoutes.register(this, state);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts the server (stopping one started before) and returns it. */
    public static synchronized StubServer start(String seedPath, int port) throws IOException {
        stop();
        StubServer s = new StubServer(seedPath, port);
        s.http.start();
        running = s;
        return s;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running = null;
        }
    }

    /** The running server, or null. */
    public static synchronized StubServer get() {
        return running;
    }

    public State state() {
        return state;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * Reads the state under the lock that the routes hold, so no request being served changes it
     * meanwhile; JSON read out comes back as a copy, safe to look at once the lock is let go.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(Function<State, T> reader) {
        synchronized (state) {
            T v = reader.apply(state);
            return v instanceof JsonElement ? (T) ((JsonElement) v).deepCopy() : v;
        }
    }

    /** The requests served so far, as "METHOD /path -> status". */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(log);
    }

    public static void main(String[] args) throws Exception {
        String seed = args.length > 0 ? args[0] : "stubs/server/seed.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        StubServer s = start(seed, port);
        System.out.println("stub server on http://127.0.0.1:" + s.port() + " seeded from " + seed);
    }

    void on(String method, String path, Route r) {
        routes.put(method + " " + trim(path), r);
    }

    void onPrefix(String path, Route r) {
        prefixRoutes.put(trim(path), r);
    }

    private static String trim(String path) {
        while (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        return path;
    }

    private Route find(String method, String path) {
        Route r = routes.get(method + " " + path);
        if (r == null) r = routes.get("* " + path);
        if (r != null) return r;
        String best = null;
        for (String p : prefixRoutes.keySet()) {
            if (path.startsWith(p + "/") && (best == null || p.length() > best.length())) best = p;
        }
        return best == null ? null : prefixRoutes.get(best);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        JsonElement body;
        Raw raw = null;
        String path = trim(ex.getRequestURI().getRawPath());
        byte[] bytes;
        // The request is served and logged under the state's lock, so a change that read() sees is in the log.
        synchronized (state) {
            try {
                Req req = new Req(ex, path);
                Route r = find(ex.getRequestMethod(), path);
                if (r == null) {
                    status = 404;
                    body = State.failed("Not found: " + path);
                } else {
                    Object out = r.handle(req);
                    if (out instanceof Raw) {
                        raw = (Raw) out;
                        status = 200;
                        body = null;
                    } else if (out instanceof Reply) {
                        status = ((Reply) out).status;
                        body = ((Reply) out).body;
                    } else {
                        status = 200;
                        body = out == null ? JsonNull.INSTANCE : (JsonElement) out;
                    }
                }
            } catch (HttpError e) {
                status = e.status;
                body = e.body;
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                body = State.failed(String.valueOf(e));
            }
            bytes = raw != null ? raw.bytes : GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
            synchronized (this) {
                log.add(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
            }
        }
        ex.getResponseHeaders().set("Content-Type", raw != null ? raw.contentType : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** One request: path, query, body (JSON or form fields) and headers. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final String rawBody;
        public final JsonObject body;
        public final JsonElement bodyElement;
        private final HttpExchange ex;

        Req(HttpExchange ex, String path) throws IOException {
            this.ex = ex;
            this.method = ex.getRequestMethod();
            this.path = path;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            byte[] bytes = ex.getRequestBody().readAllBytes();
            // the Facebook SDK sends its form bodies gzipped (and says so on its GET requests too, which have none)
            if (bytes.length > 0 && "gzip".equalsIgnoreCase(header("Content-Encoding"))) {
                bytes = new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes();
            }
            rawBody = new String(bytes, StandardCharsets.UTF_8);
            JsonElement parsed = null;
            String t = rawBody.trim();
            if (t.startsWith("{") || t.startsWith("[")) {
                try {
                    parsed = JsonParser.parseString(t);
                } catch (Exception ignored) {
                    // not JSON after all
                }
            }
            if (parsed == null && !t.isEmpty() && t.contains("=")) {
                Map<String, String> form = new LinkedHashMap<>();
                parseForm(t, form);
                JsonObject o = new JsonObject();
                form.forEach(o::addProperty);
                parsed = o;
            }
            bodyElement = parsed == null ? new JsonObject() : parsed;
            body = bodyElement.isJsonObject() ? bodyElement.getAsJsonObject() : new JsonObject();
        }

        /** The last segment of the path, for prefix routes such as /m/poll/{id}. */
        public String lastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }

        public String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** Scheme and authority the client used, e.g. "http://127.0.0.1", for links the app follows back. */
        public String base() {
            String host = header("Host");
            return "http://" + (host == null ? "127.0.0.1" : host);
        }

        /** A query parameter, else a body field as text, else null. */
        public String param(String name) {
            String v = query.get(name);
            if (v != null) return v;
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) return null;
            if (e.isJsonPrimitive()) return e.getAsString();
            return e.toString();
        }

        public String param(String name, String def) {
            String v = param(name);
            return v == null ? def : v;
        }

        public int intParam(String name, int def) {
            String v = param(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean boolParam(String name, boolean def) {
            String v = param(name);
            if (v == null || v.isEmpty()) return def;
            return v.equals("true") || v.equals("1");
        }

        /** The caller's token: query "token", body "token", or a token/Authorization header. */
        public String token() {
            String t = param("token");
            if (t == null || t.isEmpty()) t = header("token");
            if (t == null || t.isEmpty()) {
                String a = header("Authorization");
                if (a != null) t = a.startsWith("Bearer ") ? a.substring(7) : a;
            }
            return t;
        }

        /** A body field that may arrive as a JSON array or as a JSON-encoded string of one. */
        public JsonArray arrayParam(String name) {
            JsonElement e = body.get(name);
            if (e == null || e.isJsonNull()) {
                String q = query.get(name);
                if (q == null) return new JsonArray();
                e = new JsonPrimitive(q);
            }
            if (e.isJsonArray()) return e.getAsJsonArray();
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                try {
                    return JsonParser.parseString(s).getAsJsonArray();
                } catch (Exception ignored) {
                    // fall through
                }
            }
            JsonArray a = new JsonArray();
            if (!s.isEmpty()) for (String p : s.split(",")) a.add(p.trim());
            return a;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                into.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
    }
}
