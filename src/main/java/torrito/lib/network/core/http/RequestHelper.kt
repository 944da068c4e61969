/*
 * Builds an OkHttp Request.Builder from a caller-supplied HttpUrl.Builder, headers filled at
 * construction with app and OS details, and a cache directive chosen by an integer mode. Callers
 * chain addHeader and addQueryParam, then call builder or builderWithMode. That last call takes a
 * snapshot of the URL and headers into one shared request builder.
 */
package torrito.lib.network.core.http

import android.content.pm.PackageManager
import android.os.Build
import torrito.lib.network.NetworkUtils
import torrito.lib.network.utils.isNetworkAvailable
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request

class RequestHelper(private val httpUrlBder: HttpUrl.Builder) {

    private val reqBder = Request.Builder()
    private val headerBder = Headers.Builder()

    init {
        setupDefaultHeader(headerBder)
        setupReqtBder(reqBder)
    }

    protected fun setupDefaultHeader(headerBder : Headers.Builder) {
        var application = NetworkUtils.instance().application()
        var packageManager = application.packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(application.packageName, 0)
            // Headers.Builder.add rejects non-ASCII values, so only the app label, which may be
            // localized, goes through addUnsafeNonAscii. A null versionName becomes the text
            // "null" through toString.
            headerBder.add("versionName", packageInfo.versionName.toString())
                .add("versionCode", packageInfo.versionCode.toString())
                .add("packageName", packageInfo.packageName.toString())
                .addUnsafeNonAscii("ApplicationName", application.resources.getString(packageInfo.applicationInfo.labelRes))
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the app headers are skipped, but the OS headers below
            // are still added.
            e.printStackTrace()
        }
        headerBder.add("OS-Name", "Android");
        headerBder.add("OS-Code", Build.VERSION.SDK_INT.toString());
    }

    protected fun setupReqtBder(reqtBder: Request.Builder) {
    }

    private fun setupConnectMode(connectMode : Int) {
        // Modes are matched by exact value. Any integer that is not one of the four constants
        // falls to the else branch and gets FORCE_NETWORK.
        if(connectMode == ONLY_NETWORK) {
            reqBder.cacheControl(CacheControl.FORCE_NETWORK);
        } else if(connectMode == ONLY_CACHED) {
            reqBder.cacheControl(CacheControl.FORCE_CACHE);
        } else if(connectMode == CACHED_ELSE_NETWORK) {
            reqBder.cacheControl(
                CacheControl.Builder().maxAge(2, TimeUnit.DAYS).maxStale(2, TimeUnit.DAYS).build()
            );
        } else if (connectMode == NETWORK_ELSE_CACHED) {
            // When a network is available, this branch sets no cache directive at all.
            if (!NetworkUtils.instance().application().isNetworkAvailable()) {
                reqBder.cacheControl(CacheControl.FORCE_CACHE);
            }
        } else {
            reqBder.cacheControl(CacheControl.FORCE_NETWORK); //default
        }
    }

    fun addHeader(name : String, value : String) : RequestHelper {
        headerBder.add(name, value);
        return this
    }
    fun addQueryParam(key : String, value : String) : RequestHelper {
        httpUrlBder.addQueryParameter(key, value);
        return this
    }

    fun builder() : Request.Builder {
        return builderWithMode(ONLY_NETWORK)
    }

    fun builderWithMode (connectMode : Int) : Request.Builder {
        setupConnectMode(connectMode)
        // The URL and headers are rebuilt on each call, so anything added afterward needs another
        // call. The same reqBder instance is returned every time.
        val url = httpUrlBder.build()
        return reqBder
            .headers(headerBder.build())
            .url(url)
    }

    companion object {
        val ONLY_NETWORK = 0xFFFFFF
        val ONLY_CACHED = 0x00
        val CACHED_ELSE_NETWORK = 0xFF0100
        val NETWORK_ELSE_CACHED = 0x0DFF
    }
}
