/*
 * Builds the app's network access: one lazily created OkHttp client with a disk cache and
 * 30-second timeouts, a Retrofit CxApiServices on top of it, and a connectivity check. Each
 * provideCxApiService call builds a new Gson and Retrofit, but all of them share the one client.
 */
package com.v6.data

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.v6.AppConfig
import com.v6.IxroDex
import com.v6.data.gsonAdapter.StringAdapter

import com.google.gson.GsonBuilder

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.concurrent.TimeUnit

object RemoteHelper {

    /**
     * One client for Retrofit and the raw calls of RxHttp, so both share the HTTP cache that the
     * "Cache-Control" headers of the API methods read.
     */
    val mGlobalHttpClient: OkHttpClient by lazy {
        // AppConfig.HTTP_CACHE_DIR and HTTP_CACHE_SIZE are read on first use of the client, not
        // when RemoteHelper loads.
        OkHttpClient.Builder()
                .cache(Cache(AppConfig.HTTP_CACHE_DIR, AppConfig.HTTP_CACHE_SIZE))
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build()
    }

    fun provideCxApiService(): CxApiServices {
        // JSON nulls read as "" for String fields.
        val gson = GsonBuilder()
                .setLenient()
                .registerTypeAdapter(String::class.java, StringAdapter())
                .create()
        // The RxJava2 factory lets the interface's methods return Rx types, and the converter
        // parses bodies with the lenient Gson above.
        return Retrofit.Builder()
                .client(mGlobalHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(AppConfig.END_POINT)
                .build()
                .create(CxApiServices::class.java)
    }

    fun isNetworkAvailable(): Boolean {
        // Gives false when there is no context, no ConnectivityManager or no active network.
        val manager = IxroDex.getContext()?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfo = manager?.activeNetworkInfo ?: return false
        // A network that is still connecting counts as unavailable.
        return networkInfo.isConnected && networkInfo.state == NetworkInfo.State.CONNECTED
    }
}
