// Stand-in for the Aruba Meridian SDK's map data requests: reads a location's maps and placemarks from this build's map service.
package com.arubanetworks.meridian.internal.data;

import android.os.Handler;
import android.os.Looper;

import com.arubanetworks.meridian.editor.EditorKey;
import com.arubanetworks.meridian.editor.Placemark;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The map service of this build is the backend stand-in on this machine, which keeps the venues
 * (locations) with their maps and placemarks: GET {SERVICE}{locationId}/maps and
 * {SERVICE}{locationId}/placemarks[?map=mapId], each answering {"results": [...]}. Requests run on
 * a worker thread; the answer comes on the main looper, as the library's requests do.
 */
public final class MapData {

    public static final String SERVICE = "http://localhost/api/locations/";

    public interface Callback<T> {
        void onResult(T result);

        void onError(Throwable error);
    }

    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "Meridian-requests");
            t.setDaemon(true);
            return t;
        }
    });
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MapData() {
    }

    /** The placemarks of the map; fails when the location has no such map. */
    public static void loadMap(final EditorKey mapKey, final Callback<List<Placemark>> callback) {
        run(callback, new Job<List<Placemark>>() {
            @Override
            public List<Placemark> call() throws Exception {
                EditorKey appKey = mapKey.getParent();
                if (appKey == null) {
                    throw new IOException("Map " + mapKey.getId() + " has no location");
                }
                JSONArray maps = get(appKey.getId() + "/maps");
                for (int i = 0; i < maps.length(); i++) {
                    if (mapKey.getId().equals(maps.getJSONObject(i).optString("id"))) {
                        return placemarks(appKey, mapKey.getId());
                    }
                }
                throw new IOException("No map " + mapKey.getId() + " in location " + appKey.getId());
            }
        });
    }

    /** All placemarks of the location, on all its maps. */
    public static void loadPlacemarks(final EditorKey appKey, final Callback<List<Placemark>> callback) {
        run(callback, new Job<List<Placemark>>() {
            @Override
            public List<Placemark> call() throws Exception {
                return placemarks(appKey, null);
            }
        });
    }

    private interface Job<T> {
        T call() throws Exception;
    }

    private static <T> void run(final Callback<T> callback, final Job<T> job) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = job.call();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResult(result);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(e);
                        }
                    });
                }
            }
        });
    }

    private static List<Placemark> placemarks(EditorKey appKey, String mapId) throws IOException, JSONException {
        JSONArray results = get(appKey.getId() + "/placemarks"
                + (mapId == null ? "" : "?map=" + URLEncoder.encode(mapId, "UTF-8")));
        List<Placemark> out = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject p = results.getJSONObject(i);
            EditorKey map = EditorKey.forMap(p.getString("map"), appKey);
            out.add(new Placemark(new EditorKey(p.getString("id"), map), p.optString("name"),
                    p.optString("type"), (float) p.optDouble("x", 0), (float) p.optDouble("y", 0)));
        }
        return out;
    }

    private static JSONArray get(String path) throws IOException, JSONException {
        HttpURLConnection c = (HttpURLConnection) new URL(SERVICE + path).openConnection();
        c.setConnectTimeout(8000);
        c.setReadTimeout(8000);
        try {
            int code = c.getResponseCode();
            if (code != 200) {
                throw new IOException("Map service answered " + code + " for " + path);
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) {
                    buf.write(b, 0, n);
                }
                return new JSONObject(buf.toString("UTF-8")).getJSONArray("results");
            }
        } finally {
            c.disconnect();
        }
    }
}
