/*
 * Maps an HTTP response to a JSONObject by parsing the body from RespHandler. When the body is
 * null or is not valid JSON, the error is printed and null is returned.
 */
package com.cyrozo.ixrodex.ui.perference

import com.cyrozo.ixrodex.http.RespHandler

import io.reactivex.functions.Function

import okhttp3.Response

import org.json.JSONObject

object ResponseToJsonMapper : Function<Response, JSONObject?> {
    override fun apply(response: Response): JSONObject? {
        val to = RespHandler<Any>(response);
        var rs:JSONObject? = null
        try {
            rs = JSONObject(to.body!!)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return rs
    }
}
