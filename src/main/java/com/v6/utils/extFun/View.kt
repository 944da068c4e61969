/*
 * Size helpers on View. They convert between dp and px using display density, read the screen size
 * from the window manager, measure the view's own size, read system bar heights from resources and
 * the theme, and test whether a touch falls inside the view's window bounds.
 */
package com.v6.utils.extFun

import android.content.Context
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

fun View.dip2px(dpValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest whole number for non-negative input. For
    // example, 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
    return (dpValue * scale + 0.5f).toInt()
}

fun View.px2dip(pxValue: Float): Int {
    val scale = context.resources.displayMetrics.density
    // Same rounding: 100px at density 2.75 gives 36.36 + 0.5, which truncates to 36.
    return (pxValue / scale + 0.5f).toInt()
}

fun View.screenWidth(): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE)as WindowManager
    return wm.defaultDisplay.width
}

fun View.screenHeight(): Int{
    val wm = context.getSystemService(Context.WINDOW_SERVICE)as WindowManager
    return wm.defaultDisplay.height
}


fun View.measureViewHeight(): Int {
    var viewHeight = 0
    // isShown needs this view and all its ancestors to be visible and attached; otherwise the
    // method returns 0 without measuring. A spec of 0 is UNSPECIFIED, so the view reports its
    // desired size with no parent limit.
    if (isShown) {
        this.measure(0, 0)
        viewHeight = this.measuredHeight
    }
    return viewHeight
}

fun View.measureViewWidth(): Int {
    var viewWidth = 0

    if (isShown) {
        this.measure(0, 0)
        viewWidth = this.measuredWidth
    }

    return viewWidth
}

fun View.statusBarHeight(): Int{
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return resources.getDimensionPixelSize(resourceId)
}

fun View.actionBarHeight(): Int {
    val tv = TypedValue()
    // Returns 0 when the theme does not resolve actionBarSize.
    if (this.context.theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
        return TypedValue.complexToDimensionPixelSize(
            tv.data,
            context.resources.displayMetrics
        )
    }
    return 0

}

fun  View.isMotionOnTargetView(event:MotionEvent): Boolean{
    val location = intArrayOf(0, 0)
    getLocationInWindow(location)
    val left = location[0]
    val top = location[1]
    val bottom = top + height
    val right = left + width
    // The comparisons are strict, so edges do not count. With left 100 and width 50, x must lie
    // between 100 and 150 exclusive. Event coordinates must be in window space to compare.
    return event.x > left && event.x < right && event.y > top && event.y < bottom
}
