/*
 * Shows the news items as rows, highlights at most one row on tap, and reports each tap to
 * NewsItemVM. mSelectedPosition holds the data position of the highlighted row, or -1 for none. It
 * is first set while binding the row whose id matches the VM's selection, and is then moved by the
 * click handler.
 */
package com.v6.ui.notification.admin.newsItem;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.data.response.SendNotificationInfo;
import com.v6.widget.recyclerView.IRecyclerView;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemNewsItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsItemAdapter extends RecyclerView.Adapter<NewsItemAdapter.ViewHolder> {
    private List<SendNotificationInfo.LinkTypeBean> mList = new ArrayList<>();
    private NewsItemVM vm;
    private int mSelectedPosition = -1;
    private RecyclerView mRecyclerView;

    public NewsItemAdapter(NewsItemVM vm, IRecyclerView recyclerView) {
        this.vm = vm;
        mRecyclerView = recyclerView;
    }

    /**
     * Replaces every row with the given items and redraws them all.
     */
    public void setData(List<SendNotificationInfo.LinkTypeBean> data) {
        mList.clear();
        mList.addAll(data);
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemNewsItemBinding binding = V6ItemNewsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // The listener is attached once per holder and reads the item and position from the
        // binding, so it follows whichever row the holder was last bound to.
        binding.getRoot().setOnClickListener(v -> {
            SendNotificationInfo.LinkTypeBean data = binding.getData();

            if (data == null) return;

            vm.select(data);

            int position = binding.getPosition();
            boolean isTheSame = position == mSelectedPosition;

            binding.setIsSelected(!binding.getIsSelected());

            // Example: row 3 is highlighted and row 5 is tapped. Row 5 turns on, and row 3 is
            // switched off directly if its holder is on screen, otherwise through
            // notifyItemChanged. mSelectedPosition then becomes 5. Tapping row 5 again turns it
            // off and resets the position to -1.
            if (!isTheSame && mSelectedPosition != -1) {
                ViewHolder holder = (ViewHolder) mRecyclerView.findViewHolderForLayoutPosition(mSelectedPosition + 2);
                if (holder != null) {
                    holder.binding.setIsSelected(false);
                } else {
                    notifyItemChanged(mSelectedPosition);
                }
            }

            if (binding.getIsSelected()) {
                mSelectedPosition = position;
            } else {
                mSelectedPosition = -1;
            }
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends IViewHolder {
        private final V6ItemNewsItemBinding binding;

        public ViewHolder(V6ItemNewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SendNotificationInfo.LinkTypeBean group, int position) {
            binding.setData(group);
            // Each item id must be non-null for equals. vm.mSelected is never null, because the VM
            // falls back to its shared none item.
            binding.setIsSelected(group.getId().equals(vm.mSelected.getId()));
            binding.setPosition(position);

            // Only the first matching row bound is recorded, so a later tap elsewhere can find it
            // and clear it.
            if (mSelectedPosition == -1 && group.getId().equals(vm.mSelected.getId()))
                mSelectedPosition = position;

        }
    }

}
