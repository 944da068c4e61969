package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * A DrawerLayout whose content shrinks and slides aside while a drawer opens, unless the
 * animation is switched off with {@link #setUsingAnimation(boolean)}.
 */
public class AdvancedDrawerLayout extends DrawerLayout {

    private boolean usingAnimation = true;

    public AdvancedDrawerLayout(@NonNull Context context) {
        this(context, null);
    }

    public AdvancedDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvancedDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                View content = findContentView();
                if (content == null) {
                    return;
                }
                if (!usingAnimation) {
                    content.setScaleX(1f);
                    content.setScaleY(1f);
                    content.setTranslationX(0f);
                    return;
                }
                // Fully open: content at 80% of its size, moved by 80% of the drawer's width away
                // from the drawer's side.
                float move = drawerView.getWidth() * slideOffset * 0.8f;
                boolean fromEnd = ((LayoutParams) drawerView.getLayoutParams()).gravity == Gravity.END
                        || ((LayoutParams) drawerView.getLayoutParams()).gravity == Gravity.RIGHT;
                content.setScaleX(1 - slideOffset / 5);
                content.setScaleY(1 - slideOffset / 5);
                content.setTranslationX(fromEnd ? -move : move);
            }
        });
    }

    /**
     * The child without a gravity: the content under the drawers.
     */
    private View findContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (((LayoutParams) child.getLayoutParams()).gravity == Gravity.NO_GRAVITY) {
                return child;
            }
        }
        return null;
    }

    public boolean isUsingAnimation() {
        return usingAnimation;
    }

    public void setUsingAnimation(boolean usingAnimation) {
        this.usingAnimation = usingAnimation;
    }
}
