// Stand-in for the Aruba Meridian SDK's Search (com.arubanetworks.meridian.search.Search): a text search of an app's placemarks.
package com.arubanetworks.meridian.search;

import com.arubanetworks.meridian.editor.EditorKey;

import com.arubanetworks.meridian.editor.Placemark;
import com.arubanetworks.meridian.internal.data.MapData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * start reads the app's placemarks from the map service and answers on the main looper, as the
 * library's request does: one batch of results, then completion (or onSearchError when the service
 * fails). The query is terms joined by " AND ": "kind=placemark" (or "kind=tag") keeps that kind of
 * result, any other term must occur in the placemark's name or type, ignoring case; at most limit
 * results, in the service's order. This build has no tags, so "kind=tag" finds nothing. cancel
 * before the answer stops it.
 */
public final class Search {

    public interface SearchListener {
        void onSearchResult(SearchResponse response);

        void onSearchComplete();

        void onSearchError(Throwable tr);
    }

    public static final class Builder {
        private String query;
        private int limit = 20;
        private EditorKey app;
        private SearchListener listener;

        public Builder setQuery(String query) {
            this.query = query;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setApp(EditorKey app) {
            this.app = app;
            return this;
        }

        public Builder setListener(SearchListener listener) {
            this.listener = listener;
            return this;
        }

        public Search build() {
            if (app == null) {
                throw new IllegalStateException("app key is required");
            }
            return new Search(this);
        }
    }

    private final String query;
    private final int limit;
    private final EditorKey app;
    private final SearchListener listener;
    private boolean running;
    private int startGeneration;

    private Search(Builder b) {
        query = b.query;
        limit = b.limit;
        app = b.app;
        listener = b.listener;
    }

    public String getQuery() {
        return query;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        final int generation = ++startGeneration;
        MapData.loadPlacemarks(app, new MapData.Callback<List<Placemark>>() {
            @Override
            public void onResult(List<Placemark> placemarks) {
                if (!running || generation != startGeneration) {
                    return;
                }
                running = false;
                if (listener != null) {
                    listener.onSearchResult(new SearchResponse(match(placemarks)));
                    listener.onSearchComplete();
                }
            }

            @Override
            public void onError(Throwable error) {
                if (!running || generation != startGeneration) {
                    return;
                }
                running = false;
                if (listener != null) {
                    listener.onSearchError(error);
                }
            }
        });
    }

    private List<SearchResult> match(List<Placemark> placemarks) {
        boolean placemarkKind = true;
        List<String> words = new ArrayList<>();
        for (String term : (query == null ? "" : query).split("\\s+AND\\s+")) {
            String t = term.trim().toLowerCase(Locale.US);
            if (t.startsWith("kind=")) {
                placemarkKind = t.equals("kind=placemark");
            } else if (!t.isEmpty()) {
                words.add(t);
            }
        }
        List<SearchResult> out = new ArrayList<>();
        if (!placemarkKind) {
            return out;
        }
        for (Placemark p : placemarks) {
            String text = (p.getName() + " " + p.getType()).toLowerCase(Locale.US);
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all && out.size() < limit) {
                out.add(new SearchResult(p));
            }
        }
        return out;
    }

    public void cancel() {
        running = false;
        startGeneration++;
    }

    public boolean isRunning() {
        return running;
    }
}
