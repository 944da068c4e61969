package com.v6.ui.home.tab3;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6HomeMessageBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

/**
 * Messages tab: the inbox, one row per conversation, with a search bar that narrows the rows.
 */
public class MessageFragment extends BaseFragment {

    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    InBoxVm inBoxVm;

    private V6HomeMessageBinding v6HomeMessageBinding;
    private boolean hasResumed = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inBoxVm = ViewModelProviders.of(this).get(InBoxVm.class);
        // Loads the inbox and listens for sent messages and chat pushes until onDestroy, once for
        // the fragment's life, however often its view is made again.
        inBoxVm.subscribe();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v6HomeMessageBinding = V6HomeMessageBinding.inflate(inflater, container, false);
        return v6HomeMessageBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        v6HomeMessageBinding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Set before the view model, because bindInbox casts the adapter the view holds.
        v6HomeMessageBinding.iRecyclerView.setIAdapter(new MessageAdapter());
        V6DividerItemDecoration itemDecor = new V6DividerItemDecoration(getContext());
        itemDecor.setSkipAfter(2);
        itemDecor.setSkipBefore(2);
        itemDecor.setDividerColor(R.color.v6_divider_line_1st);
        itemDecor.setThickness(2);
        v6HomeMessageBinding.iRecyclerView.addItemDecoration(itemDecor);

        v6HomeMessageBinding.setVm(inBoxVm);
    }

    @Override
    public void onShow() {
        Metric.init().viewPage("p_message").commit();
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows the load in onCreate. On a later one, e.g. back from a
        // chat, the unread counts and the latest messages may have changed on the server.
        if (hasResumed) {
            inBoxVm.onRefreshList();
        }
        hasResumed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (inBoxVm != null)
            inBoxVm.unSubscribe();
    }

    @Override
    public int getLayout() {
        return R.layout.v6_home_message;
    }
}
