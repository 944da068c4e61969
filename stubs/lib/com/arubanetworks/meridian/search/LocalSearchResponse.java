// Stand-in for the Aruba Meridian SDK's LocalSearchResponse (com.arubanetworks.meridian.search.LocalSearchResponse): the nearby placemarks found.
package com.arubanetworks.meridian.search;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalSearchResponse {

    private final List<LocalSearchResult> results;

    public LocalSearchResponse(List<LocalSearchResult> results) {
        this.results = results == null ? Collections.<LocalSearchResult>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(results));
    }

    public List<LocalSearchResult> getResults() {
        return results;
    }
}
