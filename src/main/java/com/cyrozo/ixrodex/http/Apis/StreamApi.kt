/*
 * Calls the stream endpoints for one meeting: reading a feed's comments, posting a comment,
 * posting a text or image entry, and liking an entry. Each request runs on the IO scheduler,
 * delivers on the main thread and sends the token that BaseApi read at construction.
 */
package com.cyrozo.ixrodex.http.Apis

import com.google.gson.JsonObject
import com.cyrozo.ixrodex.temp.BaseApi
import com.cyrozo.ixrodex.ui.main.FeedDetailEntity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject

class StreamApi : BaseApi() {

    fun getComments(mFeedId: String): Single<FeedDetailEntity> {
        return apiServices.getComments(mFeedId, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun postComments(mFeedId: String, mContent: String): Observable<Boolean> {
        var json = JSONObject()
        try {
            // The two names are joined with no separator, and with a null user both sides are
            // null, so the text becomes "nullnull".
            json.putOpt("username", user?.firstName + user?.lastName)
            json.putOpt("useremail", useremail)
            json.putOpt("content", mContent)
            json.putOpt("meetingId", meetingId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        return apiServices.postComments(mFeedId, token, body)
            .map {
                var result = it.get("result").asString
                result == "succeeded"
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun post2Stream(mContent: String, mPhotoBase64: String): Observable<JsonObject> {
        var json = JSONObject()
        try {
            json.putOpt("meeting", meetingId)
            json.putOpt("content", mContent)
            json.putOpt("username", user?.firstName + user?.lastName)
            json.putOpt("useremail", useremail)
            json.put("token", token)
            // A non-empty photo is sent as a JPEG data URI, so "abc" becomes
            // "data:image/jpeg;base64,abc"; an empty one turns the post into a plain message with
            // empty imageData.
            if (mPhotoBase64.isNotEmpty()) {
                json.putOpt("type", "uImage")
                json.putOpt("imageData", "data:image/jpeg;base64,$mPhotoBase64")
            } else {
                json.putOpt("type", "uMessage")
                json.putOpt("imageData", "")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        var body = RequestBody.create(MediaType.parse("application/json"), json.toString())
        return apiServices.post2Stream(body, token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun like(entity: FeedDetailEntity): Observable<JsonObject> {
        return apiServices.like(entity._id, token, entity.type, useremail)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
