/*
 * Fetches the Klik link for BaseApi's meetingId and token, runs the request on the IO scheduler
 * and emits its JsonObject on the Android main thread.
 */
package com.cyrozo.ixrodex.temp.overview

import com.google.gson.JsonObject
import com.cyrozo.ixrodex.temp.BaseApi

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OtherApi : BaseApi() {
    fun getKlikLink(): Single<JsonObject> {
        return apiServices.getKlik(meetingId, token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
