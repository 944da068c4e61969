/*
 * Builds the single Retrofit service on first use, on top of an OkHttp client with a 10 MiB disk
 * cache and an interceptor. When no network is connected, the interceptor rewrites each request so
 * that it may only be answered from that cache, and it accepts entries up to 90 days stale. With a
 * network, requests pass through unchanged. Both the cache directory and the connectivity check
 * read GlobalTools.mApplication, so it has to be set before the first call.
 */
package com.torrito.libmeridian.cx.source.remote.api.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Log

import com.torrito.libmeridian.base.open.GlobalTools

import com.google.gson.GsonBuilder

import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.io.File
import java.util.concurrent.TimeUnit

internal object RemoteHelper {

    /**
     * Kotlin's default lazy builds this once in a thread-safe way, and lenient Gson accepts
     * slightly malformed JSON.
     */
    val mApi: ApiService by lazy {

        val mGson = GsonBuilder().setLenient().create()

        val r = Retrofit.Builder()
            .client(getDefaultOkHttp())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(mGson))
            .baseUrl("http://maps.google.com/")//base url
            .build().create(ApiService::class.java)

        r
    }

    internal fun getDefaultOkHttp(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // This is added as an application interceptor, so its rewrite runs before the cache lookup
        // and decides whether only the cache may answer.
        builder.addInterceptor(getOfflineInterceptor())
        // The cache that the offline interceptor's only-if-cached requests are answered from.
        GlobalTools.mApplication?.let { builder.cache(Cache(File(it.cacheDir, "http"), 10 * 1024 * 1024L)) }
        val client = builder.build()
        return client
    }

    // Without a network connection, serve requests from the cache (up to 90 days stale)
    private fun getOfflineInterceptor(): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()
            val cacheControl = CacheControl.Builder()
                .onlyIfCached()
                .maxStale(90, TimeUnit.DAYS)
                .build()
            // Connectivity is checked again for every request. If nothing is cached, OkHttp
            // answers an only-if-cached request with a 504 without contacting the server.
            if (!isNetworkAvailable()) {
                Log.d("okHttp", "rewriting request")
                request = request.newBuilder().cacheControl(cacheControl).build()
            }
            chain.proceed(request)
        }
    }

    /**
     * Returns true only when an active network exists, is connected and reports CONNECTED. A
     * missing application or ConnectivityManager gives false, which makes the interceptor force
     * cache-only requests.
     */
    fun isNetworkAvailable(): Boolean {
        val context = GlobalTools.mApplication?.getSystemService(Context.CONNECTIVITY_SERVICE)
        if (context is ConnectivityManager) {
            val networkInfo = context.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                return networkInfo.state == NetworkInfo.State.CONNECTED
            }
        }
        return false
    }

}
