/*
 * Abstract base for the notification tab pager. The constructor asks NotiFeatureManage for the tab
 * titles and icons. It then sets PAGE_COUNT to the number of titles and creates an empty fragment
 * array of that size. getTabView builds the view for one tab and records it in itemViewMap.
 * setMessageCount can later find that view and show or hide its unread-count badge.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrozo.ixrodex.R;

import java.util.HashMap;

public abstract class BasePageAdapter extends FragmentPagerAdapter {
    int[] resid;
    String tabTitles[];
    Context context;
    NotiFeatureManage featureManage;
    /**
     * One slot per tab, all null right after construction.
     */
    public PageFragment pageFragments[];
    int PAGE_COUNT = 0;
    private HashMap<Integer, View> itemViewMap = new HashMap<>();

    public BasePageAdapter(FragmentManager mFragmentManage, AppCompatActivity owner) {
        super(mFragmentManage);
        featureManage = new NotiFeatureManage(owner);
        tabTitles = featureManage.getTitles();
        resid = featureManage.getResids();
        // The tab count follows the titles, and resid must be at least as long because getTabView
        // indexes both arrays by the same position; with the Promos feature off both have 3
        // entries.
        PAGE_COUNT = tabTitles.length;
        pageFragments = new PageFragment[PAGE_COUNT];
    }

    /**
     * 设置标题和图标
     * @param position
     * @return
     */
    public View getTabView(int position) {
        {
            View v = LayoutInflater.from(context).inflate(R.layout.tab_item_noti, null);
            TextView tv = (TextView) v.findViewById(com.ixrodex.aws.R.id.title);
            tv.setText(tabTitles[position]);
            ImageView img = (ImageView) v.findViewById(com.ixrodex.aws.R.id.icon);
            img.setImageResource(resid[position]);
            // Only the most recent view per position is kept; calling again for a position
            // replaces the entry, so badge updates reach only that newest view.
            itemViewMap.put(position, v);
            return v;
        }
    }

    public void setMessageCount(int posIndex, int msgCount) {
        View itemView = itemViewMap.get(posIndex);
        // Positions whose tab view was never created are silently ignored.
        if (itemView == null)
            return;

        TextView textView = (TextView) itemView.findViewById(R.id.tv_msgcount);
        // Zero or a negative count hides the badge; a count of 5 shows the text "5".
        if(msgCount <= 0) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("" + msgCount);
        }
    }
}
