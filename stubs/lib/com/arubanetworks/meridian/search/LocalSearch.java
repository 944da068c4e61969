// Stand-in for the Aruba Meridian SDK's LocalSearch (com.arubanetworks.meridian.search.LocalSearch): its listener type.
package com.arubanetworks.meridian.search;

public final class LocalSearch {

    public interface LocalSearchListener {
        void onSearchComplete(LocalSearchResponse response);

        void onSearchError(Throwable tr);
    }

    private LocalSearch() {
    }
}
