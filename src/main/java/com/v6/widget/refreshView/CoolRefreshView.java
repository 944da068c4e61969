/*
 * A ViewGroup that lays a header above one content child and moves them by a pull offset.
 * onInterceptTouchEvent takes over a downward drag once the content can no longer scroll up, and
 * onTouchEvent turns the finger's travel into mOffset at half rate. Releasing at or past the
 * refresh height starts a refresh; otherwise the offset animates back to 0. Each offset change
 * goes to the listener list, with the header put first, and then asks for a new layout that places
 * the header's bottom at the offset line.
 */
package com.v6.widget.refreshView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout holding one content view that can be pulled down to refresh. The header made by the
 * {@link IPullHeaderFactory} shows above the content; releasing past the header's refresh height
 * calls {@link OnPullListener#onRefreshing} and keeps the header open until
 * {@code setRefreshing(false)}.
 */
public class CoolRefreshView extends ViewGroup {

    /**
     * Status values given to onPositionChange: DOWN while pulled short of the refresh height,
     * RELEASE once at or past it, and REFRESHING during a refresh.
     */
    public static final int PULL_STATUS_DOWN = 1;
    public static final int PULL_STATUS_RELEASE = 2;
    public static final int PULL_STATUS_REFRESHING = 3;
    public static final int PULL_STATUS_RESET = 4;

    /**
     * The offset moves half as far as the finger: a 100 px drag moves the content 50 px.
     */
    private static final float DRAG_RATE = 0.5f;

    /**
     * setPullHeader puts the header at index 0, so it hears each event before the other listeners.
     */
    private final List<OnPullListener> mListeners = new ArrayList<>();
    private PullHeader mPullHeader;
    private View mHeaderView;
    private View mContentView;
    /**
     * When true, the content stays at the top and only the header moves with the offset.
     */
    private boolean mPinContent;

    /** How far the content is pulled down, in pixels. */
    private int mOffset;
    private boolean mRefreshing;
    private boolean mDragging;
    /**
     * mDownY is the touch-down point used for the slop test. mLastY is the finger position already
     * turned into offset.
     */
    private float mDownY;
    private float mLastY;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public CoolRefreshView(Context context) {
        this(context, null);
    }

    public CoolRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoolRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Ensures mPullHeader is set from construction on, which refreshHeight() relies on.
        setPullHeader(new DefaultHeaderFactory());
    }

    public void setPullHeader(IPullHeaderFactory factory) {
        // The old header's view and listener are removed before the new ones are added, so the
        // child list and the listener list each hold one header.
        if (mHeaderView != null) {
            removeView(mHeaderView);
        }
        if (mPullHeader != null) {
            mListeners.remove(mPullHeader);
        }
        mPullHeader = factory.made(getContext());
        mPinContent = factory.isPinContent();
        mListeners.add(0, mPullHeader);
        mHeaderView = mPullHeader.createHeaderView(this);
        addView(mHeaderView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnPullListener(OnPullListener listener) {
        // A listener that is already registered is not added again.
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeOnPullListener(OnPullListener listener) {
        // The current header can't be removed this way; only setPullHeader swaps it out.
        if (listener != mPullHeader) {
            mListeners.remove(listener);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Opens the header and tells the listeners a refresh runs, or closes it after a refresh.
     */
    public void setRefreshing(boolean refreshing) {
        // Repeating the current value does nothing, so listeners hear each start and each
        // completion once.
        if (refreshing == mRefreshing) {
            return;
        }
        if (refreshing) {
            startRefreshing();
        } else {
            // mRefreshing is cleared before the close animation, so setOffset reports RELEASE or
            // DOWN instead of REFRESHING while the header closes. The reset flag sends
            // onReset(false) to the listeners once it is shut.
            mRefreshing = false;
            for (OnPullListener l : new ArrayList<>(mListeners)) {
                l.onPullRefreshComplete(this);
            }
            animateOffsetTo(0, true);
        }
    }

    private void startRefreshing() {
        mRefreshing = true;
        // The animation starts before the listeners are told, so they get onRefreshing while the
        // header is still opening.
        animateOffsetTo(refreshHeight(), false);
        for (OnPullListener l : new ArrayList<>(mListeners)) {
            l.onRefreshing(this);
        }
    }

    private int refreshHeight() {
        int height = mPullHeader.refreshHeight(this);
        // Falls back to 56 dp while the header reports 0 or less; at density 3.0 that is 168 px.
        // The default header reports 0 until it is measured.
        return height > 0 ? height : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
    }

    private View content() {
        // The first child that isn't the header is found once and cached. Children added or
        // removed later are not looked at again.
        if (mContentView == null) {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != mHeaderView) {
                    mContentView = getChildAt(i);
                    break;
                }
            }
        }
        return mContentView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (mHeaderView != null) {
            // The header is measured with an unspecified height, so it takes its natural height.
            // The content gets exactly the space inside the padding.
            mHeaderView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        View content = content();
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        if (mHeaderView != null) {
            int headerHeight = mHeaderView.getMeasuredHeight();
            // The header's bottom sits at the offset line. With a 120 px header and offset 50, it
            // spans from top-70 to top+50; at offset 0 it lies wholly above the top padding.
            mHeaderView.layout(left, top + mOffset - headerHeight, left + mHeaderView.getMeasuredWidth(), top + mOffset);
        }
        View content = content();
        if (content != null) {
            // Pinned content stays put, and the header slides down in front of its top edge.
            int contentTop = mPinContent ? top : top + mOffset;
            content.layout(left, contentTop, left + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
    }

    private void setOffset(int offset) {
        // dy is taken before clamping: going from 5 to -10 reports dy -15, while the offset stops
        // at 0.
        int dy = offset - mOffset;
        mOffset = Math.max(0, offset);
        int status = mRefreshing ? PULL_STATUS_REFRESHING
                : (mOffset >= refreshHeight() ? PULL_STATUS_RELEASE : PULL_STATUS_DOWN);
        for (OnPullListener l : new ArrayList<>(mListeners)) {
            l.onPositionChange(this, status, dy, mOffset);
        }
        // The views are not moved here; onLayout repositions both from mOffset.
        requestLayout();
    }

    private void animateOffsetTo(int target, final boolean reset) {
        // Cancelling first keeps two animators from driving the offset at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
        if (reset) {
            // Only a close after a refresh gets this listener. Cancelling an animator also ends
            // it, so onReset(false) still fires when a new pull interrupts the close.
            mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(android.animation.Animator animation) {
                    for (OnPullListener l : new ArrayList<>(mListeners)) {
                        l.onReset(CoolRefreshView.this, false);
                    }
                }
            });
        }
        mAnimator.start();
    }

    private boolean contentAtTop() {
        View content = content();
        // canScrollVertically(-1) is false when the content can't scroll further up. With no
        // content child, the view counts as at the top.
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing or disabled, no pull starts and touches take the normal path.
        if (!isEnabled() || mRefreshing) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move beyond the slop from the down point, with the content at
                // its top, starts a pull. mLastY restarts here so the slop distance isn't added to
                // the offset.
                if (ev.getY() - mDownY > mTouchSlop && contentAtTop()) {
                    mLastY = ev.getY();
                    mDragging = true;
                    // A pull that starts while an animation runs takes the offset from where it
                    // stands.
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    for (OnPullListener l : new ArrayList<>(mListeners)) {
                        l.onPullBegin(this);
                    }
                    // Returning true takes the rest of the gesture from the content; later events
                    // come to onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                // A 7 px move gives dy = (int) 3.5 = 3, and mLastY advances by 3 / 0.5 = 6 px. The
                // 1 px left over counts in the next move instead of being lost to truncation.
                int dy = (int) ((y - mLastY) * DRAG_RATE);
                setOffset(mOffset + dy);
                mLastY += dy / DRAG_RATE;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                // Only ACTION_UP at or past the refresh height starts a refresh; ACTION_CANCEL
                // always springs back.
                if (mOffset >= refreshHeight() && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing();
                } else {
                    for (OnPullListener l : new ArrayList<>(mListeners)) {
                        // Listeners hear onReset(true) before the spring-back animation begins.
                        l.onReset(this, true);
                    }
                    animateOffsetTo(0, false);
                }
                return true;
            default:
                // Other actions are consumed so the drag keeps the gesture.
                return true;
        }
    }

    /**
     * The header used until another is set: a spinner and a line telling what releasing does.
     */
    private static class DefaultHeaderFactory implements IPullHeaderFactory {
        @Override
        public PullHeader made(Context context) {
            return new DefaultHeader();
        }

        @Override
        public boolean isPinContent() {
            // The default header does not pin, so the content moves down with it.
            return false;
        }
    }

    private static class DefaultHeader extends SimpleOnPullListener implements PullHeader {
        private LinearLayout mView;
        private ProgressBar mProgress;
        private TextView mText;

        @Override
        public View createHeaderView(CoolRefreshView refreshView) {
            Context context = refreshView.getContext();
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
            mView = new LinearLayout(context);
            mView.setGravity(Gravity.CENTER);
            mView.setPadding(padding, padding, padding, padding);
            mProgress = new ProgressBar(context);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
            mView.addView(mProgress, new LinearLayout.LayoutParams(size, size));
            mText = new TextView(context);
            mText.setPadding(padding / 2, 0, 0, 0);
            mView.addView(mText);
            // Starts the view with the spinner hidden and the pull text shown.
            onReset(refreshView, false);
            return mView;
        }

        @Override
        public int refreshHeight(CoolRefreshView refreshView) {
            // Reports 0 until measured, which makes refreshHeight() fall back to 56 dp. After that
            // it is the full header height, including its 16 dp padding.
            return mView == null ? 0 : mView.getMeasuredHeight();
        }

        @Override
        public void onRefreshing(CoolRefreshView refreshView) {
            mProgress.setVisibility(View.VISIBLE);
            mText.setText("Refreshing...");
        }

        @Override
        public void onPositionChange(CoolRefreshView refreshView, int status, int dy, int currentDistance) {
            // REFRESHING leaves the text that onRefreshing set.
            if (status == PULL_STATUS_RELEASE) {
                mText.setText("Release to refresh");
            } else if (status == PULL_STATUS_DOWN) {
                mText.setText("Pull to refresh");
            }
        }

        @Override
        public void onReset(CoolRefreshView refreshView, boolean pullRelease) {
            mProgress.setVisibility(View.GONE);
            mText.setText("Pull to refresh");
        }
    }
}
