package com.torrito.libmeridian.base.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.view.View

import com.torrito.libmeridian.R

class DividerItemDecoration(mContext: Context) : RecyclerView.ItemDecoration() {

    private val mContext: Context = mContext

    /**
     * The default thickness comes from a dimension resource, so it is already in pixels for the
     * current screen density.
     */
    private var thickness: Int =
        mContext.resources.getDimensionPixelOffset(R.dimen.meridian_0_5)
    private var divider: Drawable? =
        ColorDrawable(mContext.resources.getColor(R.color.meridian_divider_color))//分割线颜色
    private var skipBefore: Int = 0
    private var skipAfter: Int = 0

    /**
     * 设置分隔条的厚度
     * @param thickness 分隔条厚度，单位是像素
     */
    fun setThickness(thickness: Int) {
        this.thickness = thickness
    }

    /**
     * 设置分隔条自定义绘制效果
     * @param divider
     */
    fun setDivider(divider: Drawable) {
        this.divider = divider
    }

    /**
     * 设置分隔条直接颜色
     * @param colorRes
     */
    fun setDividerColor(colorRes: Int) {
        this.divider = ColorDrawable(mContext.resources.getColor(colorRes))
    }

    /**
     * 从前面开始算，忽略多少个位置之前不绘制分隔线
     * @param skipBefore 忽略前skipBefore个item
     */
    fun setSkipBefore(skipBefore: Int) {
        this.skipBefore = skipBefore

    }

    /**
     * 从后面开始算，忽略倒数多少个位置不绘制分隔线
     * @param skipAfter 忽略后skipAfter个item
     */
    fun setSkipAfter(skipAfter: Int) {
        this.skipAfter = skipAfter
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        //计算底部边线宽度
        val childCount = parent.childCount
        // Rect objects are reused between calls, so the offset is reset before it is set again.
        outRect.bottom = 0
        for (i in 0 until childCount) {
            //判断位置是否合适
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            // A divider is drawn only for positions from skipBefore up to itemCount - skipAfter -
            // 1. With 10 items, skipBefore 1 and skipAfter 1, positions 1 to 8 get one. An unbound
            // child reports position -1, which is below any non-negative skipBefore, so it is
            // passed over.
            if (childAdapterPosition >= skipBefore) {
                // Throws if no adapter is attached.
                if (childAdapterPosition >= parent.adapter!!.itemCount - skipAfter) {
                    return//不合适就不要了
                }
                outRect.bottom = thickness
            }
        }
    }

    /**
     * Each divider is drawn just under its child's bottom edge and spans the parent's width inside
     * its left and right padding. It fills the bottom offset that getItemOffsets reserves.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val childCount = parent.childCount
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until childCount) {
            //判断位置是否合适
            val child = parent.getChildAt(i)
            val childAdapterPosition = parent.getChildAdapterPosition(child)
            if (childAdapterPosition >= skipBefore) {
                if (childAdapterPosition >= parent.adapter!!.itemCount - skipAfter) {
                    // The first child that falls in the skipped tail stops drawing for all
                    // children after it in the loop.
                    return//不合适就不要了
                }
                val top = child.bottom
                val bottom = top + thickness
                //设置位置参数
                divider!!.setBounds(left, top, right, bottom)
                //绘制
                divider!!.draw(c)
            }
        }
    }
}
