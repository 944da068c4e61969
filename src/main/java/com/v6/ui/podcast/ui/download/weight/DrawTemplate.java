package com.v6.ui.podcast.ui.download.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * One look of a {@link ProgressButton}: the button forwards its construction, size, visibility and
 * drawing to the template of its current status, and starts or stops it when the status changes.
 * Only onDraw must be given; the other steps do nothing unless a template needs them.
 */
public abstract class DrawTemplate {

    private final View view;

    public DrawTemplate(View view) {
        this.view = view;
    }

    /**
     * The view this template draws on.
     */
    public View getView() {
        return view;
    }

    public void onViewConstructor(Context context, AttributeSet attrs, int defStyleAttr) {
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    public void onVisibilityChanged(View changedView, int visibility) {
    }

    public abstract void onDraw(Canvas canvas);

    /**
     * Called when the button switches to this template.
     */
    public void start() {
    }

    /**
     * Called when the button leaves this template.
     */
    public void stop() {
    }
}
