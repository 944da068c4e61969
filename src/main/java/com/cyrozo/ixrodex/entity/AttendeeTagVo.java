package com.cyrozo.ixrodex.entity;

/**
 * A tag attendees of a meeting carry; the attendee filter lists them by their text.
 */
public class AttendeeTagVo {
    public String id;
    public String tag;

    /**
     * The tag's text, as the filter shows it.
     */
    @Override
    public String toString() {
        return tag == null ? "" : tag;
    }
}
