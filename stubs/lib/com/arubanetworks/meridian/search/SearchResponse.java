// Stand-in for the Aruba Meridian SDK's SearchResponse (com.arubanetworks.meridian.search.SearchResponse): one batch of search results.
package com.arubanetworks.meridian.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchResponse {

    private final List<SearchResult> results;

    public SearchResponse(List<SearchResult> results) {
        this.results = results == null ? Collections.<SearchResult>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(results));
    }

    public List<SearchResult> getResults() {
        return results;
    }
}
