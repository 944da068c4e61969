/*
 * Fragment that lists special events in a vertical RecyclerView wrapped in a pull-to-refresh
 * layout. onCreateView builds the views and an empty SpEventAdapter. onViewCreated then triggers
 * the first load, and each pull-to-refresh triggers another. Both paths go through fetchAction,
 * which shows the spinner, subscribes to AgendaApi.getSpecialEvents and hands each emitted list to
 * the adapter. The host must be a MainActivity, because onAttach casts it and onShow uses it to
 * set the page title.
 */
package com.cyrozo.ixrodex.ui.main.specialEvent;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.ui.CBaseFragment;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.SpeEventVo;
import com.cyrozo.ixrodex.http.Apis.AgendaApi;
import com.cyrozo.ixrodex.ui.main.MainActivity;
import com.cyrozo.ixrodex.widget.DividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SpeEventPage extends CBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private SpEventAdapter spEventAdapter;
    /**
     * Assigned in onAttach; attaching to any other activity type fails with a ClassCastException
     * there.
     */
    private MainActivity mActivity;
    AgendaApi mApi=new AgendaApi();

    /**
     * Static, so a single value is shared by all instances for the life of the process;
     * SpEventAdapter writes it before opening the agenda page.
     */
    public static String eventId="";


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity=(MainActivity)activity;
    }


    public static String getEventId(){
        return eventId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root of the layout gets no layout params from a
        // container.
        View rootView=inflater.inflate(R.layout.recycleview,null);
        swipeRefreshLayout=(SwipeRefreshLayout)rootView.findViewById(R.id.SwipeRefreshLayout);
        recyclerView=(RecyclerView)rootView.findViewById(R.id.recylerView);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),LinearLayoutManager.VERTICAL));
        // The page is its own refresh listener, so a swipe calls onRefresh and reloads through
        // fetchAction.
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter starts with no list and shows zero rows until the first onNext delivers
        // data.
        spEventAdapter=new SpEventAdapter();
        recyclerView.setAdapter(spEventAdapter);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts here, after onCreateView has created swipeRefreshLayout and
        // spEventAdapter, which fetchAction uses.
        fetchAction();
    }

    private void fetchAction(){
        // The spinner is switched on before subscribing; onNext, onError and onComplete each
        // switch it off.
        swipeRefreshLayout.setRefreshing(true);
        mApi.getSpecialEvents().subscribe(new Observer<List<SpeEventVo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<SpeEventVo> list) {
                // Each emission replaces the adapter's entire list rather than appending to it.
                spEventAdapter.setList(list);
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged; whatever list was shown before stays on screen.
                e.printStackTrace();
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onComplete() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onShow(Activity activity) {
        // Uses the activity stored in onAttach, so this must not run before the fragment is
        // attached.
        mActivity.setPageTitle("Calendar");
    }

    @Override
    public void onRefresh() {
        fetchAction();
    }
}
