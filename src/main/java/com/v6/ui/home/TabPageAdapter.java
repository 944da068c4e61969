/*
 * Supplies the five fragments of the home pager, with one fixed fragment class for each position
 * from 0 to 4. FragmentPagerAdapter calls getItem only when it has no fragment for a position yet,
 * so each fragment is normally created once and then reused.
 */
package com.v6.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.v6.ui.home.tab0.FeedFragment;
import com.v6.ui.home.tab1.NeedKnowFragment;
import com.v6.ui.home.tab2.PartnerFragment;
import com.v6.ui.home.tab3.MessageFragment;
import com.v6.ui.home.tab4.NotificationFragment;

public class TabPageAdapter extends FragmentPagerAdapter {
    /**
     * Must match the number of cases in getItem, because a position without a case returns null.
     */
    final int PAGE_COUNT = 5;

    /**
     * Constructor of the class
     */
    public TabPageAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * This method will be invoked when a page is requested to create
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = FeedFragment.newInstance();
                break;
            case 1:
                fragment = NeedKnowFragment.newInstance();
                break;
            case 2:
                fragment = PartnerFragment.newInstance();
                break;
            case 3:
                fragment = MessageFragment.newInstance();
                break;
            case 4:
                fragment = NotificationFragment.newInstance();
                break;
        }
        return fragment;
    }

    /**
     * Returns the number of pages
     */
    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only delegates to the superclass, which looks up or creates the fragment for this
        // position.
        Object obj = super.instantiateItem(container, position);
        return obj;
    }
}
