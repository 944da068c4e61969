package com.v6.ui.profile.widget;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * Pager adapter whose pages are fragments laid out from the adapter's list. A list change
 * rebuilds every page, since a page's items depend on the whole list.
 */
public abstract class BaseLAdapter extends FragmentStatePagerAdapter {

    /**
     * @param tag names the pager's pages in logs; a null tag is allowed
     */
    public BaseLAdapter(FragmentManager fm, String tag) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
