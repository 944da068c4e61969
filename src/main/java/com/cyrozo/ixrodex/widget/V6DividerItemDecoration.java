package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * @功能: RecycleView 分割线
 */

public class V6DividerItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;
    private int thickness;

    private int skipBefore = 0;
    private int skipAfter = 0;
    private Context mContext;

    public V6DividerItemDecoration(Context context) {
        thickness = context.getResources().getDimensionPixelOffset(R.dimen.divider_0_5dp);
        divider = new ColorDrawable(context.getResources().getColor(R.color.v6_divider_line_1st));
        mContext = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childCount = parent.getChildCount();
        outRect.bottom = 0;
        // The offset comes from all attached children, not just view. bottom becomes thickness
        // once any child sits between the skipped headers and footers.
        for (int i = 0; i < childCount; i++) {
            final View view1 = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(view1);
            if (childAdapterPosition < skipBefore)//头部HeaderView
                continue;
            // With 10 items, skipBefore 1 and skipAfter 2, positions 1 to 7 get dividers. Children
            // are taken in adapter order, so the first footer ends the loop.
            if (childAdapterPosition >= (parent.getAdapter().getItemCount() - skipAfter))//底部FooterView
                break;
            outRect.bottom = thickness;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < childCount; i++) {
            final View view = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(view);
            if (childAdapterPosition < skipBefore)//头部HeaderView
                continue;
            if (childAdapterPosition >= (parent.getAdapter().getItemCount() - skipAfter))//底部FooterView
                break;
            // Each divider fills the thickness below its child, spans the width inside the
            // parent's padding, and is drawn beneath the items.
            final int top = view.getBottom();
            final int bottom = top + thickness;
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public void setDivider(Drawable divider) {
        this.divider = divider;
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setDividerColor(int colorId) {
        divider = new ColorDrawable(mContext.getResources().getColor(colorId));
    }

    public void setSkipBefore(int skipBefore) {
        this.skipBefore = skipBefore;
    }

    public void setSkipAfter(int skipAfter) {
        this.skipAfter = skipAfter;
    }
}
