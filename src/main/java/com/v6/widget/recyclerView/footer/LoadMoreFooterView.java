/*
 * A footer row that shows one of three child views chosen by status: a spinner with text while
 * loading, a tappable error line that calls the retry listener, and an end line. GONE hides all
 * three. The constructor builds all three once, and setStatus only switches their visibility, so a
 * state change never re-creates views. canLoadMore lets the list decide whether reaching the end
 * should ask for another page.
 */
package com.v6.widget.recyclerView.footer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The last row of an IRecyclerView: empty while idle, a spinner while the next page loads, a
 * retry line after a failed load and an end line when every page is loaded.
 */
public class LoadMoreFooterView extends FrameLayout {

    /**
     * Each status except GONE shows exactly one child. GONE shows none, so the footer keeps only
     * its own padding.
     */
    public enum Status {
        GONE, LOADING, ERROR, THE_END
    }

    public interface OnRetryListener {
        void onRetry(LoadMoreFooterView view);
    }

    private Status mStatus = Status.GONE;

    private LinearLayout mLoadingView;
    private TextView mErrorView;
    private TextView mTheEndView;

    private OnRetryListener mOnRetryListener;

    public LoadMoreFooterView(Context context) {
        this(context, null);
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreFooterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One 12 dp padding serves all three rows; at density 2.0 it is 24 px.
        int padding = dp(12);

        mLoadingView = new LinearLayout(context);
        mLoadingView.setOrientation(LinearLayout.HORIZONTAL);
        mLoadingView.setGravity(Gravity.CENTER);
        mLoadingView.setPadding(padding, padding, padding, padding);
        ProgressBar progressBar = new ProgressBar(context);
        mLoadingView.addView(progressBar, new LinearLayout.LayoutParams(dp(24), dp(24)));
        TextView loadingText = new TextView(context);
        loadingText.setText("Loading...");
        loadingText.setPadding(dp(8), 0, 0, 0);
        mLoadingView.addView(loadingText);
        addView(mLoadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mErrorView = new TextView(context);
        mErrorView.setGravity(Gravity.CENTER);
        mErrorView.setPadding(padding, padding, padding, padding);
        mErrorView.setText("Loading failed, tap to retry");
        // The tap is dropped when no retry listener is set; otherwise the footer passes itself to
        // the listener.
        mErrorView.setOnClickListener(v -> {
            if (mOnRetryListener != null) {
                mOnRetryListener.onRetry(LoadMoreFooterView.this);
            }
        });
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mTheEndView = new TextView(context);
        mTheEndView.setGravity(Gravity.CENTER);
        mTheEndView.setPadding(padding, padding, padding, padding);
        mTheEndView.setText("No more");
        addView(mTheEndView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // mStatus already holds GONE, but the children's visibility is set only through setStatus,
        // so this call hides all three until a status is given.
        setStatus(Status.GONE);
    }

    private int dp(int value) {
        // Converts dp to pixels and truncates the result: at density 1.5, dp(12) is 18 and dp(24)
        // is 36; at 1.75, 12 dp gives 21.0, so 21.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnRetryListener(OnRetryListener listener) {
        this.mOnRetryListener = listener;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * A null status is taken as GONE.
     */
    public void setStatus(Status status) {
        this.mStatus = status == null ? Status.GONE : status;
        mLoadingView.setVisibility(mStatus == Status.LOADING ? View.VISIBLE : View.GONE);
        mErrorView.setVisibility(mStatus == Status.ERROR ? View.VISIBLE : View.GONE);
        mTheEndView.setVisibility(mStatus == Status.THE_END ? View.VISIBLE : View.GONE);
    }

    /**
     * Another page may be asked for only when idle or after a failed load.
     */
    public boolean canLoadMore() {
        // LOADING blocks a second request while a page loads, and THE_END blocks all requests
        // until setStatus moves the footer to another status.
        return mStatus == Status.GONE || mStatus == Status.ERROR;
    }
}
