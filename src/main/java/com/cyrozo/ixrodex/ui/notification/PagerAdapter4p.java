/*
 * Gives the pager one PageFragment per tab, using the tab position as the page index; titles and
 * count come from BasePageAdapter's fields.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

/**
 * The four tabs: notifications, surveys, polls and promos.
 */
public class PagerAdapter4p extends BasePageAdapter {

    public PagerAdapter4p(FragmentManager mFragmentManage, AppCompatActivity owner) {
        super(mFragmentManage, owner);
        context = owner;
    }

    @Override
    public Fragment getItem(int position) {
        PageFragment fragment = PageFragment.newInstance(position);
        // Stores the new fragment by position in pageFragments; calling again for a position
        // overwrites what was there.
        pageFragments[position] = fragment;
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
