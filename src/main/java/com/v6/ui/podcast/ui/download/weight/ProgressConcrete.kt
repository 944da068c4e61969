/*
 * Draws a circular progress indicator onto a host View's canvas: a full background ring, a
 * foreground arc sweeping clockwise from the top in proportion to progress, and an optional
 * centred percentage label. Observable properties push colour, stroke and style changes into the
 * three Paint objects and ask the view to redraw. Centre and radius come from the view size at
 * construction and are refreshed in onSizeChanged.
 */
package com.v6.ui.podcast.ui.download.weight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import kotlin.properties.Delegates

class ProgressConcrete(view: View) : DrawTemplate(view) {
    var mProgressTextSize = 0F
    private var mProgressBarCentreX = 0f
    private var mProgressBarCentreY = 0f
    var mProgressRadius = 0F

    init {
        mProgressBarCentreX = (view.width / 2.0f)
        mProgressBarCentreY = (view.height / 2.0f)
        // The radius becomes a quarter of the smaller measured side; for example, a 200x120 view
        // gives a radius of 30.
        mProgressRadius = if (mProgressRadius == 0F) Math.min(
            view.getMeasuredWidth(), view.getMeasuredHeight()
        ) / 4.0f
        else mProgressRadius
    }

    /**
     * The observer only runs on later assignments, by which time the paints below exist. It
     * recolours the paint but does not itself trigger a redraw.
     */
    var mProgressForegroundColor by Delegates.observable(Color.CYAN) { property, oldValue, newValue ->
        mProgressForegroundPaint.setColor(newValue)
    }
    var mProgressBackgroundColor by Delegates.observable(Color.WHITE) { property, oldValue, newValue ->
        mProgressBackgroundPaint.setColor(newValue)
    }
    var mProgressStroke by Delegates.observable(16F) { property, oldValue, newValue ->
        //更新画笔的粗细
        mProgressForegroundPaint.setStrokeWidth(newValue)
        mProgressBackgroundPaint.setStrokeWidth(newValue)
    }

    /**
     * Both paints read the delegated properties during initialization, so they start as a white
     * background and a cyan foreground with a 16px stroke.
     */
    var mProgressBackgroundPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.color = mProgressBackgroundColor
        this.style = Paint.Style.STROKE
        this.strokeCap = Paint.Cap.ROUND
        this.strokeWidth = mProgressStroke
    }
        set(value) {
            field = value
            view.postInvalidate()
        }
    var mProgressForegroundPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.color = mProgressForegroundColor
        this.style = Paint.Style.STROKE
        this.strokeCap = Paint.Cap.ROUND
        this.strokeWidth = mProgressStroke
    }
        set(value) {
            field = value
            view.postInvalidate()
        }
    var mProgressTextColor by Delegates.observable(Color.WHITE) { property, oldValue, newValue ->
        mProgressTextPaint.setColor(newValue)
    }
    var mProgressTextPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        this.color = mProgressTextColor
        this.typeface = Typeface.DEFAULT_BOLD
    }

    private val mMaxProgress = 100f
    /**
     * Progress runs from 0 to mMaxProgress, which is 100. Because the observer calls invalidate(),
     * assignments belong on the UI thread, unlike the observers that call postInvalidate().
     */
    var mCurrentProgress: Float by Delegates.observable(0F) { property, oldValue, newValue ->
        view.invalidate()
    }

    //是否展示内部文字
    var isShowText by Delegates.observable(true) { property, oldValue, newValue ->
        view.postInvalidate()
    }

    //是否实心圆
    var isFillCircle by Delegates.observable(false) { property, oldValue, newValue ->
        if (newValue)
            mProgressForegroundPaint.setStyle(Paint.Style.FILL)
        else
            mProgressForegroundPaint.setStyle(Paint.Style.STROKE)

        view.postInvalidate()
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        mProgressBarCentreX = (w / 2.0f)
        mProgressBarCentreY = (h / 2.0f)
        // The radius is only recomputed while it is still 0, so a nonzero radius survives resizes.
        mProgressRadius =
            if (mProgressRadius == 0F) Math.min(view.getWidth(), view.getHeight()) / 4.0f else mProgressRadius
    }


    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.restore()
        drawProgress(canvas)
    }

    private fun drawProgress(canvas: Canvas) {
        //当前进度的百分比
        val f = 100 * (mCurrentProgress / mMaxProgress)
        canvas.save()
        canvas.drawCircle(mProgressBarCentreX, mProgressBarCentreY, mProgressRadius, mProgressBackgroundPaint)
        // A start angle of -90 places zero progress at twelve o'clock. When isFillCircle is true,
        // useCenter makes the arc a filled pie wedge.
        canvas.drawArc(
            mProgressBarCentreX - mProgressRadius,
            mProgressBarCentreY - mProgressRadius,
            mProgressBarCentreX + mProgressRadius, mProgressBarCentreY +
                    mProgressRadius, -90.0f, f * 3.6f, isFillCircle, mProgressForegroundPaint
        )
        canvas.restore()
        if (isShowText) {
            mProgressTextPaint.setColor(mProgressTextColor)
            // The text size is derived from the radius once and then cached; for example, a radius
            // of 30 gives a size of 22. After that, radius changes leave it unchanged unless it is
            // reset to 0.
            mProgressTextSize =
                if (mProgressTextSize == 0F) {
                    mProgressRadius * 2.2f / 3
                } else
                    mProgressTextSize
            mProgressTextPaint.textSize = mProgressTextSize
            canvas.save()
            canvas.drawText(
                "${f.toInt()}%",
                mProgressBarCentreX - mProgressTextPaint.measureText("${f.toInt()}%") / 2.0f,
                mProgressBarCentreY + mProgressTextSize / 2.0f,
                mProgressTextPaint
            )
            canvas.restore()
        }
    }
}
