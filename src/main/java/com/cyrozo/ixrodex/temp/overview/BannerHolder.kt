/*
 * Renders one banner page of the carousel: createView builds a single center-cropped ImageView and
 * returns that same view on later calls, and UpdateUI loads the banner's image URL into it.
 */
package com.cyrozo.ixrodex.temp.overview

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.bigkoo.convenientbanner.holder.Holder
import com.v6.ui.DataBinder
import com.v6.ui.test.V62Meeting

class BannerHolder : Holder<V62Meeting.V62Banner> {
    private var imageView: ImageView? = null

    override fun createView(context: Context): View {
        if (imageView == null) {
            imageView = ImageView(context)
            imageView!!.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        return imageView as ImageView
    }

    override fun UpdateUI(context: Context, position: Int, data: V62Meeting.V62Banner) {
        // Binds into whichever view createView cached.
        DataBinder.setImageUrl(imageView, data.image)
    }
}
