/*
 * Fragment showing the upcoming-events list. onCreateView inflates the binding and creates a fresh
 * CalendarListVM. onViewCreated starts the first load, binds the view model and attaches a
 * vertical list with a new CalendarAdapter. onShow logs a page view each time the fragment is
 * shown.
 */
package com.v6.ui.home.tab1;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.ui.home.HomeActivity;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6HomeCalendarBinding;

public class NeedKnowFragment extends BaseFragment {
    private HomeActivity homeActivity;
    private CalendarListVM listVM;

    V6HomeCalendarBinding v6HomeCalendarBinding;

    /**
     * Arguments are an empty bundle; the fragment needs no parameters.
     */
    public static NeedKnowFragment newInstance() {
        Bundle args = new Bundle();
        NeedKnowFragment fragment = new NeedKnowFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v6HomeCalendarBinding = V6HomeCalendarBinding.inflate(inflater);
        // A new view model per view creation, so each recreated view starts its own load.
        listVM = new CalendarListVM();
        return v6HomeCalendarBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws unless the hosting activity is a HomeActivity.
        homeActivity = (HomeActivity) getBaseActivity();
        // The load starts before the view model is bound; the binding then picks up the current
        // loading flag and list.
        listVM.subscribe();
        v6HomeCalendarBinding.setViewmodel(listVM);
        v6HomeCalendarBinding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        CalendarAdapter adapter = new CalendarAdapter();
        // A new adapter is attached on each view creation.
        v6HomeCalendarBinding.iRecyclerView.setIAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.v6_home_calendar;
    }

    @Override
    public void onShow() {
        Metric.init().viewPage("p_upcoming").commit();
    }

    @Override
    public void onHidden() {
    }
}
