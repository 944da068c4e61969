package com.v6.data.response;

/**
 * An entry of the community's calendar of special events. Type 1 opens its url, type 2 the agenda.
 */
public class SpeacilEventRes {
    public String id;
    public int type;
    public String title;
    public String subtitle;
    public String description;
    public String promoImage;
    public String url;
    public String startDateTime;
    public String endDateTime;
}
