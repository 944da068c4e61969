package com.v6.ui.podcast.ui.download.weight

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import kotlin.properties.Delegates

/**
 * Finished look: the done text, centred in the button.
 */
class DoneConcrete(view: View) : DrawTemplate(view) {

    var mDoneText: String by Delegates.observable("") { _, _, _ ->
        getView().postInvalidate()
    }
    var mDoneTextColor by Delegates.observable(Color.GRAY) { _, _, newValue ->
        mTextPaint.color = newValue
        getView().postInvalidate()
    }

    /**
     * 0 means unset: the button's own text size is used, made smaller when the text would not
     * fit its width.
     */
    var mDoneTextSize by Delegates.observable(0f) { _, _, _ ->
        getView().postInvalidate()
    }

    private val mTextPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = mDoneTextColor
        typeface = Typeface.DEFAULT_BOLD
    }

    override fun onDraw(canvas: Canvas) {
        if (mDoneText.isEmpty()) return
        val w = getView().width
        val h = getView().height
        var size = if (mDoneTextSize > 0f) mDoneTextSize else ((getView() as? TextView)?.textSize ?: h / 3f)
        mTextPaint.textSize = size
        val textWidth = mTextPaint.measureText(mDoneText)
        if (mDoneTextSize == 0f && w > 0 && textWidth > w) {
            // e.g. a 120 px wide text in a 96 px wide button is drawn at 80% of the size.
            size = size * w / textWidth
            mTextPaint.textSize = size
        }
        val x = (w - mTextPaint.measureText(mDoneText)) / 2f
        // The baseline sits half the text height below the centre line.
        val y = h / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2f
        canvas.drawText(mDoneText, x, y, mTextPaint)
    }
}
