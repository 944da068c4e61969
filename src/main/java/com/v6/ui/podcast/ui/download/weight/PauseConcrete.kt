/*
 * Draws a pause sign as two round-capped vertical strokes of mLineLength, with a gap of mLineSpace
 * between their stroked edges. The start point is computed only at construction and in
 * onSizeChanged, so changing length, space or stroke moves the lines only after the next size
 * change.
 */
package com.v6.ui.podcast.ui.download.weight

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import kotlin.properties.Delegates

class PauseConcrete(view: View) : DrawTemplate(view) {

    var mLineLength: Float = 30f
    var mLineSpace: Float = 10f
    /**
     * Setting the colour or stroke copies it straight into mPaint, while the initial values reach
     * it through the apply block.
     */
    var mLineColor by Delegates.observable(-1) { _, _, newValue ->
        mPaint.color = newValue
    }
    var mLineStroke: Float by Delegates.observable(10f) { _, _, _ ->
        mPaint.strokeWidth = mLineStroke
    }

    var mPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = mLineColor
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeWidth = mLineStroke
    }

    private var startX = 0f
    private var startY = 0f

    init {
        startX = view.measuredWidth / 2 - mLineSpace / 2f - mLineStroke
        startY = view.measuredHeight / 2 - mLineLength / 2f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // w / 2 is integer division. Example: w=100 gives startX=50-5-10=35, and the second line
        // is at 35+10+10=55.
        startX = w / 2 - mLineSpace / 2f - mLineStroke
        startY = h / 2 - mLineLength / 2f
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawLine(startX, startY, startX, startY + mLineLength, mPaint)
        canvas.drawLine(
            startX + mLineStroke + mLineSpace,
            startY,
            startX + mLineStroke + mLineSpace,
            startY + mLineLength,
            mPaint
        )
    }

}
