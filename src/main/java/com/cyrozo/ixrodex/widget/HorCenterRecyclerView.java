/*
 * Centers the laid-out children horizontally by giving the view equal left and right padding when
 * their summed measured widths fall short of its measured width, then re-running the layout. The
 * padding it applied is kept in centerPadding, so a later pass can tell it apart from other
 * padding and clear it once the items overflow the padded space or the adapter holds more items
 * than are attached as children.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * RecyclerView that centers its items horizontally when they don't fill its width.
 */

public class HorCenterRecyclerView extends RecyclerView {

    /**
     * Summed child width from the last centering pass; padding is recomputed only when this total
     * changes.
     */
    private int lastWidth;
    /**
     * Padding this view applied itself, or 0 when none is applied.
     */
    private int centerPadding;

    public HorCenterRecyclerView(Context context) {
        super(context);
    }

    public HorCenterRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorCenterRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            int allItemWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View childAt = getChildAt(i);
                allItemWidth += childAt.getMeasuredWidth();
            }
            // Drop the centering padding once the items no longer fit inside the padded area.
            if (centerPadding > 0 && getPaddingLeft() == centerPadding
                    && (allItemWidth > getMeasuredWidth() - getPaddingLeft() - getPaddingRight()
                    || getLayoutManager().getItemCount() > getChildCount())) {
                // lastWidth is left unchanged here, so the next pass re-centers only if the summed
                // child width changes.
                centerPadding = 0;
                setPadding(0, 0, 0, 0);
                super.onLayout(changed, l, t, r, b);
                return;
            }
            if (lastWidth != allItemWidth) {
                lastWidth = allItemWidth;
                int measuredWidth = getMeasuredWidth();
                // Example: a width of 1000 with items summing to 600 leaves 400, so 200 goes on
                // each side.
                int paddValue = measuredWidth - allItemWidth;
                if (paddValue > 0) {
                    int paddingLeft = getPaddingLeft();
                    int padding = paddValue / 2;
                    // Returning here skips the second layout when the left padding already equals
                    // the computed value.
                    if (paddingLeft == padding) return;
                    centerPadding = padding;
                    setPadding(padding, 0, padding, 0);
                    super.onLayout(changed, l, t, r, b);
                }
            }
        }
    }
}
