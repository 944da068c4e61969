/*
 * Converts GMT timestamp strings between SimpleDateFormat patterns, checks whether a formatted
 * date is today, and turns a duration into words. All formatting uses the default locale, so month
 * and weekday names follow the device language.
 */
package com.cyrozo.ixrodex.temp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import android.text.format.DateUtils

class CxTimes {
    companion object {

        const val DEFAULT_INPUT_FORMAT = "yyyy-MM-dd HH:mm:ss"
        const val DEFAULT_OUTPUT_FORMAT = "MMMM d, yyyy hh:mm a"
        const val 月份 = "MMMM"
        const val 日期 = "d"
        const val 星期 = "EEEE"
        const val 星期简称 = "EEE"
        const val MMMM_d_yyyy = "MMMM d, yyyy"
        const val h_mm_a = "h:mm a"
        const val 月份简称 = "MMM"
        const val h_mm_aa = "h:mm aa"
        const val H_mm = "H:mm"//24小时

        fun covertCustom(timeGMT: String, outputFormat: String = DEFAULT_OUTPUT_FORMAT, inputFormat: String = DEFAULT_INPUT_FORMAT, timeZone: TimeZone = TimeZone.getDefault()): String {
            try {
                val sdf = SimpleDateFormat(inputFormat, Locale.getDefault())
                // The input is read as GMT, then the same formatter switches to the output pattern
                // and target zone, so 13:05:00 GMT shown in GMT+8 prints 09:05 PM as its time; any
                // parse failure returns an empty string.
                sdf.timeZone = TimeZone.getTimeZone("GMT")
                val gmt = sdf.parse(timeGMT)
                sdf.applyPattern(outputFormat)
                sdf.timeZone = timeZone
                return sdf.format(gmt)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }


        fun isToday(mmmm_d_yyyy: String, timeZone: TimeZone = TimeZone.getDefault()):Boolean {
            val sdf = SimpleDateFormat(MMMM_d_yyyy, Locale.getDefault())
            sdf.timeZone = timeZone
            val formatToDay = sdf.format(Date())
            // Plain string equality, so the input must match the pattern exactly, for example with
            // no leading zero on the day.
            return formatToDay == mmmm_d_yyyy
        }
    }
}

/**
 * 时间工具类，按需添加
 */

fun getMediaTimeformatDuration(duration: Long): String {
    // formatElapsedTime takes seconds and gives MM:SS or H:MM:SS, and zero parts are left out, so
    // 125 gives "2 min 5 sec", 3600 gives "1 hr " and 0 gives an empty string.
    val split = DateUtils.formatElapsedTime(duration).split(":")
    val GetI = { index: Int -> split[index].toInt() }
    val NeedAdd = { index: Int -> GetI(index) != 0 }
    return if (split.size == 2) {
        StringBuilder().apply {
            if (NeedAdd(0)) append("${GetI(0)} min ")
            if (NeedAdd(1)) append("${GetI(1)} sec")
        }.toString()
    } else {
        StringBuilder().apply {
            if (NeedAdd(0)) append("${GetI(0)} hr ")
            if (NeedAdd(1)) append("${GetI(1)} min ")
            if (NeedAdd(2)) append("${GetI(2)} sec")
        }.toString()
    }
}
