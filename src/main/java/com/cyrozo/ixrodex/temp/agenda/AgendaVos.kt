/*
 * Formats an agenda entry's start and end times as "h:mm a" strings in the configured app time
 * zone.
 */
package com.cyrozo.ixrodex.temp.agenda

import pellara.widget.utils.CAppTime
import com.cyrozo.ixrodex.temp.CxTimes

fun AgendaVo.timeBetween():String{
    return (CxTimes.covertCustom(startDateTime, "h:mm a", timeZone = CAppTime.Config.TimeZone)
            .let {s->
                var end = CxTimes.covertCustom(endDateTime, "h:mm a", timeZone = CAppTime.Config.TimeZone)
                 // Equal times give one label; otherwise a three-line range, e.g. "9:00 AM\n to
                 // \n10:30 AM".
                 if(s==end) s else "$s\n to \n$end"
            })
}
