/*
 * Lays out children as a grid of square cells, two per row, each cell half the width given by the
 * parent. onMeasure sizes every child and the layout itself and stores the cell size in
 * mItemWidth. onLayout then reads that value, so layout depends on a measure pass having run
 * first. In the layout editor, four coloured placeholder views are added so the grid can be
 * previewed.
 */
package com.v6.ui.mec.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class FlowLayout extends ViewGroup {
    /**
     * Cell side in pixels, written by onMeasure and read by onLayout; it stays 0 until the first
     * measure.
     */
    private int mItemWidth = 0;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isInEditMode()) {
            View view = new ImageView(context);
            view.setBackgroundColor(0xffff0000);
            View view1 = new ImageView(context);
            view1.setBackgroundColor(0xff888888);
            View view2 = new ImageView(context);
            view2.setBackgroundColor(0xff0000ff);
            View view3 = new ImageView(context);
            view3.setBackgroundColor(0xff00ff00);

            addView(view);
            addView(view1);
            addView(view2);
            addView(view3);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Only the width is read; the height spec is ignored, and the height comes from the row
        // count. With 1081 px the cell is 540 and the measured width is 1080, because integer
        // division drops the odd pixel.
        int deviceWidth = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = deviceWidth / 2;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child is forced to an exact square of the cell size, whatever its own layout
            // params ask for.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(mItemWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(mItemWidth, MeasureSpec.EXACTLY));
        }
        // Two square items per row; height follows the number of rows
        int w = mItemWidth * 2;
        int h;
        // Rounds the row count up for an odd child count. Five children give lineCount 2 plus one
        // row, so the height is 3 × 540 = 1620.
        int lineCount = getChildCount() / 2;
        if (getChildCount() % 2 == 0) {
            h = lineCount * mItemWidth;
        } else {
            h = (lineCount + 1) * mItemWidth;
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        int childTopPlace = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Even indices fill the left cell and odd indices the right cell, and the top moves
            // down a row only after a right cell. With a 540 cell, child 4 of five sits alone at
            // top 1080.
            if (i % 2 == 0) {
                int endPlace = childTopPlace + mItemWidth;
                child.layout(0, childTopPlace, mItemWidth, endPlace);
            } else {
                int right = mItemWidth * 2;
                int endPlace = childTopPlace + mItemWidth;
                child.layout(right - mItemWidth, childTopPlace, right, endPlace);
                childTopPlace += mItemWidth;
            }
        }
    }
}
