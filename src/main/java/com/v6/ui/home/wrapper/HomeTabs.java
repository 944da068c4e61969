package com.v6.ui.home.wrapper;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;

import pellara.widget.CTextView;

import com.ixrodex.aws.R;
import com.cyrozo.ixrodex.ui.main.news.TabBubbleView;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Dresses the five bottom tabs of the home screen (0 news, 1 agenda, 2 partners, 3 inbox,
 * 4 notifications) with an icon and a name, and reports which tab is selected. The tabs must
 * already exist, e.g. from TabLayout.setupWithViewPager.
 */
public class HomeTabs {
    private static final int[] NAMES = {
            R.string.home_tab0_name,
            R.string.home_tab1_name,
            R.string.home_tab2_name,
            R.string.home_tab3_name,
            R.string.home_tab4_name
    };
    private static final int[] ICONS = {
            R.mipmap.icon_news,
            R.mipmap.icon_agenda,
            R.mipmap.icon_attendee,
            R.mipmap.icon_comment,
            R.mipmap.icon_notifications
    };

    private final TabLayout mTabLayout;
    /**
     * Holds the selected tab, so a subscriber first gets the tab shown now and then each new
     * selection.
     */
    private final BehaviorSubject<TabLayout.Tab> mSelectEvent = BehaviorSubject.create();

    public HomeTabs(Context context, TabLayout tabLayout) {
        mTabLayout = tabLayout;
        LayoutInflater inflater = LayoutInflater.from(context);
        int count = Math.min(tabLayout.getTabCount(), NAMES.length);
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            View view = inflater.inflate(R.layout.view_tab, null);
            ((TabBubbleView) view.findViewById(R.id.icon)).setImage(ICONS[i]);
            ((TabBubbleView) view.findViewById(R.id.icon)).setBubble(0);
            ((CTextView) view.findViewById(R.id.name)).setText(context.getString(NAMES[i]));
            tab.setCustomView(view);
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mSelectEvent.onNext(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        int selected = tabLayout.getSelectedTabPosition();
        if (selected >= 0) {
            mSelectEvent.onNext(tabLayout.getTabAt(selected));
        }
    }

    /**
     * Selects the tab at index; an index without a tab is ignored.
     */
    public void selectTab(int index) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    public Observable<TabLayout.Tab> getSelectEvent() {
        return mSelectEvent.hide();
    }

    /**
     * Replaces the name shown under the icon of the tab at index.
     */
    public void updateNameRes(int index, String name) {
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab == null || tab.getCustomView() == null) return;
        CTextView nameView = tab.getCustomView().findViewById(R.id.name);
        if (nameView != null) {
            nameView.setText(name);
        }
    }
}
