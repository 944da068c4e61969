/*
 * Shows a list of attendees, one data-bound row per item, and sends a tap to one of two screens
 * depending on whether the row is the current user. For another attendee it also listens on
 * AttendeeVm.getAttendeeSub() and copies a matching follow state back into the tapped item, then
 * redraws. The single subscription lives in mCompositeDisposable until the next tap or
 * clearListenerEvent. When the social mapping feature and the user's toggle are both on, each row
 * also shows its match percentage.
 */
package com.v6.ui.home.tab2;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v6.IxroDex;
import com.v6.ui.attendee.AttendeeProfileActivity;
import com.v6.ui.attendee.AttendeeVm;
import com.v6.ui.profile.ProfileActivity;
import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AttendeeAdapter extends RecyclerView.Adapter<IViewHolder>{

    private List<AttendeeItemVo> mList = new ArrayList<>();
    private User user;
    /**
     * Holds at most one subscription, because every tap on another attendee clears it before
     * adding a new one.
     */
    private CompositeDisposable mCompositeDisposable;

    public AttendeeAdapter() {
        // The user is fetched once, at construction, and reused for the self check on tap and for
        // the social mapping toggle on bind.
        this.user = IxroDex.getApplication().getCurrentUser();
        this.mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Keeps the caller's list by reference and redraws every row, since no item-level change is
     * worked out.
     */
    public void setData(List<AttendeeItemVo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final V6ItemAttendeeBinding binding = V6ItemAttendeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        AttendeeAdapter thisAdapter = this;
        // The listener is set once per holder and reads binding.getData() at tap time, so a
        // recycled row acts on whichever item is currently bound to it.
        binding.getRoot().setOnClickListener((view) -> {
            AttendeeItemVo vo = binding.getData();
            if(vo.id.equals(user.getUserId()))
                ProfileActivity.startActivity(parent.getContext(),true, true);
            else{
                Intent intent = new Intent(parent.getContext(),AttendeeProfileActivity.class);
                intent.putExtra("attendee",vo);
                parent.getContext().startActivity(intent);
                // Each tap replaces the previous subscription, which stays live until the next tap
                // or until clearListenerEvent runs.
                thisAdapter.mCompositeDisposable.clear();
                // Only an emission whose id equals the tapped item's id changes it; isFollow is
                // written straight into that item and the whole list is redrawn.
                thisAdapter.mCompositeDisposable.add(AttendeeVm.getAttendeeSub().subscribe(resultData->{
                    if (resultData.id.equals(vo.id)) {
                        vo.isFollow = resultData.isFollow;
                        thisAdapter.notifyDataSetChanged();
                    }
                }));
            }
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        AttendeeItemVo attendeeItemVo = mList.get(position);

        holder1.bind(attendeeItemVo);

        // Both the feature switch and the user's toggle must be on; for mapping 80 the row shows
        // "80%" and "Your profile match is 80%".
        if(FeartureManager.isUseSocialMapping() && user.getSocialMappingToogle()) {
            holder1.binding.smBlock.setVisibility(View.VISIBLE);
            holder1.binding.smPercent.setText(attendeeItemVo.mapping + "%");
            holder1.binding.smLb2.setText("Your profile match is " + attendeeItemVo.mapping + "%");
        }
        else
            holder1.binding.smBlock.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Drops the pending follow-state listener; PartnerFragment calls this from onResume.
     */
    public void clearListenerEvent() {
        mCompositeDisposable.clear();
    }

    public class ViewHolder extends IViewHolder{

        private final V6ItemAttendeeBinding binding;

        public ViewHolder(V6ItemAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new item at once rather than on the next frame, so a
         * reused row does not show the old attendee's data.
         */
        public void bind(AttendeeItemVo item) {
            this.binding.setData(item);
            this.binding.executePendingBindings();
        }
    }

}
