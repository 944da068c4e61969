/*
 * Draws a download icon: a cloud bitmap with an arrow bitmap over it, both tinted to the main
 * colour. The constructor and onSizeChanged both pass sizes to updateDrawable, which sets each
 * drawable's bounds. onDraw then paints them cloud first, so the arrow sits on top.
 */
package com.v6.ui.podcast.ui.download.weight

import android.graphics.Canvas
import android.view.View
import com.ixrodex.aws.R
import com.v6.utils.UiUtils
import com.v6.utils.extFun.getColorExt

class NoneConcrete(view: View) : DrawTemplate(view) {

    /**
     * Created on first access, which is the init call to updateDrawable.
     */
    private val mCloudDrawable by lazy {
        UiUtils.changeDrawableColor(
            view.context,
            R.mipmap.pod_btn_download_cloud,
            view.context.getColorExt(R.color.pod_main_color)
        )
    }
    private val mArrowDrawable by lazy {
        UiUtils.changeDrawableColor(
            view.context,
            R.mipmap.pod_btn_download_arrow,
            view.context.getColorExt(R.color.pod_main_color)
        )
    }

    init {
        // If the view is not measured yet, both sizes are 0 and the bounds stay empty until
        // onSizeChanged gives real sizes.
        updateDrawable(view.measuredWidth, view.measuredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        updateDrawable(w, h)
    }

    // Scales both drawables to half of the shorter side, keeping aspect ratio, and centres them.
    fun updateDrawable(pw: Int, ph: Int) {

        val cloudW: Float
        val cloudH: Float

        val arrowW: Float
        val arrowH: Float

        // A square view takes the else branch and scales by width. Example: pw=200 and ph=100 with
        // a 48x32 cloud give cloudH=50 and cloudW=75.
        if (pw > ph) {
            cloudH = ph / 2f
            cloudW = mCloudDrawable.intrinsicWidth * (cloudH / mCloudDrawable.intrinsicHeight)

            arrowH = ph / 2f
            arrowW = mArrowDrawable.intrinsicWidth * (arrowH / mArrowDrawable.intrinsicHeight)
        } else {
            cloudW = pw / 2f
            cloudH = mCloudDrawable.intrinsicHeight * (cloudW / mCloudDrawable.intrinsicWidth)

            arrowW = pw / 2f
            arrowH = mArrowDrawable.intrinsicHeight * (arrowW / mArrowDrawable.intrinsicWidth)
        }

        // In that example cloudL=62.5 and cloudT=25, and toInt truncates, giving bounds
        // 62,25,137,75.
        val cloudL = (pw - cloudW) / 2f
        val cloudT = (ph - cloudH) / 2f
        mCloudDrawable.setBounds(
            cloudL.toInt(),
            cloudT.toInt(),
            (cloudL + cloudW).toInt(),
            (cloudT + cloudH).toInt()
        )

        val arrowL = (pw - arrowW) / 2f
        val arrowT = (ph - arrowH) / 2f
        mArrowDrawable.setBounds(
            arrowL.toInt(),
            arrowT.toInt(),
            (arrowL + arrowW).toInt(),
            (arrowT + arrowH).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        mCloudDrawable.draw(canvas)
        mArrowDrawable.draw(canvas)
    }
}
