/*
 * Hosts the travel screen: a three-page ViewPager of PageFragment lists (maps, hotels,
 * activities), with a TabLayout and a RadioGroup toggle that both select pages. Each time the page
 * is shown, onShow sets the title and calls loadServerData. That call fetches the travel data for
 * the current user and meeting, stores it in the static mData that PageFragment reads, and builds
 * the pager adapter in setUpTab only on success. mPosistion carries the selected page across
 * reloads, so a page chosen through setPageLinkTo or the toggle is restored once the adapter
 * exists.
 */
package com.cyrozo.ixrodex.ui.travel;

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
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import pellara.widget.net.RxHttp;
import pellara.widget.ui.CBaseFragment;

import com.google.gson.Gson;
import com.v6.AppConfig;
import com.v6.utils.UiUtils;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.http.RespHandler;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.ScrollControlViewPager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class TravelPage extends CBaseFragment {
    /**
     * Index of the selected page, 0 to 2; it is updated by setCurrentItem and by the pager
     * listener, and reapplied after each load.
     */
    private int mPosistion = 0;
    private String mCurrentTitle;
    private MainActivity mainActivity;
    private ScrollControlViewPager viewPager;
    private TabLayout tabLayout;
    private RadioGroup toggle;
    /**
     * Static so PageFragment can read it; only a successful load replaces it, so a failed load
     * keeps the previous data.
     */
    public static TravelData mData;
    /**
     * Titles by page index, built in onAttach because getString needs an attached fragment; their
     * order must match the pages and the icons in the pager adapter.
     */
    String[] tabTitles;
    private String currentPage = "maps";

    /**
     * The page key only takes effect if set before onCreateView reads it; null keeps the current
     * key.
     */
    public void setPageLinkTo(String lastToPage) {
        if (lastToPage == null) return;
        currentPage = lastToPage;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        tabTitles = new String[]{"Maps", getString(R.string.title_travel_2), getString(R.string.title_travel_3)};

        mainActivity = (MainActivity) activity;
        mCurrentTitle = mainActivity.getString(R.string.travel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Metric.init().viewPage("p_travel_logistics", MainActivity.getVId(), MainActivity.getMeetingId()).commit();
    }

    public void setCurrentItem(int pos) {
        // The position is recorded before the pager is touched so setUpTab can restore it later,
        // and then the radio button for that page is checked. Positions outside 0–2 check no
        // button.
        mPosistion = pos;
        viewPager.setCurrentItem(pos);
        switch (pos) {
            case 0:
                toggle.check(R.id.tab_map);
                break;
            case 1:
                toggle.check(R.id.tab_hotel);
                break;
            case 2:
                toggle.check(R.id.tab_activity);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_travels, null);
        viewPager = (ScrollControlViewPager) view.findViewById(R.id.viewPager);
        viewPager.setCanScroll(false);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        toggle = (RadioGroup) view.findViewById(R.id.toggle);
        RadioButton mapst = (RadioButton) view.findViewById(R.id.tab_map);
        RadioButton diningst = (RadioButton) view.findViewById(R.id.tab_hotel);
        RadioButton activityst = (RadioButton) view.findViewById(R.id.tab_activity);
        mapst.setText(UiUtils.INSTANCE.shouldCapitalTitle(mapst.getText()));
        diningst.setText(UiUtils.INSTANCE.shouldCapitalTitle(diningst.getText()));
        activityst.setText(UiUtils.INSTANCE.shouldCapitalTitle(activityst.getText()));

        mapst.setOnClickListener(v -> setCurrentItem(0));
        diningst.setOnClickListener(v -> setCurrentItem(1));
        activityst.setOnClickListener(v -> setCurrentItem(2));

        // Only "dining-hotels" and "maps" are recognised; any other key leaves mPosistion as it
        // was.
        if (currentPage.equals("dining-hotels")) {
            setCurrentItem(1);
        } else if (currentPage.equals("maps")) {
            setCurrentItem(0);
        }

        if (AppConfig.INSTANCE.getIS_SHOW_REFRESH_TIPS()) {
            view.findViewById(R.id.agenda_tips_block).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.agenda_tips_block).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadServerData() {
        showLoading(true);
        // This assumes getCurrentUser returns a user; its token and the meeting id go into the
        // query string of "/m/travels/".
        User user = MainActivity.getCurrentUser();
        HttpUrl.Builder url = AppConfig.INSTANCE.getUrlBuilder("/m/travels/")
                .addQueryParameter("token", user.getToken())
                .addQueryParameter("meetingId", MainActivity.getMeetingId());

        Request.Builder builder = new Request.Builder().url(url.build());
        // The request runs on an IO thread and the parsing on a new thread; the result and the
        // cleanup steps arrive on the main thread, where views are touched.
        addDisposable(RxHttp.getInstance()
                .access(builder, (byte) 4)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .map(response -> {
                    RespHandler rh = new RespHandler(response);
                    // mData is written only on success and before the boolean reaches subscribe,
                    // so the new data is in place when setUpTab runs.
                    if (rh.IsSuccess()) {
                        mData = new Gson().fromJson(rh.getBody(), TravelData.class);
                    }
                    return rh.IsSuccess();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    closeLoading();
                })
                .doOnComplete(() -> {
                    // Runs after the result has been handled, reselecting the saved page and its
                    // radio button. closeLoading is also reached from doFinally and from the error
                    // handler, so the loading view closes however the call ends.
                    setCurrentItem(mPosistion);
                    closeLoading();
                })
                .subscribe(b -> {
                    // A false result leaves the old adapter and shows no message; only a thrown
                    // error shows the network toast.
                    if (b) {
                        setUpTab();
                    }
                }, err -> {
                    closeLoading();
                    Toast.makeText(getContext(), getResources().getString(R.string.network_error),
                            Toast.LENGTH_SHORT).show();
                }));
    }

    private void setUpTab() {
        // A new adapter is set on every successful load, built with the child fragment manager
        // because the pages are nested inside this fragment.
        SampleFragmentPagerAdapter adapter =
                new SampleFragmentPagerAdapter(getChildFragmentManager(), mainActivity);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the position and the title in step with the page shown, so onShow and the
                // next load can restore them.
                mPosistion = position;
                mCurrentTitle = tabTitles[position];
                mainActivity.setPageTitle(mCurrentTitle);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager makes one tab per adapter page, titled by getPageTitle; this loop
        // then replaces each one with a custom view holding an icon and a title.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        viewPager.setCurrentItem(mPosistion);
    }

    @Override
    public void onShow(Activity activity) {
        mainActivity.setPageTitle(mCurrentTitle);
        // Reloads on every show, so the lists are fetched again each time the page is opened.
        loadServerData();
    }

    public class SampleFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the lengths of tabTitles and resid and the pages PageFragment handles (0 to
         * 2), because getTabView and getPageTitle index those arrays directly.
         */
        final int PAGE_COUNT = 3;
        private int[] resid = new int[]{R.mipmap.tab_maps, R.mipmap.tab_dining,
                R.mipmap.tab_activities};
        private Context context;

        public SampleFragmentPagerAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        public View getTabView(int pos) {
            View tab1 = LayoutInflater.from(context).inflate(R.layout.tab_item_noti, null);
            TextView title = (TextView) tab1.findViewById(com.ixrodex.aws.R.id.title);
            ImageView icon = (ImageView) tab1.findViewById(com.ixrodex.aws.R.id.icon);
            title.setText(tabTitles[pos]);
            icon.setImageResource(resid[pos]);
            return tab1;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this when a page is first needed; the position becomes
            // the page number that PageFragment switches on.
            return PageFragment.newInstance(position);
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
}
