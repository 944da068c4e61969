/*
 * Turns a meeting into display state for an overview screen: a date range text, a location line
 * and the list of menu entries. render fills the observable fields. renderMenu chooses which menu
 * entries appear, and in what order, from the meeting's flags and the map settings.
 */
package com.cyrozo.ixrodex.temp.overview

import android.databinding.ObservableField
import android.text.TextUtils
import pellara.widget.utils.CAppTime
import com.orhanobut.logger.Logger
import com.v6.AppConfig
import com.v6.BaseViewModel
import com.v6.ui.test.V62Meeting
import com.v6.utils.DataConvert

class OverviewVM : BaseViewModel() {

    var title: ObservableField<String> = ObservableField("")
    var date: ObservableField<String> = ObservableField("")
    var location: ObservableField<String> = ObservableField("")

    var menuData: ObservableField<List<MeetingMenuVo>> = ObservableField()

    fun render(meeting: V62Meeting) {
        date.set(CAppTime.covertToDuration(meeting.startTime, meeting.endTime))
        location.set(DataConvert.getLocation(meeting.venue)) //显示meeting location 赋值
        // Later assignments win, so the location shown is subtitle1 if set, else subtitle2 if set,
        // else the value derived from the venue.
        if (!TextUtils.isEmpty(meeting.meetingSubtitle2)) {
            location.set(meeting.meetingSubtitle2) //如果有新字段赋值为新字段的值
        }
        if (!TextUtils.isEmpty(meeting.meetingSubtitle1)) {
            location.set(meeting.meetingSubtitle1) //如果有新字段赋值为新字段的值
        }

        menuData.set(renderMenu(meeting))
    }

    private fun renderMenu(meeting: V62Meeting): List<MeetingMenuVo> {
        val list = ArrayList<MeetingMenuVo>()

        val specialEvent = meeting.isSpecialEvent //是否是special event
        val displayTravelAndLogisitics = meeting.isDisplayTravelAndLogisitics
        // This throws if the meeting has no feed status, because the value is asserted non-null.
        val news = meeting.feedStatus!!.isNews

        // The map entry needs the live map switch turned on, a build id, and a wayfinding id that
        // is neither empty nor "0".
        val showMapModule = AppConfig.IS_USE_LIVE_MAP && !TextUtils.isEmpty(meeting.buildId)
                && !TextUtils.isEmpty(meeting.wayfindingId) && "0" != meeting.wayfindingId

        // The list always holds two leading entries, then E-Content, then at most one of News or
        // Travel (News wins), then two trailing entries, so 5 or 6 in all; for example, a special
        // event with news and a map gives Calendar, Partners, E-Content, News, Map, Surveys.
        if (specialEvent) {
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_CALENDAR))
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_PARTNERS))
        } else {
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_AGENDA))
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_ATTENDEES))
        }
        list.add(MeetingMenuVo.getByTag(MenuTag.MENU_E_CONTENT))
        if (news) {
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_NEWS))
        } else if (displayTravelAndLogisitics) {
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_TRAVEL_LOGISTICS))
        }
        if (showMapModule) {
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_MAP))
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_SURVEYS))
        } else {
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_SURVEYS))
            list.add(MeetingMenuVo.getByTag(MenuTag.MENU_NOTIFICATION))
        }
        Logger.d("Menu size : ${list.size}")
        if (list.size > 6) {
            Logger.e("some thing mistake on render Home Menu,menu size can bot larger than 6!")
        }
        return list
    }

}
