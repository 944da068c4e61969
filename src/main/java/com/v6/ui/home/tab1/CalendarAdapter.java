/*
 * RecyclerView adapter for special-event rows built with data binding. setData replaces the list
 * and redraws every row. Each row's click listener is set once in onCreateViewHolder and reads the
 * item bound at click time, so it stays correct for recycled holders. Type 1 logs a metric and
 * opens the event's url in a web screen, type 2 opens the agenda, and other types do nothing.
 */
package com.v6.ui.home.tab1;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.data.response.SpeacilEventRes;
import com.v6.ui.agenda.AgendaActivity;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.Metric;
import com.cyrozo.ixrodex.databinding.V6ItemSpecialEventBinding;
import com.cyrozo.ixrodex.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<IViewHolder> {
    private List<SpeacilEventRes> mList = new ArrayList<>();

    /**
     * Stores the given list itself rather than a copy; it must not be null because getItemCount
     * calls size().
     */
    public void setData(List<SpeacilEventRes> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemSpecialEventBinding binding = V6ItemSpecialEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(v -> {
            // Reading the binding at click time gives the item currently shown, not the one
            // present when the holder was created.
            SpeacilEventRes data = binding.getData();
            if (data.type == 1) {
                Metric.init().clickAction("c_upcoming_more_info", data.title).commit();
                WebActivity.Companion.go(parent.getContext(), data.url, data.title);
            } else if (data.type == 2) {
                AgendaActivity.startActivity(parent.getContext());
            }
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        vh.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends IViewHolder {
        private final V6ItemSpecialEventBinding binding;

        public ViewHolder(V6ItemSpecialEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SpeacilEventRes res) {
            binding.setData(res);
            // Applies the new data at once so the row is measured with its content instead of on
            // the next frame.
            binding.executePendingBindings();
        }
    }
}
