/*
 * Android log helpers callable on any object; the tag defaults to the receiver's simple class
 * name.
 */
package torrito.lib

import android.util.Log

/**
 * logs
 */
fun Any.i(tag: String = javaClass.simpleName, message: String) {
    Log.i(tag, message)
}

fun Any.e(tag: String = javaClass.simpleName, message: String) {
    Log.e(tag, message)
}

fun Any.d(tag: String = javaClass.simpleName, message: String) {
    Log.d(tag, message)
}

/**
 * Logs the receiver's own toString() as the message, at the same level as the two-argument form.
 */
fun Any.i(tag: String = javaClass.simpleName) = i(tag, toString())

fun Any.e(tag: String = javaClass.simpleName) = e(tag, toString())

fun Any.d(tag: String = javaClass.simpleName) = d(tag, toString())
