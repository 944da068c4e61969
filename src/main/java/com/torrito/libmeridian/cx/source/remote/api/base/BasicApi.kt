/*
 * Holds the shared Cache-Control header values and hands each API object the one lazily built
 * service.
 */
package com.torrito.libmeridian.cx.source.remote.api.base

open class BasicApi {

    val NO_CACHE = "public, no-cache"
    /**
     * max-stale is 2,592,000 seconds, which is 30 days.
     */
    val CACHE = "public, only-if-cached, max-stale=${60 * 60 * 24 * 30}"

    protected val mApi: ApiService = RemoteHelper.mApi

}
