/*
 * Wraps two backend calls as Rx Singles, using the meeting id, email and token that BaseApi read
 * when this object was built. Feeds come back from the IO scheduler and are unwrapped before they
 * reach the main thread, and the visibility update sends a JSON body and returns the raw JSON
 * reply.
 */
package com.cyrozo.ixrodex.http.Apis

import com.google.gson.JsonObject
import com.cyrozo.ixrodex.temp.BaseApi
import com.cyrozo.ixrodex.ui.main.Feed
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class MainApi : BaseApi() {
    /**
     * Asks for a page of 20 items at the given index and types, takes the feeds list from the
     * reply on a new thread, then delivers it on the main thread.
     */
    fun fetchFeeds(types: String, index: String): Single<List<Feed.FeedsEntity>> =
        apiServices.getFeeds(meetingId, token, index, "20", types)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.newThread())
            .map { it.feeds }
            .observeOn(AndroidSchedulers.mainThread())



    fun profileVisible(invisibleInApp: Boolean): Single<JsonObject> {
        val json = JSONObject()
        try {
            json.put("useremail", user.useremail)
            json.put("meetingId", meetingId)
            json.put("invisibleInApp", invisibleInApp)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        return apiServices.profileVisible(token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
