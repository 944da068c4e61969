/*
 * Base for the API wrappers, giving each subclass the app instance, a lazily fetched service
 * interface, the current meeting and user values, a connectivity check and cache header strings.
 * Meeting id, email and token are read once at construction and fall back to empty strings, so an
 * instance built before login keeps them empty.
 */
package com.cyrozo.ixrodex.temp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.v6.IxroDex
import com.v6.data.CxApiServices
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools

abstract class BaseApi {

    val context: IxroDex = IxroDex.getInstance()
    val apiServices: CxApiServices by lazy { context.apiServices }
    val meeting: V62Meeting? = CXGlobalTools.getCurrentMeeting()
    val meetingId: String = meeting?.id?:""

    val user = context.currentUser

    val useremail: String = context.currentUser?.useremail ?: ""
    val token: String = context.currentUser?.token ?: ""

    fun timestamp(): String {
        return System.nanoTime().toString()
    }

    /**
     * True only if a connectivity manager exists and its active network is connected and in the
     * CONNECTED state.
     */
    fun isNetworkAvailable(): Boolean {
        val context = IxroDex.getApp()
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

        if (connectivityManager != null) {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                return activeNetworkInfo.state == NetworkInfo.State.CONNECTED
            }
        }
        return false
    }

    val fromNetwork = "public, no-cache"
    val fromCache = "public,  max-stale=2592000"

}
