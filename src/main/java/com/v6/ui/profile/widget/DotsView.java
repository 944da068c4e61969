/*
 * Horizontal row of page-indicator dots. The count comes from the view's first styled attribute or
 * from setDotsCount. Each change rebuilds every dot as a fresh ImageView showing the unselected
 * drawable, then highlights dot 0. updatedDotStyle moves the highlight, and setOnClickDotListener
 * wires taps on the current dots to a callback and to the highlight.
 */
package com.v6.ui.profile.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrodex.aws.R;

import java.util.LinkedList;

public class DotsView extends LinearLayout {
    private int dotsCount = 0;
    /**
     * Margin on every side of each dot, passed to setMargins and so taken in pixels.
     */
    private int space = 12;
    private int selectedDot = R.drawable.v6_selecteditem_dot;
    private int commentDot = R.drawable.v6_nonselecteditem_dot;
    private LinkedList<ImageView> dots;

    public DotsView(Context context) {
        super(context);
        initialize(null);
    }

    public DotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public DotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    @TargetApi(21)
    public DotsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, com.cyrozo.ixrodex.R.styleable.DotsView);
        // Reads index 0 of the DotsView styleable as the count. It defaults to 0 dots when the
        // attribute is absent or no attributes were given.
        dotsCount = a.getInt(0, 0);
        a.recycle();
        setupIndicator();
    }

    public void setDotsCount(int dotsCount) {
        this.dotsCount = dotsCount;
        setupIndicator();
    }

    private void setupIndicator() {
        // Removes only the dots this view created earlier, leaving any other children in place,
        // before building the new set.
        if (dots == null) {
            dots = new LinkedList<>();
        }
        for (ImageView dot : dots) {
            removeView(dot);
        }
        dots.clear();
        for (int i = 0; i < dotsCount; ++i) {
            ImageView view = createPoint();
            view.setTag(i);
            addView(view);
            dots.add(view);
        }
        // Each rebuild resets the highlight to the first dot, whatever page was showing before.
        updatedDotStyle(0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    private ImageView createPoint() {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageDrawable(getResources().getDrawable(commentDot));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(space, space, space, space);
        imageView.setLayoutParams(params);

        return imageView;
    }

    /**
     * Highlights the dot at index and shows the unselected drawable on the rest. An index outside
     * 0 to count-1 leaves every dot unselected.
     */
    public void updatedDotStyle(int index) {
        for (int i = 0; i < dots.size(); i++) {
            ImageView imageView = dots.get(i);
            if (index == i) {
                dots.get(index).setImageDrawable(getResources().getDrawable(selectedDot));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(commentDot));
            }
        }
    }

    /**
     * Takes effect only at the next updatedDotStyle call, and dots already on screen keep their
     * image until then.
     */
    public void setSelectdDotDraw(int selectdDot) {
        this.selectedDot = selectdDot;
    }

    /**
     * Used by dots created afterwards and by the next updatedDotStyle call.
     */
    public void setCommentDotDraw(int commentDot) {
        this.commentDot = commentDot;
    }

    /**
     * Listeners go only on the dots that exist now, and a later setDotsCount builds new dots
     * without them, so call this after the count is set. A null listener leaves the current
     * handlers unchanged.
     */
    public void setOnClickDotListener(OnClickDotListener listener) {
        if (listener == null) return;
        for (int i = 0; i < dots.size(); i++) {
            final int finalI = i;
            dots.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickDot(finalI);
                    updatedDotStyle(finalI);
                }
            });
        }
    }

    public interface OnClickDotListener {
        void onClickDot(int index);
    }
}
