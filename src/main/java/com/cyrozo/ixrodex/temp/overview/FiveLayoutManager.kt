/*
 * Places the overview menu icons in a fixed, non-scrolling grid sized from the RecyclerView's own
 * width and height. onLayoutChildren scraps every view, derives margins, cell sizes and a square
 * icon size, then lays out 6 items as col by row cells, or 5 items as three narrow cells followed
 * by two half-width cells.
 */
package com.cyrozo.ixrodex.temp.overview

import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import android.widget.ImageView

import com.v6.IxroDex
import com.cyrozo.ixrodex.R
import com.v6.utils.extFun.dip2px

class FiveLayoutManager(val row: Int = 2, val col: Int = 3) : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Scrapping first means each layout pass re-adds every child from the recycler.
        detachAndScrapAttachedViews(recycler)
        val marginX = width / 8
        val marginY = height / 8
        val paddingX = width / 16
        val paddingY = height / 16

        val iconWidth = IxroDex.getApp().dip2px(44.0f)
        val iconPadding = IxroDex.getApp().dip2px(20.0f)
        val tempWidth = (width * 0.3125f - iconWidth).toInt()
        // The icon side is the smaller of 31.25% of width minus 44dp and 31.25% of height minus
        // 20dp, and it is applied to every iv_icon.
        val finalWidth = Math.min((height * 0.3125f - iconPadding).toInt(), tempWidth)

        val ww = width - marginX
        val hh = height - marginY
        val itemWidth = ww / col
        val itemWidth2 = ww / 2
        val itemHeight = hh / row
        // Starts one row above the top so that the first i % col == 0 step lands on y = 0, and
        // each later row moves down itemHeight - paddingY. Example: 800x400 gives itemWidth 233,
        // itemHeight 175 and paddingY 25, so the rows sit at y 0 and 150.
        var y = -itemHeight + paddingY

        var x = paddingX
        // 如果零中使用six布局
        if (itemCount == 6) {
            for (i in 0 until itemCount) {
                if (i % col == 0) {
                    y += (itemHeight - paddingY)
                    x = paddingX
                }

                val child = recycler.getViewForPosition(i)
                getItemViewType(child)
                val ivIcon = child.findViewById<ImageView>(R.id.iv_icon)
                ivIcon.layoutParams.width = finalWidth
                ivIcon.layoutParams.height = finalWidth
                addView(child)

                measureChildWithMargins(child, 0, 0)
                layoutDecorated(child, x, y, x + itemWidth, y + itemHeight)
                x += itemWidth
            }
        }


        // 如果零中使用five布局
        if (itemCount == 5) {
            // Any count other than 5 or 6 leaves no children attached after scrapping.
            for (i in 0 until itemCount) {
                if (i % col == 0) {
                    y += (itemHeight - paddingY)
                    x = paddingX
                }
                val child = recycler.getViewForPosition(i)

                val ivIcon = child.findViewById<ImageView>(R.id.iv_icon)
                ivIcon.layoutParams.width = finalWidth
                ivIcon.layoutParams.height = finalWidth
                addView(child)

                measureChildWithMargins(child, 0, 0)
                // With col 3, items 0 to 2 fill the first row at itemWidth. Items 3 and 4 start a
                // new row at half of ww, so at 800 wide they span x 50 to 400 and 400 to 750.
                if (i < 3) {
                    layoutDecorated(child, x, y, x + itemWidth, y + itemHeight)
                    x += itemWidth;
                } else {
                    layoutDecorated(child, x, y, x + itemWidth2, y + itemHeight)
                    x += itemWidth2;
                }
            }
        }
    }
}
