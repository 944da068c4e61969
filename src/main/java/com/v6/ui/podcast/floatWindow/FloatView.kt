package com.v6.ui.podcast.floatWindow

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.v6.BaseActivity
import com.cyrozo.ixrodex.R

/**
 * The float window's view, laid over the activity's content at the bottom. It is built from the
 * params cached under its key.
 */
class FloatView(val key: String, private val activity: BaseActivity) : FrameLayout(activity) {

    private var floatViewListener: FloatViewListener? = null
    private val params: FloatViewParams = shareParamsCache[key] ?: CxFloatWindow.initFloatViewParams(activity)

    init {
        layoutParams = FrameLayout.LayoutParams(params.width, params.height, Gravity.BOTTOM).apply {
            bottomMargin = params.marginBottom
        }
        if (params.layoutId != 0) {
            LayoutInflater.from(context).inflate(params.layoutId, this, true)
        }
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
