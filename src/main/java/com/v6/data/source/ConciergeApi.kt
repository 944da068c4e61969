/*
 * Fetches the concierge option list and posts a chosen option with a message. Both calls return
 * Singles that work on the IO scheduler and deliver on the main thread.
 */
package com.v6.data.source

import com.google.gson.JsonObject
import com.v6.data.response.ConciergeOptionsRes
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class ConciergeApi : BaseApi() {
    fun conciergeOptions(): Single<ArrayList<ConciergeOptionsRes>> {
        return apiServices.conciergeOptions(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun conciergeSend(selectedItem: String, message: String): Single<JsonObject> {
        // The body carries the current user's userId and the meetingId with the caller's selection
        // and message, while the token travels separately.
        val j = JSONObject()
        try {
            j.put("userId", user.userId)
            j.put("meetingId", meetingId)
            j.put("selectedItem", selectedItem)
            j.put("message", message)
        } catch (e: JSONException) {
            // A JSONException is only printed, and the body is still sent with whatever keys were
            // set.
            e.printStackTrace()
        }

        val body = RequestBody.create(MediaType.parse("application/json"), j.toString())
        return apiServices.conciergeSend(token, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
