// Stand-in for the Aruba Meridian SDK's Search (com.arubanetworks.meridian.search.Search): a text search of an app's places; this build has no search service, so it finds nothing.
package com.arubanetworks.meridian.search;

import android.os.Handler;
import android.os.Looper;

import com.arubanetworks.meridian.editor.EditorKey;

import java.util.Collections;

/**
 * start answers on the main looper, as the library's request does: one empty batch of results,
 * then completion, since the places index lives on the map service this build cannot reach.
 * cancel before that stops the answer.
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

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final String query;
    private final int limit;
    private final EditorKey app;
    private final SearchListener listener;
    private boolean running;

    private final Runnable answer = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            running = false;
            if (listener != null) {
                listener.onSearchResult(new SearchResponse(Collections.<SearchResult>emptyList()));
                listener.onSearchComplete();
            }
        }
    };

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
        mainHandler.post(answer);
    }

    public void cancel() {
        running = false;
        mainHandler.removeCallbacks(answer);
    }

    public boolean isRunning() {
        return running;
    }
}
