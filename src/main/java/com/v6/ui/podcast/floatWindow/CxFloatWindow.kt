/*
 * Shows, restores, hides and removes floating views that are added on top of a BaseActivity's
 * content FrameLayout, one for each string key. The shared state is FloatView.shareParamsCache: a
 * non-null entry means the window for that key should be on screen, and its view is found by using
 * the key as a view tag. measureFinish runs loadFloatWindows on the first pre-draw, when layout
 * sizes are known. loadFloatWindows then repositions existing views, recreates missing ones or
 * removes stale ones. startActivityWithShare passes the float views to the next activity as shared
 * transition elements, matched by their transitionName.
 */
package com.v6.ui.podcast.floatWindow

import android.animation.ObjectAnimator
import android.content.Intent
import android.support.v4.app.ActivityOptionsCompat
import android.support.v4.util.Pair
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.v6.BaseActivity
import com.v6.utils.extFun.addListener
import com.v6.utils.extFun.statusBarHeight
import com.cyrozo.ixrodex.R

/**
 * 全局浮层扩展
 */

fun BaseActivity.showFloatWindow(key: String = KEY_FLOAT_VIEW_DEFAULT) {
    // Params are built from display metrics only when the key has no entry, so an existing entry
    // keeps its earlier marginBottom.
    if (FloatView.shareParamsCache[key] == null) {
        FloatView.shareParamsCache[key] = CxFloatWindow.initFloatViewParams(this)
    }
    FloatView.shareParamsCache[key]!!.run {
        val floatView = FloatView(key, this@showFloatWindow)
        floatView.tag = key
        floatView.transitionName = key
        rootLayout().addView(floatView)
        val adjustMarginBottom = getBottomBarHeight() ?: 0
        // For example, a cached marginBottom of 120 and a bottom bar of 80 give offsetY 40.
        // content_wrap then slides 40px down over 800ms, starting 200ms later.
        val offsetY = marginBottom - adjustMarginBottom
        if (offsetY != 0) {
            floatView.postDelayed({
                val animator = ObjectAnimator.ofFloat(floatView.findViewById<RelativeLayout>(R.id.content_wrap), View.TRANSLATION_Y, 0f, offsetY.toFloat())
                animator.duration = 800
                animator.start()
            }, 200)
        }
        // float view 的底部drawable 需要适配底部的高度
        this.marginBottom = adjustMarginBottom
        // Runs on every show, after the view has been added and marginBottom updated.
        onPodFloatViewShow(floatView)
    }
}

fun BaseActivity.dismissFloatWindow(key: String = KEY_FLOAT_VIEW_DEFAULT) {
    // The entry is cleared before the lookup, so the key counts as closed even when no view is
    // found. A later loadFloatWindows removes any leftover view through its null entry.
    FloatView.shareParamsCache[key] = null
    (this.getPodcastView(key))?.let {
        this.rootLayout().removeView(it)
        FloatView.shareParamsCache[key] = null
    }
}

fun BaseActivity.loadFloatWindows() {
    val contentView = rootLayout()
    FloatView.shareParamsCache.keys.forEach { key ->
        val params = FloatView.shareParamsCache[key]
        val podcastView = contentView.findViewWithTag<FloatView>(key)
        if (params != null) {
            if (podcastView != null) {
                val adjustMarginBottom = getBottomBarHeight() ?: 0
                val contentWrap =  podcastView.findViewById<RelativeLayout>(R.id.content_wrap)
                val bottom = contentWrap.bottom
                // The offset comes from content_wrap's measured bottom. For example, screen 1920,
                // status bar 60, bottom 1700 and bottom bar 100 give 60px. The view must already
                // be laid out, which measureFinish ensures.
                val offsetY = params.screenHeight - params.statusBarHeight - bottom - adjustMarginBottom
                params.marginBottom = adjustMarginBottom
                podcastView.postDelayed({
                    // The view is made visible 300ms later, undoing the GONE that hideFloatWindow
                    // posts after 256ms.
                    podcastView.visibility = View.VISIBLE
                }, 300)
                if (offsetY != 0) {
                    podcastView.postDelayed({
                        val animator = ObjectAnimator.ofFloat(podcastView.findViewById<RelativeLayout>(R.id.content_wrap), View.TRANSLATION_Y, 0f, offsetY.toFloat())
                        // The listener is given an empty end action.
                        animator.addListener(onAnimationEnd = {})
                        animator.duration = 800
                        animator.start()
                    }, 200)
                }
                onPodFloatViewShow(podcastView)
            } else {
                // The key is open but this activity has no view for it, so a view is created only
                // when needPodcastFloatViewEvent returns true.
                if (needPodcastFloatViewEvent()) {
                    showFloatWindow(key)
                }
            }
        } else {
            // A view whose key has a null entry is told to dismiss itself.
            podcastView?.dismissFloatWindow()
        }
    }
}

fun BaseActivity.hideFloatWindow() {
    val contentView = rootLayout()
    FloatView.shareParamsCache.keys.forEach { key ->
        val params = FloatView.shareParamsCache[key]
        if (params != null) {
            contentView.postDelayed({
                // The view is looked up again when the delayed task runs, so a view removed in the
                // meantime is skipped.
                contentView.findViewWithTag<FloatView>(key)?.visibility = View.GONE
            }, 256)
        }
    }
}

fun BaseActivity.onPauseFloatWindow() {
    val contentView = rootLayout()
    FloatView.shareParamsCache.keys.forEach { key ->
        FloatView.shareParamsCache[key]?.let {
            // Only keys that still have params get their content body hidden.
            contentView.findViewWithTag<FloatView>(key)?.hideContentBody()
        }
    }
}

/**
 * The cast assumes the android.R.id.content view is a FrameLayout.
 */
fun BaseActivity.rootLayout(): FrameLayout = window.decorView.rootView.findViewById<View>(android.R.id.content) as FrameLayout

fun BaseActivity.measureFinish() {
    // The listener removes itself after the first call, so loadFloatWindows runs once per
    // measureFinish. Returning false skips that one frame.
    rootLayout().viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            loadFloatWindows()
            rootLayout().viewTreeObserver.removeOnPreDrawListener(this)
            return false
        }
    })
}

fun BaseActivity.getPodcastView(key: String = KEY_FLOAT_VIEW_DEFAULT): View? {
    return rootLayout().findViewWithTag<View>(key)
}

/**
 * Appends each tagged float view with its transitionName. Keys without a view add nothing.
 */
fun BaseActivity.addShareView(podcastSharePairs: ArrayList<Pair<View, String>>) {
    FloatView.shareParamsCache.keys.forEach {
        this.findViewById<View>(android.R.id.content).findViewWithTag<View>(it)?.let { view ->
            podcastSharePairs.add(Pair.create(view, view.transitionName))
        }
    }
}

fun BaseActivity.startActivityWithShare(intent: Intent) {
    val podcastSharePairs = ArrayList<Pair<View, String>>()
    FloatView.shareParamsCache.keys.forEach {
        this.findViewById<View>(android.R.id.content).findViewWithTag<View>(it)?.let { view ->
            podcastSharePairs.add(Pair.create(view, view.transitionName))
        }
    }
    // A scene transition is used only when at least one float view exists. The status and
    // navigation bar backgrounds are added under the window's standard transition names when
    // present.
    if (podcastSharePairs.size > 0) {
        val statusView = this.findViewById<View>(android.R.id.statusBarBackground)
        val navView = this.findViewById<View>(android.R.id.navigationBarBackground)
        if (statusView != null) {
            podcastSharePairs.add(Pair.create(statusView, Window.STATUS_BAR_BACKGROUND_TRANSITION_NAME))
        }
        if (navView != null) {
            podcastSharePairs.add(Pair.create(navView, Window.NAVIGATION_BAR_BACKGROUND_TRANSITION_NAME))
        }
        var enterAnim = ActivityOptionsCompat.makeSceneTransitionAnimation(this, *podcastSharePairs.toTypedArray())
        startActivity(intent, enterAnim.toBundle())
    } else {
        this.startActivity(intent)
    }
}

const val KEY_PLAYER_TOKEN = "KEY_PLAYER_TOKEN"
const val ACTION_CREATE_FLOAT_WINDOW = "ixrodex.podcast.ACTION_CREATE_FLOAT_WINDOW"
const val KEY_FLOAT_VIEW_DEFAULT = "default-viewKey"

object CxFloatWindow {

    /** True while a float window is open. */
    fun isShow(): Boolean = FloatView.shareParamsCache.values.any { it != null }

    fun initFloatViewParams(activity: BaseActivity): FloatViewParams {
        val metrics = activity.resources.displayMetrics
        return FloatViewParams(metrics.widthPixels, metrics.heightPixels, activity.statusBarHeight())
    }

    fun with(activity: BaseActivity): Builder = Builder(activity)

    /**
     * Each property delegates to a field of params, so assigning one writes straight into params.
     * build stores params under the key, replacing any earlier entry, before it creates the
     * FloatView.
     */
    class Builder(private val activity: BaseActivity) {
        private val params = initFloatViewParams(activity)
        var heightRatio by params::heightRatio
        var widthRatio by params::widthRatio
        var marginButtom by params::marginBottom
        var layoutId by params::layoutId
        var token by params::token
        var customInit by params::customInit
        var onClose by params::onClose

        fun build(key: String = KEY_FLOAT_VIEW_DEFAULT): FloatView {
            FloatView.shareParamsCache[key] = params
            return FloatView(key, activity)
        }
    }
}
