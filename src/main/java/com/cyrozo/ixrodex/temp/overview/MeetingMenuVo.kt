/*
 * Describes one overview menu entry (title, tag, icon resource, visibility and badge count) and
 * builds the standard entry for each tag, with titles read from the application's string
 * resources. toString serializes the entry to JSON through Gson.
 */
package com.cyrozo.ixrodex.temp.overview

import com.google.gson.Gson
import com.v6.IxroDex
import com.cyrozo.ixrodex.R

data class MeetingMenuVo(val name: String, val tag: MenuTag, val resId: Int, var isShowing: Boolean = true, var remindCount: Int = 0) {
    companion object {

        fun getTitle(resId: Int): String {
            return IxroDex.getApplication().getString(resId)
        }

        /**
         * Calendar reuses the agenda icon and partners reuses the attendee icon; only the tags
         * listed here get a real title and icon.
         */
        fun getByTag(tag: MenuTag): MeetingMenuVo {
            return when (tag) {
                MenuTag.MENU_AGENDA -> MeetingMenuVo(getTitle(R.string.agenda), MenuTag.MENU_AGENDA, R.mipmap.icon_agenda)
                MenuTag.MENU_CALENDAR -> MeetingMenuVo(getTitle(R.string.calendar), MenuTag.MENU_CALENDAR, R.mipmap.icon_agenda)
                MenuTag.MENU_ATTENDEES -> MeetingMenuVo(getTitle(R.string.attendees), MenuTag.MENU_ATTENDEES, R.mipmap.icon_attendee)
                MenuTag.MENU_PARTNERS -> MeetingMenuVo(getTitle(R.string.partners), MenuTag.MENU_PARTNERS, R.mipmap.icon_attendee)
                MenuTag.MENU_E_CONTENT -> MeetingMenuVo(getTitle(R.string.econtent), MenuTag.MENU_E_CONTENT, R.mipmap.icon_econtent)
                MenuTag.MENU_NEWS -> MeetingMenuVo(getTitle(R.string.news), MenuTag.MENU_NEWS, R.mipmap.icon_news)
                MenuTag.MENU_TRAVEL_LOGISTICS -> MeetingMenuVo(getTitle(R.string.travel), MenuTag.MENU_TRAVEL_LOGISTICS, R.mipmap.icon_travel)
                MenuTag.MENU_SURVEYS -> MeetingMenuVo(getTitle(R.string.Surveys), MenuTag.MENU_SURVEYS, R.mipmap.icon_survey)
                MenuTag.MENU_NOTIFICATION -> MeetingMenuVo(getTitle(R.string.notification), MenuTag.MENU_NOTIFICATION, R.mipmap.icon_notifications)
                MenuTag.MENU_MAP -> MeetingMenuVo(getTitle(R.string.wayfinding), MenuTag.MENU_MAP, R.mipmap.v6_home_wayfind)
                else -> {
                    // Fallback for other tags: an empty name, the MENU_AGENDA tag and resource id
                    // 0, so the tag alone does not tell it apart from agenda.
                    MeetingMenuVo("", MenuTag.MENU_AGENDA, 0)
                }
            }
        }
    }

    /**
     * Builds a new Gson instance on each call, and the output includes isShowing and remindCount.
     */
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
