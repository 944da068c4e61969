/*
 * Extension functions on Context that check device state (network, GPS), open system screens, a
 * browser chooser or a mail app, convert between dp and px, and read screen metrics and resources.
 * Each call works only from the receiver's system services, package data or resources, and no
 * state is kept between calls. statusBarRate combines statusBarHeight with getNoHasVirtualKey,
 * which reads the default display through the windowManager property.
 */
package com.v6.utils.extFun

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.provider.Settings
import android.support.annotation.BoolRes
import android.support.annotation.ColorRes
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast

fun Context.isNetworkAvailable(): Boolean {
    // The nullable cast turns a missing connectivity service into a false result instead of an
    // exception.
    val connectivity = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
    val info = connectivity.activeNetworkInfo
    // A null active network, meaning none at all, falls through to false; otherwise both the
    // connected flag and the CONNECTED state must hold.
    if (info != null && info.isConnected && info.state == NetworkInfo.State.CONNECTED) {
        return true
    }
    return false
}


/**
 * 判断GPS是否可用
 * @return 是否可用
 */
fun Context.isGpsUsable(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .isProviderEnabled(LocationManager.GPS_PROVIDER)

/**
 * 跳转到GPS设置
 */
fun Context.toGpsSetting() {
    val intent = Intent()
    intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
    // NEW_TASK lets this start from a non-Activity context such as the Application.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.toAppDetailSetting() {
    val intent = Intent()
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    // The "package" scheme URI carrying this app's own package name makes the settings screen show
    // this app.
    intent.data = Uri.fromParts("package", this.packageName, null)
    this.startActivity(intent)
}

/**
 * 获取应用程序版本名称信息
 *
 * @return 当前应用的版本名称
 */
fun Context.getVersionName(): String {
    var versionName = ""
    try {
        val packageManager = packageManager
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // If the package lookup throws, the trace is printed and the initial empty string is
        // returned.
        versionName = packageInfo.versionName

        return if (TextUtils.isEmpty(versionName)) {
            ""
        } else {
            versionName
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    return versionName
}

fun Context.openBrowser(url: String) {
    val uri = Uri.parse(if (url.startsWith("http")) url else "http://$url")
    this.startActivity(
        Intent.createChooser(
            Intent(Intent.ACTION_VIEW, uri), "Please select a browser."
        )
    )
}


/**
 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
 *
 * @param dpValue
 */
fun Context.dip2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10dp at density
    // 2.75 gives 27.5 + 0.5 = 28.
    return (dpValue * scale + 0.5f).toInt()
}


/**
 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
 *
 * @param pxValue
 */
fun Context.px2dip(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Same rounding the other way: 28px at density 2.75 gives 10.18 + 0.5, truncated to 10.
    return (pxValue / scale + 0.5f).toInt()
}

fun Context.getColorExt(@ColorRes c: Int): Int {
    return resources.getColor(c)
}

/**
 * Description:获取没有虚拟键的屏幕高度.
 */
fun Context.getNoHasVirtualKey(): Int {
    val display = windowManager.defaultDisplay
    // Height of the default display in pixels, read through the windowManager property below.
    return display.height
}

val Context.windowManager: WindowManager
    get() = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager

/**
 * 获取顶部状态栏高度（单位：px）
 */
fun Context.statusBarHeight(): Int {
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}

/**
 * 获取底部导航栏高度
 *
 * @param orientation 横向还是纵向
 * @return 导航栏高度，找不到对应资源时为0
 */
fun Context.navigationBarHeight(orientation: Int = Configuration.ORIENTATION_PORTRAIT): Int {
    // Portrait picks the framework's navigation_bar_height dimen; any other orientation value
    // picks the landscape one.
    val resourceId = resources.getIdentifier(
        if (orientation == Configuration.ORIENTATION_PORTRAIT) "navigation_bar_height" else "navigation_bar_height_landscape",
        "dimen",
        "android"
    )
    // getIdentifier returns 0 when the name is not found, which is why 0 is returned in that case.
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

fun Context.statusBarRate(): Float {
    val statusBarHeight = this.statusBarHeight()
    val noVirtualH = this.getNoHasVirtualKey()
    // Float division, so a 72px status bar over a 1920px display gives 0.0375 rather than 0.
    return statusBarHeight.toFloat() / noVirtualH
}

fun Context.getBoolean(@BoolRes resId: Int): Boolean = resources.getBoolean(resId)

fun Context.sendMail(mEmail: String, mSubject: String, mContent: String) {
    try {
        val intent = Intent(Intent.ACTION_SENDTO)
        // The mailto URI limits the choice to mail apps; subject and body are added only when
        // non-empty.
        intent.data = Uri.parse("mailto:$mEmail")
        if (!TextUtils.isEmpty(mSubject))
            intent.putExtra(Intent.EXTRA_SUBJECT, mSubject)
        if (!TextUtils.isEmpty(mContent))
            intent.putExtra(Intent.EXTRA_TEXT, mContent)
        startActivity(intent)
    } catch (ex: Exception) {
        Toast.makeText(
            this,
            "Sorry, Can not found an application support send email on your phone",
            Toast.LENGTH_LONG
        ).show()
        ex.printStackTrace()
    }

}


/**
 * 根据RGB分量获取颜色值（不透明）
 * @param r 颜色值R
 * @param g 颜色值G
 * @param b 颜色值B
 */
fun Context.getColorExt(r: Int, g: Int, b: Int): Long {
    // Each component is masked to 8 bits after shifting, then opaque alpha is ORed in: r=255,
    // g=128, b=0 gives 0xFFFF8000. An input above 255 loses its high bits, so r=256 contributes 0.
    val color = (r shl 16 and 0x00FF0000).toLong() or
            (g shl 8 and 0x0000FF00).toLong() or
            (b and 0x000000FF).toLong() or
            // The alpha is a Long literal, so the result stays positive instead of wrapping to a
            // negative Int.
            0xFF000000L

    return color
}
