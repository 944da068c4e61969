/*
 * Declares the attendee data contract: a single attendee lookup, a paged and filtered attendee
 * list, and a cache-clearing hook, each result delivered as an RxJava stream.
 */
package com.v6.data.source.attendee;

import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.Observable;

import java.util.List;

interface AttendeeDataSource {
    Observable<AttendeeItemVo> getAttendee(String attendeeId);
    Observable<List<AttendeeItemVo>> getAttendeeList(boolean following, int pageid, String searchName,
                                                     String sort, String rankingBy);
    void clearAttendee();
}
