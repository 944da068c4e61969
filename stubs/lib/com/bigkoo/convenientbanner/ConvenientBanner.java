// Stand-in for ConvenientBanner 2.0's ConvenientBanner (com.bigkoo.convenientbanner.ConvenientBanner): a ViewPager of holder-made pages with indicators and auto-turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each page is made by a new Holder from the creator and filled with its item. Turning moves to
 * the next page every interval and wraps from the last page to the first. The indicator row shows
 * one image per page: the first resource for the other pages, the second for the current one.
 */
public class ConvenientBanner<T> extends FrameLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();

    private List<T> mDatas = Collections.emptyList();
    private CBViewHolderCreator mHolderCreator;
    private OnItemClickListener mOnItemClickListener;
    private int[] mPageIndicatorIds;

    private long mAutoTurningTime;
    private boolean mTurning;
    private final Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (!mTurning) {
                return;
            }
            int count = mDatas.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, mAutoTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = Math.round(10 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        addView(mIndicatorContainer, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /** Shows one page per item; a null list shows none. */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas == null ? Collections.<T>emptyList() : datas;
        mViewPager.setAdapter(new BannerAdapter());
        if (mPageIndicatorIds != null) {
            setPageIndicator(mPageIndicatorIds);
        }
        return this;
    }

    /** page_indicator_id[0] for the other pages, page_indicator_id[1] for the current one. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        mPageIndicatorIds = page_indicatorId;
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        if (page_indicatorId == null || page_indicatorId.length < 2) {
            return this;
        }
        int gap = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            mIndicators.add(dot);
            mIndicatorContainer.addView(dot);
        }
        updateIndicators(mViewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) mIndicatorContainer.getLayoutParams();
        int horizontal;
        switch (align) {
            case ALIGN_PARENT_LEFT:
                horizontal = Gravity.LEFT;
                break;
            case ALIGN_PARENT_RIGHT:
                horizontal = Gravity.RIGHT;
                break;
            case CENTER_HORIZONTAL:
            default:
                horizontal = Gravity.CENTER_HORIZONTAL;
                break;
        }
        lp.gravity = Gravity.BOTTOM | horizontal;
        mIndicatorContainer.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    /** Turns to the next page every autoTurningTime ms until stopTurning. */
    public ConvenientBanner startTurning(long autoTurningTime) {
        if (mTurning) {
            stopTurning();
        }
        // Unlike the library, which pauses auto-turning while the banner is touched and resumes it
        // on release, this stub handles no touch events, so pages keep turning during a swipe.
        mTurning = true;
        mAutoTurningTime = autoTurningTime;
        postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mAdSwitchTask);
    }

    public boolean isTurning() {
        return mTurning;
    }

    public int getCurrentItem() {
        return mViewPager.getCurrentItem();
    }

    public void setCurrentItem(int index) {
        mViewPager.setCurrentItem(index);
    }

    private void updateIndicators(int current) {
        if (mPageIndicatorIds == null || mPageIndicatorIds.length < 2) {
            return;
        }
        for (int i = 0; i < mIndicators.size(); i++) {
            mIndicators.get(i).setImageResource(i == current ? mPageIndicatorIds[1] : mPageIndicatorIds[0]);
        }
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // The library loops its pager by default, so swiping past the last page reaches the
            // first. Here the adapter has exactly one page per item, so only the turning task
            // wraps around, with its modulo step, and manual swipes stop at either end.
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
