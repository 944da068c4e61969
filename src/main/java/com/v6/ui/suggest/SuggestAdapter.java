/*
 * Binds attendee search results to RecyclerView rows, one data-bound item layout per attendee.
 * setData swaps in a whole new list and redraws every row. Each row's click handler opens a chat
 * for the bound attendee, passing its id in two argument positions followed by its name.
 */
package com.v6.ui.suggest;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.data.response.AttendeeSearchRes;
import com.v6.ui.chatroom.ChatActivity;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemSuggestBinding;

import java.util.ArrayList;
import java.util.List;

public class SuggestAdapter extends RecyclerView.Adapter<IViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so the list shows no rows before setData is first called. setData keeps the
     * caller's list object itself, so later in-place changes to that list are seen here. A null
     * list yields zero rows.
     */
    private List<AttendeeSearchRes.AttendeesBean> attendees = new ArrayList<>();

    public SuggestAdapter(Context context){
        this.mContext = context;
    }

    public void setData(List<AttendeeSearchRes.AttendeesBean> attendees){
        this.attendees = attendees;
        // Redraws every row rather than diffing, so it works even when the same list object comes
        // back with items appended.
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attaching because RecyclerView adds the row view to the parent itself.
        V6ItemSuggestBinding binding = V6ItemSuggestBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ((SuggestAdapter.ViewHolder)holder).bind(attendees.get(position));
    }

    @Override
    public int getItemCount() {
        if(attendees == null) return 0;
        return attendees.size();
    }

    public class ViewHolder extends IViewHolder{

        private final V6ItemSuggestBinding binding;

        public ViewHolder(V6ItemSuggestBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AttendeeSearchRes.AttendeesBean data) {
            binding.setData(data);
            // Applies the bound values now instead of on the next frame, so a recycled row never
            // shows the previous attendee.
            binding.executePendingBindings();
            // Reads the attendee from the binding at click time, so a recycled holder opens the
            // chat for whatever attendee it currently shows.
            binding.getRoot().setOnClickListener(v->ChatActivity.toChat(getSuggestAdapter().mContext,binding.getData().getId(),binding.getData().getId(),binding.getData().getName()));
        }

        /**
         * Gives the listener lambda access to the enclosing adapter's context.
         */
        private SuggestAdapter getSuggestAdapter(){
            return SuggestAdapter.this;
        }

    }

}
