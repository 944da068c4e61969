/*
 * Shows the suggested-attendee list under the title "Messages", driven by a SuggestVM. The view
 * model is obtained in onCreate, before any view exists. onViewCreated then calls its subscribe,
 * binds it to the layout, and installs a SuggestAdapter and a divider decoration on the list. The
 * layout's bindSuggestAttendees attribute passes the view model's attendee list into that adapter.
 * onDestroy calls unSubscribe.
 */
package com.v6.ui.suggest;

import android.arch.lifecycle.ViewModelProviders;
import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.aws.R;
import com.v6.BaseFragment;
import com.v6.BaseTitleActivity;
import com.v6.data.response.AttendeeSearchRes;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.databinding.V6PageSuggestBinding;
import com.cyrozo.ixrodex.widget.V6DividerItemDecoration;

import java.util.List;

public class SuggestFragment extends BaseFragment<BaseTitleActivity> {

    public static SuggestFragment newInstance(){
        return new SuggestFragment();
    }

    V6PageSuggestBinding binding;
    SuggestVM suggestVM;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V6PageSuggestBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned across
        // configuration changes and keeps its list and keyword.
        suggestVM = ViewModelProviders.of(this).get(SuggestVM.class);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Per SuggestVM, this only raises the refreshing flag and starts no request by itself.
        suggestVM.subscribe();
        binding.setVm(suggestVM);
        binding.iRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // bindSuggestAttendees reads this adapter back and casts it to SuggestAdapter, so the list
        // must hold one before the binding first pushes data.
        binding.iRecyclerView.setIAdapter(new SuggestAdapter(getContext()));

        V6DividerItemDecoration decoration = new V6DividerItemDecoration(getContext());
        decoration.setSkipAfter(2);
        decoration.setSkipBefore(2);
        decoration.setDividerColor(R.color.v6_divider_line_1st);
        // Converts the dimension resource to whole pixels for the divider thickness.
        decoration.setThickness(getResources().getDimensionPixelSize(R.dimen.divider_0_5dp));
        binding.iRecyclerView.addItemDecoration(decoration);
    };

    @BindingAdapter("bindSuggestAttendees")
    public static void bindSuggestAttendees(IRecyclerView iRecyclerView,List<AttendeeSearchRes.AttendeesBean> attendees){
        SuggestAdapter adapter = (SuggestAdapter) iRecyclerView.getIAdapter();
        adapter.setData(attendees);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view model's subscriptions when the fragment itself is destroyed, not when
        // only its view is.
        suggestVM.unSubscribe();
    }

    @Override
    public String getTitle() {
        return "Messages";
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onHidden() {

    }
}
