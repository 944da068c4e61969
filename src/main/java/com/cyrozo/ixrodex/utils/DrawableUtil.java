package com.cyrozo.ixrodex.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * Drawables made in code.
 */
public class DrawableUtil {

    /**
     * Gives a list row a light grey background while it is pressed, transparent otherwise.
     */
    public static void setBackgroundDrawable(View view) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#FFE5E5E5")));
        drawable.addState(new int[]{}, new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(drawable);
    }
}
