/*
 * A VideoView that measures itself to the full screen size captured at construction, ignoring the
 * parent's constraints and the video's aspect ratio. If either stored dimension is not positive,
 * it falls back to normal VideoView measuring.
 */
package com.v6.widget;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.VideoView;

import pellara.widget.app.App;

public class FullVideoView extends VideoView {
    private int mWidth = 0;
    private int mHeight = 0;

    /**
     * Every other constructor chains here, so the screen size is always captured. It is read only
     * once and never refreshed afterwards.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FullVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mWidth = App.getScreenWidth();
        mHeight = App.getScreenHeight();
    }

    public FullVideoView(Context context) {
        this(context, null);
    }

    public FullVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullVideoView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mWidth > 0 && mHeight > 0) {
            setMeasuredDimension(mWidth, mHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
