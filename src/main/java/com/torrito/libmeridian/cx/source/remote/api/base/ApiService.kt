/*
 * Declares the Retrofit endpoints for asset beacons. Each call takes a Cache-Control header value
 * from the caller and returns the parsed JSON body as a single-shot RxJava result.
 */
package com.torrito.libmeridian.cx.source.remote.api.base

import com.google.gson.JsonObject

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

interface ApiService {

    /**
     * Because this is an absolute URL, Retrofit uses it instead of the builder's base URL.
     */
    @GET("https://edit.meridianapps.com/api/locations/{appId}/asset-beacons?format=json")
    fun getAssetBeacons(
        @Header(value = "Cache-Control") header:String,
        @Path("appId") appId: String
    ): Single<JsonObject>

    /**
     * The mac value is placed into the path as one URL-encoded segment.
     */
    @GET("https://edit.meridianapps.com/api/locations/{appId}/asset-beacons/{mac}?format=json")
    fun getAssetBeacon(
        @Header(value = "Cache-Control") header:String,
        @Path("appId") appId: String,
        @Path("mac") mac: String
    ): Single<JsonObject>

}
