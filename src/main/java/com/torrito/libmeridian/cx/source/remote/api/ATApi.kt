/*
 * Provides the two asset-beacon lookups for an app id, and each sends the no-cache header so the
 * server response is preferred over a cached copy.
 */
package com.torrito.libmeridian.cx.source.remote.api

import com.torrito.libmeridian.cx.source.remote.api.base.BasicApi
import com.google.gson.JsonObject

import io.reactivex.Single

object ATApi: BasicApi() {

    fun getAssetBeacons(appId: String): Single<JsonObject> {
        return mApi.getAssetBeacons(NO_CACHE, appId)
    }

    fun getAssetBeacon(appId: String, mac: String): Single<JsonObject> {
        return mApi.getAssetBeacon(NO_CACHE, appId, mac)
    }

}
