/*
 * A ViewPager that sizes itself to its largest child when its parent leaves a dimension open.
 * Before the normal measure pass it measures every attached child and keeps the largest width and
 * height seen, padding included. It then replaces an AT_MOST or UNSPECIFIED spec with that size
 * and passes EXACTLY specs through unchanged.
 */
package com.v6.ui.profile.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.log.L;

public class AutoSizeViewPager extends ViewPager {

    /**
     * Despite the names, these hold pixel sizes rather than encoded specs. They are only ever
     * raised, never lowered, across measure passes.
     */
    private int maxChildHeightSpec;
    private int maxChildWidthSpec;

    public AutoSizeViewPager(Context context) {
        this(context,null);
    }

    public AutoSizeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        measureChildSpec(widthMeasureSpec,heightMeasureSpec);

        // AT_MOST keeps its mode but takes the child size, while UNSPECIFIED becomes EXACTLY at
        // that size. For example, with a limit of 800 and a tallest child of 300 plus 20 padding,
        // the pager asks for 320 at most.
        if (heightMode == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildHeightSpec), heightMode);
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildHeightSpec),  MeasureSpec.EXACTLY);
        }

        if (widthMode == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildWidthSpec), widthMode);
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(maxChildWidthSpec),  MeasureSpec.EXACTLY);
        }

        L.d("AutoSizeViewPager","widthMeasureSpec=" + MeasureSpec.getSize(widthMeasureSpec) + ",heightMeasureSpec="+MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void measureChildSpec(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0;i < getChildCount();i++){
            View childAt = getChildAt(i);
            ViewGroup.LayoutParams lp = childAt.getLayoutParams();
            // Each child is measured against the pager's incoming spec minus padding, using its
            // own layout width and height.
            int measureChildHeight = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            int measureChildWidth = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            childAt.measure(measureChildWidth, measureChildHeight);
            int childSpec = childAt.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            if (childSpec > maxChildHeightSpec) {
                maxChildHeightSpec = childSpec;
            }
            childSpec = childAt.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            if (childSpec > maxChildWidthSpec) {
                maxChildWidthSpec = childSpec;
            }
            L.d("AutoSizeViewPager","maxChildHeightSpec" + maxChildHeightSpec);
        }
    }

}
