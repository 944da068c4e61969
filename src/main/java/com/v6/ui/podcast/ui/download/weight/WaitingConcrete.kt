/*
 * Draws a download-waiting icon: a cloud drawable with an arrow drawable centred on it, the arrow
 * bobbing vertically. Layout is computed at construction and on each size change, and it stores
 * the arrow's rest bounds. The animator drives setArrowRect, which offsets a working rect from
 * that rest position, and onDraw paints both drawables. stop cancels the animation and returns the
 * arrow to rest.
 */
package com.v6.ui.podcast.ui.download.weight

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.ixrodex.aws.R

/**
 模板的具体实现
 */
class WaitingConcrete(view: View) : DrawTemplate(view) {
    private val mCloudDrawable by lazy<Drawable> {
        view.context.resources.getDrawable(R.mipmap.pod_btn_download_cloud)
    }

    private val mArrowDrawable by lazy<Drawable> {
        view.context.resources.getDrawable(R.mipmap.pod_btn_download_arrow)
    }

    private val mArrowRect = Rect()
    private val mArrowDefRest = Rect()

    private var isRunning = false
    //先不启动它，在OnSizeChanged中初始化它的数据

    private var mObjectAnimator: ObjectAnimator


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateDrawable(w, h)
    }

    /**
     * Fits each drawable to half the shorter view side, keeping its aspect ratio, then centres it;
     * e.g. a 200x100 view with a 40x20 cloud gives realH=50, realW=100 and bounds (50,25,150,75).
     */
    private fun updateDrawable(pw: Int, ph: Int) {
        if (isRunning) {
            mObjectAnimator.cancel()
        }

        var realW: Float
        var realH: Float

        var realArrowW: Float
        var realArrowH: Float

        if (pw > ph) {
            realH = ph / 2f
            realW = mCloudDrawable.intrinsicWidth * (realH / mCloudDrawable.intrinsicHeight)

            realArrowH = realH
            realArrowW = mArrowDrawable.intrinsicWidth * (realArrowH / mArrowDrawable.intrinsicHeight)
        } else {
            realW = pw / 2f
            realH = mCloudDrawable.intrinsicHeight * (realW / mCloudDrawable.intrinsicWidth)

            realArrowW = realW
            realArrowH = mArrowDrawable.intrinsicHeight * (realArrowW / mArrowDrawable.intrinsicWidth)
        }

        var cloudL = (pw - realW) / 2
        var cloudT = (ph - realH) / 2

        mCloudDrawable.setBounds(cloudL.toInt(), cloudT.toInt(), (cloudL + realW).toInt(), (cloudT + realH).toInt())

        cloudL = (pw - realArrowW) / 2
        cloudT = (ph - realArrowH) / 2

        // The rest position is kept apart so that animation offsets are always applied to it
        // rather than accumulating.
        mArrowDefRest.set(cloudL.toInt(), cloudT.toInt(), (cloudL + realArrowW).toInt(), (cloudT + realArrowH).toInt())
        mArrowRect.set(mArrowDefRest)
        if (isRunning) {
            mObjectAnimator.start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        mCloudDrawable.draw(canvas)
        // Bounds are copied from mArrowRect on every frame, picking up the latest animated offset.
        mArrowDrawable.bounds = mArrowRect
        mArrowDrawable.draw(canvas)
    }


    init {
        // This runs before the animator is assigned; isRunning is false here, so updateDrawable
        // does not touch mObjectAnimator.
        updateDrawable(view.measuredWidth, view.measuredHeight)

        //start 初始化动画
        mObjectAnimator = ObjectAnimator.ofFloat(this, "arrowRect", -5f, 2f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            // Animates the "arrowRect" property, which ObjectAnimator resolves to setArrowRect,
            // from -5 to 2 pixels over 800 ms and restarts forever.
            duration = 800
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }
        //end////////
    }

    fun setArrowRect(value: Float) {
        // Only top and bottom move, so the arrow shifts vertically by value, truncated to whole
        // pixels.
        mArrowRect.top = (mArrowDefRest.top + value).toInt()
        mArrowRect.bottom = (mArrowDefRest.bottom + value).toInt()
        getView().invalidate()
    }


    override fun start() {
        mObjectAnimator.start()
        getView().invalidate()
    }

    override fun stop() {
        mObjectAnimator.cancel()
        mArrowRect.set(mArrowDefRest)
        getView().invalidate()
    }
}
