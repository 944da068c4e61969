/*
 * Lists surveys or polls, and NotificationVm uses one instance for each of those tabs. Rows are
 * OtherViewHolders. Clicking one marks it read locally, logs the response and navigates, with no
 * server call.
 */
package com.v6.ui.home.tab4;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.data.source.notification.NotificationRepository;
import com.v6.ui.Navigator;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ItemSuveyBinding;
import com.cyrozo.ixrodex.greendao.Notication;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends RecyclerView.Adapter<IViewHolder> {

    private List<Notication> mList = new ArrayList();
    private final NotificationRepository repository;

    public SurveyAdapter(NotificationRepository repository) {
        this.repository = repository;
    }

    public void setData(List<Notication> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final V6ItemSuveyBinding binding = V6ItemSuveyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is set once per created holder and reads the item from the binding at click
        // time, so it follows whatever item the holder is bound to now.
        binding.getRoot().setOnClickListener(view -> {
            Notication item = binding.getItem();
            item.setLocal_has_read(true);
            repository.updateNotification(item);
            Metric.init().viewPage("c_surveys_response", item.getId()).commit();
            Navigator.GO().start(parent.getContext(), item.getLinkType(), item.getLinkTo());

            // Redraws every row so the clicked one's indicator turns grey.
            notifyDataSetChanged();
        });

        return new OtherViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
        otherViewHolder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
