// Stand-in for the Aruba Meridian SDK's SearchResult (com.arubanetworks.meridian.search.SearchResult): one placemark or tag found by a search.
package com.arubanetworks.meridian.search;

import com.arubanetworks.meridian.editor.Placemark;
import com.arubanetworks.meridian.tags.TagBeacon;

public class SearchResult {

    public enum ResultType {
        PLACEMARK, TAG
    }

    private final ResultType type;
    private final Placemark placemark;
    private final TagBeacon tag;

    public SearchResult(Placemark placemark) {
        this.type = ResultType.PLACEMARK;
        this.placemark = placemark;
        this.tag = null;
    }

    public SearchResult(TagBeacon tag) {
        this.type = ResultType.TAG;
        this.placemark = null;
        this.tag = tag;
    }

    public ResultType getType() {
        return type;
    }

    /** The placemark, or null for a tag result. */
    public Placemark getPlacemark() {
        return placemark;
    }

    /** The tag, or null for a placemark result. */
    public TagBeacon getTag() {
        return tag;
    }
}
