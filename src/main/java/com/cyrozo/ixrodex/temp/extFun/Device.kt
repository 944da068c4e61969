package com.cyrozo.ixrodex.temp.extFun

import android.content.Context
import java.io.File

/**
 * Where a rooted Android device keeps its su binary or superuser app.
 */
private val SU_PATHS = arrayOf(
        "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
        "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su")

/**
 * True when the device has a su binary or superuser app.
 */
fun isRooted(context: Context): Boolean = SU_PATHS.any { File(it).exists() }
