/*
 * Extension functions on Activity that change its window: darker status-bar icons, a transparent
 * status bar with content padded above the navigation bar, a Google Play services check that
 * reports failure by dialog or toast, and dimming the window while a popup is shown. Each function
 * works directly on the activity's current window and keeps no state of its own.
 */
package com.v6.utils.extFun

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.Toast

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

fun Activity.statusBarDarkFont() {
    // The light-status-bar flag exists only from API 23, and OR-ing it in keeps the visibility
    // flags already set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

fun Activity.transparentStatusBar(){
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    // This is an assignment, not an OR, so every earlier visibility flag is replaced; the layout
    // flags let content draw under both system bars.
    window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = Color.TRANSPARENT
    // Content now reaches under the navigation bar, so the bottom padding grows by
    // navigationBarHeight(); each call adds that height again.
    val root = findViewById<ViewGroup>(android.R.id.content)
    root.setPadding(root.paddingLeft,root.paddingTop,root.paddingRight,
            root.paddingBottom+navigationBarHeight())
}

fun Activity.checkGooglePlayServices(): Boolean {
    val api: GoogleApiAvailability = GoogleApiAvailability.getInstance()

    // The returned Task is not awaited, so the check below sees the device's state as it is right
    // now.
    api.makeGooglePlayServicesAvailable(this)

    val result = api.isGooglePlayServicesAvailable(this)
    if (result != ConnectionResult.SUCCESS) {
        if (api.isUserResolvableError(result)) {
            // The request code given to the error dialog comes back to this activity's
            // onActivityResult.
            api.getErrorDialog(this, result, 2404).show()
        } else {
            Toast.makeText(this, "Your device is not supported Notification Push,please install GooglePlayServices", Toast.LENGTH_LONG).show()
            Log.i("gcm", "This device is not supported.")
        }
        return false
    }
    return true
}

fun Activity.popupWithShadow(popupWindow: PopupWindow) {
    // Alpha 0.7 dims the whole window while the popup is open, and the dismiss listener restores
    // 1.0.
    var attr = this.window.attributes
    attr.alpha = 0.7f
    this.window.attributes = attr
    popupWindow.setOnDismissListener {
        // The attributes are read again on dismiss so that changes made to the window in the
        // meantime are kept.
        attr = this.window.attributes
        attr.alpha = 1.0f
        this.window.attributes = attr
    }
}
