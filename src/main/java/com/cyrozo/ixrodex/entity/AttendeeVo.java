package com.cyrozo.ixrodex.entity;

import java.util.List;

/**
 * A page of attendees.
 */
public class AttendeeVo {
    public List<AttendeeItemVo> attendees;
}
