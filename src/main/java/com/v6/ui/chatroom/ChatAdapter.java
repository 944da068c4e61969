/*
 * Renders chat messages in a RecyclerView, choosing one of two item layouts per message. Messages
 * whose isMe flag is false use the left binding, and the rest use the right binding. The list is
 * replaced wholesale by setData or grown at index 0 by addFirst, and each holder pushes its
 * ChatItem into the data-binding layout at once.
 */
package com.v6.ui.chatroom;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemChatLeftBinding;
import com.cyrozo.ixrodex.databinding.V6ItemChatRightBinding;
import com.cyrozo.ixrodex.greendao.ChatItem;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<IViewHolder> {

    /**
     * These view type codes are returned by getItemViewType and checked in onCreateViewHolder; any
     * value other than TYPE_RECEIVE falls through to the right-hand layout.
     */
    private static final byte TYPE_SEND = 0;
    private static final byte TYPE_RECEIVE = 1;
    private List<ChatItem> mList = new ArrayList<>();

    /**
     * A null list is ignored and the current one is kept. Otherwise the given list is held
     * directly, so the caller's later changes to it show once notified.
     */
    public void setData(List<ChatItem> data) {
        if (data == null) return;

        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Position 0 is drawn at the bottom by the chat screen's reversed layout.
     */
    public void addFirst(ChatItem item) {
        mList.add(0, item);
        notifyItemInserted(0);
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (TYPE_RECEIVE == viewType) {
            final V6ItemChatLeftBinding binding =
                    V6ItemChatLeftBinding.inflate(inflater, parent, false);
            return new LeftHolder(binding);
        } else {
            final V6ItemChatRightBinding binding =
                    V6ItemChatRightBinding.inflate(inflater, parent, false);
            return new RightHolder(binding);
        }
    }

    /**
     * Dispatches by holder class rather than by view type; a holder of any other class is left
     * unbound.
     */
    @Override public void onBindViewHolder(final IViewHolder holder, final int position) {

        if (holder instanceof LeftHolder) {
            final LeftHolder leftHolder = ((LeftHolder) holder);
            leftHolder.bind(mList.get(position));
            leftHolder.binding.executePendingBindings();

        } else if (holder instanceof RightHolder) {
            final RightHolder rightHolder = ((RightHolder) holder);
            rightHolder.bind(mList.get(position));
            rightHolder.binding.executePendingBindings();
        }
    }

    @Override
    public int getItemViewType(final int position) {

        // Example: an item with isMe true maps to TYPE_SEND and so to RightHolder, while isMe
        // false maps to TYPE_RECEIVE and LeftHolder.
        return !mList.get(position).getIsMe() ? TYPE_RECEIVE : TYPE_SEND;
    }

    @Override public int getItemCount() {
        return mList.size();
    }

    public class LeftHolder extends IViewHolder {

        private final V6ItemChatLeftBinding binding;

        public LeftHolder(final V6ItemChatLeftBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final ChatItem item) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }

    public class RightHolder extends IViewHolder {

        private final V6ItemChatRightBinding binding;

        public RightHolder(final V6ItemChatRightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(final ChatItem item) {
            binding.setData(item);
            binding.executePendingBindings();
        }
    }
}
