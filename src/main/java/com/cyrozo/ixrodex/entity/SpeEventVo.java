/*
 * Holds one special event of a meeting's calendar as read-only data: each field has a getter and
 * no setter, and the start and end times stay as unparsed strings.
 */
package com.cyrozo.ixrodex.entity;

/**
 * An entry of a meeting's calendar of special events.
 */
public class SpeEventVo {
    private String _id;
    /**
     * A bare int whose meaning this class leaves to its callers.
     */
    private int type;
    private String title;
    private String subtitle;
    private String description;
    private String promoImage;
    private String url;
    private String startDateTime;
    private String endDateTime;

    public String get_id() {
        return _id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public String getPromoImage() {
        return promoImage;
    }

    public String getUrl() {
        return url;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }
}
