/*
 * Spinner look for a ProgressButton: a 90-degree stroked arc drawn inside a square centred on the
 * view. A ValueAnimator turns the arc's start angle from 0 to 360 once per second, and each step
 * asks the view to redraw. start runs the animator and stop cancels it and puts the arc back at
 * the top. The square is rebuilt from the view's size at construction, on every size change, and
 * whenever the radius is set.
 */
package com.v6.ui.podcast.ui.download.weight

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.animation.LinearInterpolator
import kotlin.properties.Delegates

/**
 * Connecting look: a quarter arc that turns round the centre until the download reports progress.
 */
class LoadingConcrete(view: View) : DrawTemplate(view) {

    /**
     * 0 means unset: a quarter of the shorter side is used, as in ProgressConcrete.
     */
    var mLoadingBarRadius: Float = 0f
        set(value) {
            field = value
            // Setting a radius takes effect at once, using the view's current laid-out size.
            updateBounds(getView().width, getView().height)
        }
    var mLoadingBarColor by Delegates.observable(Color.GRAY) { _, _, newValue ->
        mPaint.color = newValue
    }
    /**
     * Stroke width is in pixels; a wide stroke on a small radius can reach past the square.
     */
    var mLoadingBarStroke by Delegates.observable(4f) { _, _, newValue ->
        mPaint.strokeWidth = newValue
    }

    /**
     * Keep this below the colour and stroke: it reads them, and their observers write to it.
     */
    private val mPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = mLoadingBarColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mLoadingBarStroke
    }

    private val mArcRect = RectF()
    private var mStartAngle = 0f

    /**
     * Linear, one turn per second, repeating until stop cancels it.
     */
    private val mAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 360f).apply {
        interpolator = LinearInterpolator()
        duration = 1000
        repeatMode = ValueAnimator.RESTART
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener {
            // Each frame stores the angle and redraws; nothing else moves the arc.
            mStartAngle = it.animatedValue as Float
            getView().invalidate()
        }
    }

    init {
        // Before layout the measured size may be 0, which gives an empty square until
        // onSizeChanged runs.
        updateBounds(view.measuredWidth, view.measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateBounds(w, h)
    }

    private fun updateBounds(pw: Int, ph: Int) {
        // For example, a 200 by 120 view with no radius set gets radius 30 and a square from (70,
        // 30) to (130, 90).
        val radius = if (mLoadingBarRadius == 0f) Math.min(pw, ph) / 4f else mLoadingBarRadius
        val cx = pw / 2f
        val cy = ph / 2f
        mArcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
    }

    override fun onDraw(canvas: Canvas) {
        // Android measures angle 0 at three o'clock, so subtracting 90 starts the arc at the top.
        canvas.drawArc(mArcRect, mStartAngle - 90f, 90f, false, mPaint)
    }

    override fun start() {
        mAnimator.start()
        getView().invalidate()
    }

    override fun stop() {
        mAnimator.cancel()
        // Resetting the angle means the next start begins from the top again.
        mStartAngle = 0f
        getView().invalidate()
    }
}
