/*
 * Sends the same visibility JSON as MainApi.profileVisible but returns the Single without
 * schedulers, so it runs on whatever thread subscribes to it.
 */
package com.cyrozo.ixrodex.http.Apis

import com.google.gson.JsonObject
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Single
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class UserApi2 : BaseApi() {


    fun profileVisible(visible: Boolean): Single<JsonObject> {
        var json = JSONObject()
        try {
            json.put("useremail", user.useremail)
            json.put("meetingId", meetingId)
            // The argument is stored unchanged under invisibleInApp.
            json.put("invisibleInApp", visible)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        return apiServices.profileVisible(token, body)
    }
}
