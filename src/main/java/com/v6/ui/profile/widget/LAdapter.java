/*
 * Pager adapter that splits a flat list into pages holding as many fixed-size items as fit across
 * the screen. The page size comes from inflating the item layout once and dividing the screen
 * width by its natural width. Each page is an LPagerFragment given its page index, the page size
 * and the list length. The fragment calls back into this adapter to bind items, report clicks and
 * register each generated view.
 */
package com.v6.ui.profile.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import pellara.widget.log.L;

import com.v6.IxroDex;

import java.util.List;

public abstract class LAdapter<T> extends BaseLAdapter implements LPagerFragment.OnPagerFragmentListener,
        LPagerFragment.OnPagerFragmentItemGenerate {

    /**
     * Items per page, cached by getCount; the initial value marks it as not yet computed.
     */
    private int countforItem = -65670;
    private  int screenWidth = IxroDex.getScreenWidth();
    protected Context mContext;
    private SparseArray<View> itemViews;

    private List<T> mList;


    public LAdapter(FragmentManager fm, List<T> list,Context context){
        this(fm, list,context,null);
    }

    public LAdapter(FragmentManager fm, List<T> list, Context context,String tag) {
        super(fm,tag);
        mContext = context;
        itemViews = new SparseArray<>();
        mList = list;
    }

    public LPagerFragment createFragment(int position) {
        // The page size is computed afresh here rather than taken from the value cached by
        // getCount.
        LPagerFragment instance = LPagerFragment.newInstance(getCountforItem(), getList().size(), position);
        L.d("LAdapter create fragment --tag-- " + instance.getTag() + " --address-- " + instance.toString() + " --position-- " +  position);
        return instance;
    }

    @Override
    public int getCount() {
        if (getList() == null) return 0;
        // Recomputes while the cache is unset or zero, or once the list has grown past it. This
        // lets a list that starts empty get a real page size after it fills.
        if (countforItem == -65670 || countforItem == 0 || countforItem < getList().size()){
            countforItem = getCountforItem();
        }
        if (countforItem == 0) return 0;
        // Page count is the list size divided by items per page, rounded up, and at least 1. For
        // example, 7 items at 3 per page give 7/3 = 2 with a remainder, so 3 pages, while 3 or
        // fewer items give 1.
        return getList().size()  > countforItem ? ( getList().size() % countforItem > 0 ? getList().size() / countforItem + 1 : getList().size() / countforItem) : 1;
    }

    public int getCountforItem() {
        if (getList() ==null) return 0;
        int[] size = computeItemViewSize(mContext);
        // For example, a 1080-pixel screen and a 300-pixel item give 3 per page. The result is
        // capped at the list size, so an empty list yields 0 and the adapter reports no pages.
        int count = screenWidth / size[0];
        if (count > getList().size()) return getList().size();
        return count;
    }

    protected int[] computeItemViewSize(Context context) {
        int[] resAndSize = new int[2];
        View itemView = LayoutInflater.from(context).inflate(getResId(), null, false);
        // Measuring with UNSPECIFIED specs gives the item's natural size, free of any parent
        // constraint.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        resAndSize[0] = itemView.getMeasuredWidth();
        resAndSize[1] = itemView.getMeasuredHeight();
        itemView.destroyDrawingCache();
        return resAndSize;
    }

    public abstract int getResId();

    @Override
    public Fragment getItem(int position) {
        LPagerFragment lPagerFragment = createFragment(position);
        lPagerFragment.setListener(this);
        lPagerFragment.setListener2(this);
        lPagerFragment.setResId(getResId());
        return lPagerFragment;
    }

    public List<T> getList() {
        return mList;
    }

    @Override
    public void onItemGenerate(int position, View view) {
        // Keyed by list position, so the latest view generated for a position replaces any earlier
        // one.
        itemViews.put(position,view);
    }

    public SparseArray<View> getItemViews() {
        return itemViews;
    }
}
