package com.cyrozo.ixrodex.temp

import android.text.format.DateUtils

/**
 * 时间工具类，按需添加
 */

fun getMediaTimeformatDuration(duration: Long): String {
    // Input is in seconds: "MM:SS" under an hour, else "H:MM:SS". 3725 gives "1 hr 2 min 5 sec";
    // zero parts are dropped.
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
