/*
 * Context extension helpers that check network and GPS state, open system settings screens, read
 * the app's version name and open a link through an app chooser. The two settings helpers set
 * FLAG_ACTIVITY_NEW_TASK before starting, so they can be called from a context that is not an
 * Activity.
 */
package torrito.lib.network.utils

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    if (connectivityManager != null) {
        val networkInfo = connectivityManager.activeNetworkInfo
        // True only when an active network exists and is both connected and in the CONNECTED
        // state; a missing service or no active network gives false.
        if (networkInfo != null && networkInfo!!.isConnected && networkInfo!!.state == NetworkInfo.State.CONNECTED) {
            return true
        }
    }
    return false
}

// 检测GPS是否打开
fun Context.isGpsUsable(): Boolean {
    val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

// 跳转到GPS设置
fun Context.toGpsSetting() {
    val intent = Intent()
    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    this.startActivity(intent)
}

// 跳转到应用详情
fun Context.toAppDetailSetting() {
    val localIntent = Intent()
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    localIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The package scheme with this app's own package name points the details screen at this app.
    localIntent.data = Uri.fromParts("package", this.packageName, null)
    startActivity(localIntent)
}

// 获取应用版本
fun Context.getVersionName(): String {
    var versionName = ""
    try { // get packagename
        val packageName = this.packageName
        // get packageinfo
        val packageInfo = this.packageManager
                .getPackageInfo(packageName, 0)
        // get versionname
        versionName = packageInfo.versionName
        // A null or empty version name, or any exception during the lookup, yields an empty
        // string.
        if (TextUtils.isEmpty(versionName)) {
            versionName = ""
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return versionName
}

// 在浏览器打开链接
fun Context.openBrowser(url: String) {

    val newURL = if (url.startsWith("http")) url else "http://$url"

    val intent = Intent()
    intent.action = Intent.ACTION_VIEW
    val contentUrl = Uri.parse(newURL)
    intent.data = contentUrl
    startActivity(Intent.createChooser(intent, "Please select a browser."))
}
