/*
 * Groups agenda entries under one day. The key decides isToday, while dateTime is formatted into
 * day-of-month, short weekday and short month strings, all in the configured app time zone.
 */
package com.cyrozo.ixrodex.temp.agenda

import pellara.widget.utils.CAppTime
import com.cyrozo.ixrodex.temp.CxTimes

data class TopItem (val key:String, val dateTime:String, val list : List<AgendaVo>){
    fun getDay(): String {
        val time = CxTimes.covertCustom(dateTime, "d", timeZone = CAppTime.Config.TimeZone)
        return time
    }

    fun getShortWeek(): String {
        return CxTimes.covertCustom(dateTime, "EEE", timeZone = CAppTime.Config.TimeZone)
    }

    fun getShortMonth(): String {
        return CxTimes.covertCustom(dateTime, "MMM", timeZone = CAppTime.Config.TimeZone)
    }

    fun isToday(): Boolean {
        return CxTimes.isToday(key, CAppTime.Config.TimeZone)
    }
}
