/*
 * Process-wide holder for the Application. init must run before application(), which otherwise
 * throws RuntimeException.
 */
package torrito.lib.network

import android.app.Application

class NetworkUtils private constructor() {
    companion object {
        private val service = NetworkUtils()
        fun instance(): NetworkUtils = service
    }

    private var app: Application? = null

    private fun getApp() = if (app == null) throw RuntimeException("You need init the NetworkUtils first.") else app

    /**
     * Returns the same instance so calls can be chained; a later call replaces the stored
     * application.
     */
    fun init(application: Application): NetworkUtils {
        app = application
        return this
    }

    fun application() = getApp()?:throw NullPointerException()
}
