/*
 * Wraps the admin notification endpoints of the shared apiServices as RxJava streams that work on
 * the IO scheduler and deliver on the Android main thread. Read calls pass meetingId or token
 * through and unwrap each Retrofit Result to its parsed body. Two of them pick a Cache-Control
 * value from an isUseCache flag. sendNotification builds its JSON body by reflecting over a
 * SendNotificationRes.
 */
package com.v6.data.source

import android.text.TextUtils
import com.google.gson.JsonObject
import com.v6.data.response.NotificationTemplate
import com.v6.data.response.SendNotificationInfo
import com.v6.data.response.SendNotificationRes
import com.cyrozo.ixrodex.temp.BaseApi
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AdminApi : BaseApi() {

    /**
     * The empty default type is forwarded as is, with meetingId and token, and the Single is
     * returned without unwrapping.
     */
    fun entitlementGroup(type: String = ""): Single<ArrayList<SendNotificationInfo.ParticipantTypeBean>> {
        return apiServices.getEntitlementGroup(meetingId, token, type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getVenueNotificationTemplates(vid: String): Observable<NotificationTemplate> {
        return apiServices.getVenueNotificationTemplates(vid, token)
                .map { it.response().body() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
    fun getSendNotificationInfo(isUseCache: Boolean): Observable<SendNotificationInfo> {
        // Cache-Control header: allow stale cached data up to 30 days when using the cache
        var vaule = "public, no-cache"
        if (isUseCache) vaule = "public,  max-stale=2592000"
        return apiServices.getSendNotificationInfo(vaule, meetingId, token)
                .map { it.response().body() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestUrl(url: String): Observable<List<SendNotificationInfo.LinkTypeBean>> {
        return apiServices.requestLinkTypeUrl(url)
                .map { it.response().body() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestNewsItem(isUseCache: Boolean, url: String, index: String, keyword: String?): Observable<List<SendNotificationInfo.LinkTypeBean>> {
        var vaule = "public, no-cache"
        // This uses the same Cache-Control choice as getSendNotificationInfo, and a null keyword
        // is sent as an empty string.
        if (isUseCache) vaule = "public,  max-stale=2592000"
        return apiServices.requestNewsItem(vaule, url, index, keyword?:"")
                .map { it.response().body() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun sendNotification(res: SendNotificationRes): Observable<JsonObject> {
        // meetingId and token are put first, so a non-empty field of res with the same name
        // overwrites them, because JSONObject.put replaces an existing key.
        val j = JSONObject()
        try {
            j.put("meetingId", meetingId)
            j.put("token", token)
            // Copy the non-empty String and JSONArray fields of res into the request body
            for (fd in res.javaClass.declaredFields) {
                // declaredFields covers only fields declared on SendNotificationRes itself, not
                // inherited ones, and isAccessible lets private fields be read.
                fd.isAccessible = true
                val key = fd.name
                // The type string ends with the simple class name, for example class
                // java.lang.String, which is how the two checks below pick fields.
                val value = fd.genericType.toString()
                if (value.endsWith("String")) {
                    val s = fd.get(res) as String
                    if (!TextUtils.isEmpty(s)) {
                        j.put(key, s)
                    }
                }

                if (value.endsWith("JSONArray")) {
                    val jsonArray = fd.get(res) as JSONArray?
                    if (jsonArray != null && jsonArray.length() > 0) {
                        j.put(key, jsonArray)
                    }
                }
            }
        } catch (e: JSONException) {
            // On either exception the trace is printed, and the request is still sent with the
            // keys added before the failure.
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        val body = RequestBody.create(MediaType.parse("application/json"), j.toString())

        // The token goes as a separate argument as well as inside the body.
        return apiServices.sendNotification(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
