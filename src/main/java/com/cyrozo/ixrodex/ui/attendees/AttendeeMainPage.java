/*
 * A fragment that shows attendee lists in a two-page pager driven by a tab strip whose tabs carry
 * custom views. In onCreate it reads the current meeting, which onShow later uses to choose the
 * activity title. In onCreateView it records itself in a static reference, fetches the main
 * activity, and calls setUpTab. setUpTab builds the adapter with that activity as the inflation
 * context, so the activity must be fetched first. It also links the tabs to the pager and selects
 * the first page.
 */
package com.cyrozo.ixrodex.ui.attendees;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pellara.widget.ui.CBaseFragment;

import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.ScrollControlViewPager;

public class AttendeeMainPage extends CBaseFragment implements View.OnClickListener {

    /**
     * Written in onCreateView and returned by getInstance, so it is null until a view has been
     * created and then holds the last instance that built one.
     */
    private static AttendeeMainPage reference = null;
    private ScrollControlViewPager mViewPager;
    String[] tabTitles = {"All Attendees ", "Evaluate Attendees"};
    /**
     * Index of the page last selected, written by the pager listener in setUpTab.
     */
    private int mPosistion = 0;
    private TabLayout tabLayout;
    /**
     * Set in onCreate; onShow reads it without a null check, so it must be non-null by the time
     * the fragment is shown.
     */
    private V62Meeting currentMeeting;
    private MainActivity mainActivity;

    public static AttendeeMainPage getInstance() {
        return reference;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        reference = this;
        mainActivity = MainActivity.getmActivityRef();
        View view = inflater.inflate(R.layout.page_sm_attenddee, null);
        mViewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tabLayout);
        if (FeartureManager.isUseSocialMapping()) {
            tabLayout.setVisibility(View.GONE);
        }
        // The tab row stays hidden whatever the feature check found, so only the pager content
        // shows, although the tabs are still built in setUpTab.
        tabLayout.setVisibility(View.GONE);
        setUpTab();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
    }

    @Override
    public void onShow(Activity activity) {
        mainActivity = MainActivity.getmActivityRef();
        // A special event is titled "Partners" and any other meeting "Attendees".
        if (currentMeeting.isSpecialEvent()) {
            mainActivity.setPageTitle("Partners");
        } else {
            mainActivity.setPageTitle("Attendees");
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    private void setUpTab() {
        // The child fragment manager nests the page fragments inside this fragment, not in the
        // activity.
        final SampleFragmentPagerAdapter adapter = new SampleFragmentPagerAdapter(getChildFragmentManager(), mainActivity);
        mViewPager.setAdapter(adapter);
        mViewPager.setCanScroll(false);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mPosistion = position;
                changeSelectedCorlor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Creates one tab per adapter page, titled by getPageTitle; the loop below then swaps each
        // tab's content for the custom view from getTabView.
        tabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        // On a new pager already at 0, setting 0 alone dispatches no selection. Going to 1 and
        // back fires onPageSelected for 1, then for 0, so changeSelectedCorlor runs for the first
        // tab.
        mViewPager.setCurrentItem(1);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Marks the tab label as selected so its selector state applies; it relies on setUpTab having
     * given every tab a custom view holding tab_sm_text.
     */
    private void changeSelectedCorlor(int position) {
        View view = tabLayout.getTabAt(position).getCustomView();
        TextView view1 = view.findViewById(R.id.tab_sm_text);
        view1.setSelected(true);
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Serves two pages, whose titles come from the outer tabTitles array, so PAGE_COUNT must not
     * exceed that array's length.
     */
    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        final int PAGE_COUNT = 2;
        private Context context;

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * Inflates a new tab view with no parent on each call; position must be a valid index into
         * tabTitles.
         */
        public View getTabView(int position) {
            View v = LayoutInflater.from(context).inflate(R.layout.tab_sm_attendee, null);
            TextView tv = (TextView) v.findViewById(R.id.tab_sm_text);
            tv.setText(tabTitles[position]);
            return v;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            // Position 0 gets the left page and any other position the right page;
            // FragmentPagerAdapter calls this only when no fragment already exists for that
            // position.
            if (position == 0) {
                fragment = AttendeeLeftPage.newInstance();
            } else {
                fragment = AttendeeRightPage.newInstance();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }


    }
}
