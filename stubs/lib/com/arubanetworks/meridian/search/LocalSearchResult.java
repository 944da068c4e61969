// Stand-in for the Aruba Meridian SDK's LocalSearchResult (com.arubanetworks.meridian.search.LocalSearchResult): a nearby placemark and the time to reach it.
package com.arubanetworks.meridian.search;

import com.arubanetworks.meridian.editor.Placemark;

public class LocalSearchResult {

    private final Placemark placemark;
    private final long time;

    /** time in milliseconds. */
    public LocalSearchResult(Placemark placemark, long time) {
        this.placemark = placemark;
        this.time = time;
    }

    public Placemark getPlacemark() {
        return placemark;
    }

    public long getTime() {
        return time;
    }
}
