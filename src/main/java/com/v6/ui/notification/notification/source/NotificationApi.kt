/*
 * Wraps the notification and survey calls of the inherited apiServices and adds the token and
 * current meetingId to each request. Most methods run network work on the io scheduler and deliver
 * results on the Android main thread. readNotifications leaves threading to its caller.
 * syncToNotifications uploads locally read ids per meeting, then sets a Paper flag that makes
 * every later call return at once.
 */
package com.v6.ui.notification.notification.source

import com.v6.utils.extFun.d
import com.cyrozo.ixrodex.greendao.Notication
import com.cyrozo.ixrodex.temp.BaseApi

import io.paperdb.Paper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class NotificationApi : BaseApi() {

    fun getSurvey(): Single<List<SurveyEntity>> {
        return apiServices.getSurveys(token, meetingId, "1", fromNetwork)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


    }


    /**
     * Marks several ids as read for the current meeting in one request. No scheduler is applied,
     * so the call runs on whatever thread the subscriber uses.
     */
    fun readNotifications(vararg ids: String): Single<String> {

        val jsonArray = JSONArray(ids.toList())
        val jsonObj = JSONObject()
        try {
            jsonObj.put("meetingId", meetingId)
            // The array is stored as its JSON text, so ids a and b become the string value
            // ["a","b"] rather than a nested array.
            jsonObj.put("notificationIds", jsonArray.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObj.toString())
        val jsonElementObservable = apiServices.readNotification(token, requestBody)
        return jsonElementObservable

    }

    /**
     * Groups notifications by local_meetingId and sends one request per meeting that lists only
     * the read ids. A null isRead counts as unread. For example, ids 1 (read) and 2 in meeting M1
     * plus id 3 in M2 send M1 with [1] and M2 with [].
     */
    fun syncToNotifications(notifications: List<Notication>): Single<String> {
        if (Paper.book().read("IS_SYNC_TO_SERVER", false) == true) return Single.just("")
        val requests = ArrayList<Single<String>>()
        try {
            notifications.groupByTo(HashMap<String, MutableList<Notication>>()) {
                it.local_meetingId
            }.forEach { (meting, nots) ->
                val jsonObj = JSONObject()
                val jsonArray = JSONArray(nots.filter { it.isRead ?: false }.map { it.id })
                jsonObj.put("meetingId", meting)
                jsonObj.put("notificationIds", jsonArray)
                val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObj.toString())
                requests.add(apiServices.readNotification(token, requestBody))
            }
            this@NotificationApi.d(notifications.toString())
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // concat runs the requests one after another, and last yields the final response. With no
        // requests it yields an empty string, and the flag is still written then.
        return Single.concat(requests).last("")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess { Paper.book().write("IS_SYNC_TO_SERVER", true) }

    }

    fun getNotifications(): Single<List<NotificationEntity>> {

        return apiServices.getNotifications(token, meetingId, fromNetwork)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    fun delNotifications(id: String): Observable<Boolean> {
        return apiServices.delNotifications(token, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    fun delAll(): Observable<Boolean> {
        return apiServices.delAllNotifications(token, meetingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    fun readNotification(id: String): Single<Boolean> {
        var json = JSONObject()
        try {
            json.put("meetingId", meetingId)
            json.put("notificationId", id)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val json1 = RequestBody.create(MediaType.parse("application/json"), json.toString())
        return apiServices.readNotificationTemp(token, json1)
                .map {
                    // Gives true only when the response's result field reads succeeded; any other
                    // value gives false.
                    return@map it.get("result").asString == "succeeded"
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

}
