/*
 * Vertical pairing of an AutoSizeViewPager with a DotsView, both inflated from one layout.
 * setAdapter installs an LAdapter on the pager and keeps the dots in step with it. The dot count
 * follows the adapter's page count whenever the adapter reports a data change, and the highlighted
 * dot follows the selected page.
 */
package com.v6.ui.profile.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrodex.aws.R;

public class IndicatorViewPager extends LinearLayout {

    private AutoSizeViewPager viewPager;
    private DotsView dotsView;

    public IndicatorViewPager(Context context) {
        this(context,null);
    }

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public IndicatorViewPager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.v6_indicator_view_pager,this,true);
        viewPager = (AutoSizeViewPager) findViewById(R.id.auto_size_view_pager);
        dotsView = (DotsView) findViewById(R.id.dots_view);
        android.widget.LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 40);
        layoutParams.weight = 81;
        dotsView.setLayoutParams(layoutParams);
    }

    public void setAdapter(LAdapter adapter) {
        viewPager.setAdapter(adapter);
        // AutoSizeViewPager sizes itself from the children present at measure time. Posting a
        // relayout lets it measure again once its pages are attached, and nothing is requested
        // while it has no children.
        viewPager.post(() -> {
            if (viewPager.getChildCount() != 0) {
                viewPager.requestLayout();
            }
        });
        setupDots(adapter);
        viewPager.addOnPageChangeListener(onPageChangeListener());
        // Both a content change and an invalidation rebuild the dots for the new page count, which
        // also moves the highlight back to the first dot.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                setupDots(adapter);
            }

            @Override
            public void onInvalidated() {
                super.onInvalidated();
                setupDots(adapter);
            }
        });
    }

    private void setupDots(LAdapter adapter) {
        // One page or none hides the dots, and GONE also removes the space the row takes.
        if (adapter.getCount() > 1) {
            dotsView.setVisibility(VISIBLE);
            dotsView.setDotsCount(adapter.getCount());
        } else {
            dotsView.setVisibility(GONE);
        }
    }

    /**
     * Casts the pager's current adapter, which is null until setAdapter has been called.
     */
    public LAdapter getAdapter() {
        return (LAdapter) viewPager.getAdapter();
    }

    private ViewPager.OnPageChangeListener onPageChangeListener() {
        return new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                dotsView.updatedDotStyle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
    }

}
