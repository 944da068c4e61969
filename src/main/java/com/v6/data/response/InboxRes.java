package com.v6.data.response;

import com.cyrozo.ixrodex.greendao.InboxItem;

import java.util.List;

/**
 * A page of the inbox: one entry per attendee the user has chatted with.
 */
public class InboxRes {
    public List<InboxItem> attendees;
}
