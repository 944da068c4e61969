/*
 * Shows one tab's list in a RecyclerView inside a pull-to-refresh layout. newInstance stores the
 * page index in the arguments bundle, onCreate reads it back, and onCreateView uses it to log a
 * page view, pick the adapter and, for notifications only, attach swipe handling. A pull asks the
 * NotificationPage instance to reload from the server. The spinner then stays on until
 * notifyDataChanged is called, which also redraws the list.
 */
package com.cyrozo.ixrodex.ui.notification;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.R;

/**
 * One tab of the notification centre. The page index picks the list: 0 notifications (swipe left
 * to delete), 1 surveys, 2 polls, 3 promos. Pulling down reloads the whole centre.
 */
public class PageFragment extends Fragment {
    /**
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "ARG_PAGE";

    /**
     * Set only in onCreate, from the arguments; an absent bundle means the notifications page.
     */
    private int mPage;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Passing the page through setArguments rather than a constructor lets the system rebuild the
     * fragment with the same page after it is recreated.
     */
    public static PageFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        PageFragment fragment = new PageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPage = getArguments() == null ? NotificationPage.PAGE_NOTIFICATIONS : getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.recycleview, container, false);
        refreshLayout = view.findViewById(R.id.SwipeRefreshLayout);
        recyclerView = view.findViewById(R.id.recylerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // An index outside the four known pages gets no adapter and no page-view event, so the
        // list stays empty and notifyDataChanged skips it.
        switch (mPage) {
            case NotificationPage.PAGE_NOTIFICATIONS:
                Metric.init().viewPage("p_notifications").commit();
                recyclerView.setAdapter(new NotificationAdapter());
                new ItemTouchHelper(new ItemRemoveHelp()).attachToRecyclerView(recyclerView);
                break;
            case NotificationPage.PAGE_SURVEYS:
                Metric.init().viewPage("p_surveys").commit();
                recyclerView.setAdapter(new SurveyAdapter());
                break;
            case NotificationPage.PAGE_POLLS:
                Metric.init().viewPage("p_polls").commit();
                recyclerView.setAdapter(new PollsAdapter());
                break;
            case NotificationPage.PAGE_PROMOS:
                Metric.init().viewPage("p_promo").commit();
                recyclerView.setAdapter(new PromosAdapter());
                break;
            default:
                break;
        }

        // When no NotificationPage instance exists nothing will reload, so the spinner is stopped
        // at once instead of spinning until notifyDataChanged.
        refreshLayout.setOnRefreshListener(() -> {
            NotificationPage page = NotificationPage.getInstance();
            if (page != null) {
                page.loadServerData();
            } else {
                refreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    /**
     * The page's list was reloaded or changed: redraw it and end a pull-to-refresh.
     */
    public void notifyDataChanged() {
        // Both fields are null until onCreateView has run, so a call made before the view exists
        // does nothing.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
