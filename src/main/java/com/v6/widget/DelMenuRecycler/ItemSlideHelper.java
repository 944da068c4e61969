package com.v6.widget.DelMenuRecycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets the rows of a list slide left to uncover a menu at their right end (e.g. Delete). A row
 * slides as far as {@link Callback#getHorizontalRange} allows; released past half of it, it stays
 * open, otherwise it closes. A touch outside the open row, or a new slide, closes it first. Add it
 * with RecyclerView.addOnItemTouchListener.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    private static final long ANIMATION_DURATION = 200;

    private final Callback mCallback;
    private final int mTouchSlop;

    private View mTargetView;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mIsDragging;
    private ValueAnimator mAnimator;

    public ItemSlideHelper(Context context, Callback callback) {
        this.mCallback = callback;
        this.mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                mDownX = mLastX = e.getX();
                mDownY = e.getY();
                mIsDragging = false;
                View touched = mCallback.findTargetView(e.getX(), e.getY());
                if (mTargetView != null && mTargetView.getScrollX() != 0) {
                    // An open row is closed by any touch; a touch on its menu still reaches it.
                    if (touched != mTargetView || !inMenuArea(e.getX())) {
                        smoothScrollTo(mTargetView, 0);
                        mTargetView = null;
                        return true;
                    }
                    return false;
                }
                mTargetView = touched;
                return false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (mTargetView == null || isAnimating()) {
                    return false;
                }
                float dx = e.getX() - mDownX;
                float dy = e.getY() - mDownY;
                if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && canSlide(mTargetView)) {
                    mIsDragging = true;
                    mLastX = e.getX();
                    rv.getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsDragging = false;
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mTargetView == null) {
            return;
        }
        int range = horizontalRange(mTargetView);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mIsDragging) {
                    int dx = (int) (mLastX - e.getX());
                    int scrollX = Math.max(0, Math.min(range, mTargetView.getScrollX() + dx));
                    mTargetView.scrollTo(scrollX, 0);
                    mLastX -= dx;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    int target = mTargetView.getScrollX() > range / 2 ? range : 0;
                    smoothScrollTo(mTargetView, target);
                    if (target == 0) {
                        mTargetView = null;
                    }
                }
                mIsDragging = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private boolean canSlide(View view) {
        return horizontalRange(view) > 0 && mCallback.canRemove(view);
    }

    private int horizontalRange(View view) {
        RecyclerView.ViewHolder holder = mCallback.getChildViewHolder(view);
        return holder == null ? 0 : Math.max(0, mCallback.getHorizontalRange(holder));
    }

    /**
     * Whether x lies over the uncovered menu of the open row.
     */
    private boolean inMenuArea(float x) {
        return x > mTargetView.getRight() - mTargetView.getScrollX();
    }

    private boolean isAnimating() {
        return mAnimator != null && mAnimator.isRunning();
    }

    private void smoothScrollTo(final View view, int scrollX) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(view.getScrollX(), scrollX);
        mAnimator.setDuration(ANIMATION_DURATION);
        mAnimator.addUpdateListener(animation -> view.scrollTo((Integer) animation.getAnimatedValue(), 0));
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
            }
        });
        mAnimator.start();
    }

    public interface Callback {
        /**
         * How far, in pixels, the row may slide: the width of its menu; 0 for a row without one.
         */
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        /**
         * The row under the point, or null.
         */
        View findTargetView(float x, float y);

        /**
         * Whether the row may slide open.
         */
        boolean canRemove(View view);
    }
}
