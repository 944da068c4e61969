/*
 * Renders AttendeeItemVo rows with a data-bound item layout and routes taps. A tap on the current
 * user's own row opens their profile. A tap on any other row opens that attendee's profile and
 * listens on AttendeeVm's attendee stream, so the follow state can be copied back into the row. At
 * most one such subscription is kept at a time, in a CompositeDisposable that the activity clears
 * on destroy. The social mapping block is shown only when both the feature flag and the user's
 * toggle are on.
 */
package com.cyrozo.ixrodex.temp.followers;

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

public class FollowersAdapter extends RecyclerView.Adapter<IViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setData.
     */
    private List<AttendeeItemVo> mList = new ArrayList<>();
    /**
     * The current user is read once when the adapter is built. It is used to spot the user's own
     * row and to read the social mapping toggle.
     */
    private User user = IxroDex.getApplication().getCurrentUser();
    private boolean isInCommunity = false;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public FollowersAdapter(boolean isInCommunity) {
        super();
        this.isInCommunity = isInCommunity;
    }

    public void setData(List<AttendeeItemVo> items) {
        // Keeps the caller's list itself rather than a copy, so the view model's later addAll on
        // the same list is what gets rendered.
        mList = items;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        final V6ItemAttendeeBinding binding = V6ItemAttendeeBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is set once per created holder. It reads binding.getData() at click time,
        // so after recycling it acts on whatever item is bound at that moment.
        binding.getRoot().setOnClickListener(v -> {

            AttendeeItemVo attendeeItemVo = binding.getData();
            // Rows are matched to the current user by id.
            if (attendeeItemVo.id.equals(user.getUserId())) {
                ProfileActivity.startActivity(parent.getContext(), true, false);
            } else {
                AttendeeProfileActivity
                        .toAttendee(parent.getContext(), attendeeItemVo, true, true);
                // Each tap on another attendee replaces the previous subscription. When that
                // attendee is emitted, its isFollow is copied back.
                mCompositeDisposable.clear();
                mCompositeDisposable.add(
                        AttendeeVm.getAttendeeSub().subscribe(attendeeItemVo1 -> {
                            // The stream can emit other attendees, so only an emission with the
                            // tapped row's id updates isFollow.
                            if (attendeeItemVo1.id.equals(attendeeItemVo.id)) {
                                attendeeItemVo.isFollow = attendeeItemVo1.isFollow;
                                notifyDataSetChanged();
                            }
                        }));
            }

        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        AttendeeItemVo vo = mList.get(position);
        mHolder.bind(vo);
        // For example, with both switches on and mapping 85, the row shows "85%" and "Your profile
        // match is 85%".
        if (FeartureManager.isUseSocialMapping() && user.getSocialMappingToogle()) {
            mHolder.binding.smBlock.setVisibility(View.VISIBLE);
            mHolder.binding.smPercent.setText(vo.mapping + "%");
            mHolder.binding.smLb2.setText("Your profile match is " + vo.mapping + "%");
        } else {
            mHolder.binding.smBlock.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends IViewHolder {

        private final V6ItemAttendeeBinding binding;

        public ViewHolder(V6ItemAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AttendeeItemVo object) {
            binding.setData(object);
            // Applies the new item right away instead of on the next frame, so the row never shows
            // the recycled item's data.
            binding.executePendingBindings();
        }
    }

    public void clearListenerEvent() {
        mCompositeDisposable.clear();
    }
}
