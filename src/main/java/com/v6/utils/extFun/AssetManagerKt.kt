/*
 * Reads a whole asset file into a string with the given charset, and returns an empty string if
 * opening or reading throws.
 */
package com.v6.utils.extFun

import android.content.res.AssetManager

import java.nio.charset.Charset

fun AssetManager.readAsset(file: String, code: Charset): String {
    var text = ""
    try {
        val stream = open(file)
        // The buffer is sized by available() and filled by a single read call.
        val size = stream.available()
        val buffer = ByteArray(size)
        if (stream.read(buffer, 0, size) != -1) { // 位置0，数量为所有
            text = String(buffer, code)
        }
        stream.close()

    } catch (ex: Exception) {
        ex.printStackTrace()
    }

    return text
}
