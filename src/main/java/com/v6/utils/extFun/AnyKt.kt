/*
 * Helpers callable on any object. The log functions write the receiver's toString() through
 * Logger, and the string functions resolve a resource id against a Context.
 */
package com.v6.utils.extFun

import android.content.Context
import android.support.annotation.StringRes
import android.text.TextUtils

import pellara.widget.app.App

import com.orhanobut.logger.Logger

/**
 * The tag defaults to the receiver's simple class name; an anonymous class has an empty one, which
 * falls back to Logger's default tag.
 */
fun Any.i(tag: String = javaClass.simpleName) {
    if (!TextUtils.isEmpty(tag)) {
        Logger.t(tag).i(toString())
    } else {
        Logger.i(toString())
    }
}

fun Any.e(tag: String = javaClass.simpleName) {
    if (!TextUtils.isEmpty(tag)) {
        Logger.t(tag).e(toString())
    } else {
        Logger.e(toString())
    }
}
fun Any.d(tag: String = javaClass.simpleName) {
    if (!TextUtils.isEmpty(tag)) {
        Logger.t(tag).d(toString())
    } else {
        Logger.d(toString())
    }
}

/**
 * Uses the application context from App, so callers need no Context of their own.
 */
fun Any.getString(@StringRes id: Int): String {
    val context = App.getContext()
    return getString(context, id)
}
fun Any.getString(context: Context, @StringRes id: Int): String {
    val res = context.resources
    return res.getString(id)
}
