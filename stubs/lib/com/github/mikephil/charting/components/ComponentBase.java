// Stand-in for MPAndroidChart 3.0's ComponentBase (com.github.mikephil.charting.components.ComponentBase): enabled flag and text color.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Has no text size setter, unlike the library's setTextSize.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public float getTextSize() {
        return mTextSize;
    }
}
