/*
 * Static helpers that turn meeting and agenda data into app-side values. One copies a V62Meeting
 * into a Meeting entity. The two getLocation overloads build location text from city,
 * state/province and country, skipping any part that is empty.
 */
package com.v6.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.greendao.Meeting;
import com.cyrozo.ixrodex.temp.agenda.AgendaDetailVo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataConvert {

    /**
     * The chosen date is set to the current time at conversion, not taken from the source.
     * Navigations are serialized to a JSON string with Gson to fit a single field.
     */
    public static Meeting v62Meeting2Meeting(V62Meeting v62Meeting) {
        Meeting meeting = new Meeting();
        meeting.setListImage(v62Meeting.getClientLogo());
        meeting.setId(v62Meeting.getId());
        meeting.setName(v62Meeting.getName());
        meeting.setType(v62Meeting.getType());
        meeting.setIncludeAgendaTabs(v62Meeting.isIncludeAgendaTabs());
        meeting.setChoiceDate(new Date());
        meeting.setPartnersPageTitleLabel(v62Meeting.getPartnersPageTitleLabel());
        meeting.setPartnersPageButtonLabel(v62Meeting.getPartnersPageButtonLabel());
        meeting.setPartnersIconLabel(v62Meeting.getPartnersIconLabel());
        meeting.setNavigationVo(new Gson().toJson(v62Meeting.getNavigations()));
        meeting.setNavigationTitle(v62Meeting.getNavigationTitle());
        meeting.setEnableDigitalTransformation(v62Meeting.getEnableDigitalTransformation());
        meeting.setIncludeMemberPosts(v62Meeting.getIncludeMemberPosts());
        meeting.setGameUrl(v62Meeting.getGameUrl());
        return meeting;
    }

    /**
     * Example: address "1 Main St", city "Oslo", empty state and country "Norway" gives "1 Main
     * St\nOslo, Norway". The address and newline are always added, even when every other part is
     * empty.
     */
    public static String getLocation(AgendaDetailVo data) {
        List<String> destinations = new ArrayList<>();
        if (!TextUtils.isEmpty(data.getCity())) {
            destinations.add(data.getCity());
        }
        if (!TextUtils.isEmpty(data.getStateProvince())) {
            destinations.add(data.getStateProvince());
        }
        if (!TextUtils.isEmpty(data.getCountry())) {
            destinations.add(data.getCountry());
        }
        String descri = TextUtils.join(", ", destinations);
        String location = data.getAddress() + "\n" + descri;
        return location;
    }

    /**
     * Joins with a bare comma and adds no address, unlike the agenda overload: city "Oslo" and
     * country "Norway" give "Oslo,Norway". If all three parts are empty the result is an empty
     * string.
     */
    public static String getLocation(V62Meeting.V62Venue venue) {
        List<String> destinations = new ArrayList<>();
        if (!TextUtils.isEmpty(venue.getCity())) {
            destinations.add(venue.getCity());
        }
        if (!TextUtils.isEmpty(venue.getStateProvince())) {
            destinations.add(venue.getStateProvince());
        }
        if (!TextUtils.isEmpty(venue.getCountry())) {
            destinations.add(venue.getCountry());
        }
        String descri = TextUtils.join(",", destinations);
        return descri;
    }
}
