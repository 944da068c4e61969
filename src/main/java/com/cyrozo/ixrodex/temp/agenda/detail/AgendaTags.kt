/*
 * Names the agenda detail menu actions; getByTag maps every value to a title and an icon.
 */
package com.cyrozo.ixrodex.temp.agenda.detail

enum class AgendaTags {
    AG_LIVE_MAP,
    AG_ADD_CALENDAR,
    AG_NOTIFY_ME,
    AG_NOTIFY_ME_ACTIVE,
    AG_SURVEY,
    AG_CONTENT,
    AG_INTERNAL_NOTES,
    AG_JOIN_VIRTUALLY,
    AG_ADD_AGENDA,
    AG_REMOVE_AGENDA,
    AG_AGENDA_FULL,
}
