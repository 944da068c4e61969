package com.v6.ui.home.tab3;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.ui.chatroom.ChatActivity;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemInboxBinding;
import com.cyrozo.ixrodex.greendao.InboxItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Inbox rows, one per conversation; tapping a row opens the chat with that attendee.
 */
public class MessageAdapter extends RecyclerView.Adapter<IViewHolder> {

    private List<InboxItem> mList = new ArrayList<>();

    /**
     * Null is ignored and the old list is kept.
     */
    public void setData(List<InboxItem> list) {
        if (list == null) return;
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final V6ItemInboxBinding binding = V6ItemInboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setOnClickListener(view -> {
            // Reads the bound item at click time, so a recycled holder opens the row it shows now.
            InboxItem item = binding.getData();
            if (item == null) return;
            // The inbox row is keyed by the attendee id, as in the other chat entries.
            ChatActivity.toChat(parent.getContext(), item.getAttendeeId(), item.getAttendeeId(),
                    item.getFirstName() + " " + item.getLastName());
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends IViewHolder {

        private final V6ItemInboxBinding binding;

        public ViewHolder(V6ItemInboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(InboxItem item) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
