package com.v6.ui.podcast.floatWindow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.v6.BaseActivity
import com.cyrozo.ixrodex.R

/**
 * The float window's view: a frame laid over the activity's whole content area, not clickable, so
 * touches reach the page below, with the panel at its bottom; the offsets of [showFloatWindow]
 * and [loadFloatWindows] move the panel within it. It is built from the params cached under its key.
 */
class FloatView(val key: String, private val activity: BaseActivity) : FrameLayout(activity) {

    private var floatViewListener: FloatViewListener? = null
    private val params: FloatViewParams = shareParamsCache[key] ?: CxFloatWindow.initFloatViewParams(activity)

    init {
        layoutParams = FrameLayout.LayoutParams(params.width, ViewGroup.LayoutParams.MATCH_PARENT)
        if (params.layoutId != 0) {
            LayoutInflater.from(context).inflate(params.layoutId, this, true)
        }
        // the panel stands above the bottom bar of the page that it is shown on first
        (findViewById<View>(R.id.content_wrap)?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = params.marginBottom
        params.customInit?.invoke(this, params)
    }

    fun setFloatViewListener(listener: FloatViewListener) {
        floatViewListener = listener
    }

    /** Caches the params under the key and shows the window on the activity. */
    fun show() {
        shareParamsCache[key] = params
        activity.showFloatWindow(key)
    }

    fun hideContentBody() {
        findViewById<View>(R.id.content_wrap)?.visibility = View.INVISIBLE
    }

    /** Closes the window for good: it is shown on no activity any more. */
    fun dismissFloatWindow() {
        (parent as? FrameLayout)?.removeView(this)
        shareParamsCache[key] = null
        params.onClose?.invoke()
        floatViewListener?.onClose()
    }

    companion object {
        val shareParamsCache: MutableMap<String, FloatViewParams?> = LinkedHashMap()
    }
}
