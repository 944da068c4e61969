/*
 * A fragment for the pager's second page that inflates a fixed layout and logs its lifecycle
 * callbacks; click and refresh callbacks do nothing.
 */
package com.cyrozo.ixrodex.ui.attendees;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.log.L;
import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.MainActivity;

public class AttendeeRightPage extends CBaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private View view;
    /**
     * Set each time a view is created and returned by getInstance, so it holds the most recent
     * instance and is null before any view exists.
     */
    static AttendeeRightPage reference = null;
    private MainActivity mainActivity;

    public static AttendeeRightPage getInstance() {
        return reference;
    }

    /**
     * Attaches an empty argument bundle; the page reads no arguments.
     */
    public static AttendeeRightPage newInstance() {
        Bundle args = new Bundle();
        AttendeeRightPage fragment = new AttendeeRightPage();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        reference = this;
        view = inflater.inflate(R.layout.page_sm_attendee_right, null);
        return view;
    }

    @Override
    public void onShow(Activity activity) {
        // The cast throws ClassCastException if the page is shown in any activity other than
        // MainActivity.
        mainActivity = (MainActivity) activity;
        L.showLog("onShow:" + activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        L.showLog("onActivityCreated:" + savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        L.showLog("onAttach:" + activity);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onRefresh() {

    }
}
