/*
 * A DrawerLayout that, once inflated, attaches one listener tied to its first visible content
 * child, meaning a child with no layout gravity. While a drawer slides, that content shrinks and
 * shifts left in step with the slide, unless animation is turned off. When a drawer finishes
 * opening, a callback set through onDrawerOpened runs. The callback defaults to doing nothing.
 */
package com.v6.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import io.reactivex.functions.Action;

public class CxDrawerLayout extends DrawerLayout {


    /**
     * Defaults to a no-op so the listener can always call run. A null set through onDrawerOpened
     * would throw inside the listener, where the exception is caught and printed.
     */
    Action onDrawerOpened = () -> {};
    private boolean usingAnimation = true;

    public CxDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public CxDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CxDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Drawer panels carry a gravity such as start or end, while the main content child has none.
     */
    boolean isContentView(View child) {
        final int childGravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (childGravity == Gravity.NO_GRAVITY) {
            return true;
        }
        return false;
    }

    public void onDrawerOpened(Action callback) {
        onDrawerOpened = callback;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Runs once after inflation, so children added later in code are never scanned.
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            // Only the first matching child gets a listener, because the return below stops the
            // scan.
            if (isContentView(child)) {
                addDrawerListener(new DrawerListener() {
                    @Override
                    public void onDrawerSlide(View drawerView, float slideOffset) {

                        if(usingAnimation){
                            // Example: for a 300px drawer at slideOffset 0.5, moveFactor is 120,
                            // the scale is 0.9 and translationX is -120. Fully open, this gives a
                            // scale of 0.8 and a shift of -240. The shift is always to the left,
                            // whichever side the drawer is on.
                            double moveFactor = (drawerView.getWidth() * slideOffset) * 0.8;

                            child.setScaleX(1 - slideOffset / 5);
                            child.setScaleY(1 - slideOffset / 5);
                            child.setTranslationX(-(int) moveFactor);
                        }
                    }

                    @Override
                    public void onDrawerOpened(View drawerView) {
                        // Catches and prints any exception from the callback so it does not
                        // propagate out of the drawer's event dispatch.
                        try {
                            onDrawerOpened.run();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDrawerClosed(View drawerView) {
                    }

                    @Override
                    public void onDrawerStateChanged(int newState) {
                    }
                });
                return;
            }
        }

    }

    public boolean isUsingAnimation() {
        return usingAnimation;
    }

    /**
     * Turning this off mid-slide leaves the content at its last scale and offset, since nothing
     * here resets them.
     */
    public void setUsingAnimation(boolean usingAnimation) {
        this.usingAnimation = usingAnimation;
    }
}
