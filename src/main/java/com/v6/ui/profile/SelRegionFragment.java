/*
 * First step of the news-preference flow. It shows the regions in a paged indicator view backed by
 * RegionAdapter. On Next it either shows a dialog asking for at least one region or opens
 * SelPreferFragment with the chosen region ids. Views are bound in onCreateView, and the adapter
 * and click handler are set up in onViewCreated, so the handler finds the adapter already in
 * place.
 */
package com.v6.ui.profile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.ui.profile.widget.IndicatorViewPager;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6PageSelRegionBinding;
import com.cyrozo.ixrodex.utils.DialogUtil;

import java.util.ArrayList;

public class SelRegionFragment extends BaseFragment<BaseTitleActivity> {

    /**
     * Bundle key shared with SelPreferFragment for passing the selected region ids.
     */
    public static final String SELECTED_REGION = "SELECTED_REGION";
    private V6PageSelRegionBinding v6PageSelRegionBinding;
    private IndicatorViewPager mViewPager;
    private View mNextBtn;
    private RegionAdapter pagerAdapter;

    private ProfileActivity activity;
    @Override
    public void onHidden() {

    }

    @Override
    public void onShow() {
        Metric.init().viewPage("p_news_preferences_region").commit();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = (ProfileActivity) getActivity();
        activity.getTitleVM().backBtnVisible.set(true);
        v6PageSelRegionBinding = V6PageSelRegionBinding.inflate(inflater);
        v6PageSelRegionBinding.setVm(activity.preferVM);
        mViewPager = v6PageSelRegionBinding.indicatorPage;
        mNextBtn = v6PageSelRegionBinding.btnNext;
        return v6PageSelRegionBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mNextBtn.setOnClickListener(view1 -> {
            ArrayList<String> selectedRegion = pagerAdapter.getSelectedRegion();
            // The selection excludes entry 0, so "All Regions" on its own never satisfies this
            // check.
            if (selectedRegion.size() == 0){
                DialogUtil.showOKDialog(getContext(),"","You must select a region. ",null);
            } else {
                activity.toNext(SelPreferFragment.newInstance(selectedRegion),null);
            }

        });
        setUpViewPage();
    }

    private void setUpViewPage() {
        // Requests preference data and installs an adapter over a new empty list. An empty list
        // gives a page count of 0, so the pager shows no pages until that list has entries.
        activity.preferVM.applyPrefer(true);
        pagerAdapter = new RegionAdapter(getChildFragmentManager(), new ArrayList<>(),getContext());
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activity = null;
    }

    @Override
    public int getLayout() {
        return R.layout.v6_page_sel_region;
    }

    @Override
    public String getTitle() {
        return "News Preferences";
    }
}
