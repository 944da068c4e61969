/*
 * Holds an attendee search reply as read from JSON: a list of attendees, each carrying id, name,
 * title, company and image as strings. Both classes have getters only, so after parsing nothing
 * here changes them.
 */
package com.v6.data.response;

import java.util.List;

/**
 * The attendees found by a search.
 */
public class AttendeeSearchRes {
    private List<AttendeesBean> attendees;

    public List<AttendeesBean> getAttendees() {
        return attendees;
    }

    public static class AttendeesBean {
        private String id;
        private String name;
        private String title;
        private String company;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany() {
            return company;
        }

        public String getImage() {
            return image;
        }
    }
}
