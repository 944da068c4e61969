package com.torrito.libmeridian.base

import android.util.Log

/**
 * Debug log of the library. The tag is the simple class name of [any], or "libmeridian" without
 * one, so d(this, "...") and d(msg = "...") both work.
 */
fun d(any: Any? = null, msg: String) {
    val tag = any?.javaClass?.simpleName?.takeIf { it.isNotEmpty() } ?: "libmeridian"
    Log.d(tag, msg)
}
