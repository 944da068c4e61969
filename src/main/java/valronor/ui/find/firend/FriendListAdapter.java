package valronor.ui.find.firend;

import android.app.AlertDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.arubanetworks.meridian.locationsharing.Friend;
import com.arubanetworks.meridian.locationsharing.LocationSharing;
import com.arubanetworks.meridian.locationsharing.LocationSharingException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.aws.R;
import com.cyrozo.ixrodex.databinding.V6ItemFindFriendBinding;

import valronor.ui.find.GlobalFriendHelper;
import valronor.ui.find.MeridianDebug;
import valronor.ui.find.MeridianHelper;

import java.util.List;

/**
 * A RecyclerView adapter that shows each Friend as a name and a round photo. Tapping a row opens a
 * dialog to show that friend's location or stop sharing. The list comes from the owner by
 * reference, so the owner's changes appear after notifyDataSetChanged. A removal reaches this list
 * and GlobalFriendHelper only once MeridianHelper reports success.
 */
public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ViewHolder> {
    private List<Friend> mFriends;

    /**
     * The list is stored as given, not copied, and this adapter and its owner change it together.
     */
    FriendListAdapter(List<Friend> friends) {
        mFriends = friends;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        V6ItemFindFriendBinding binding = V6ItemFindFriendBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        Friend friend = mFriends.get(i);

        holder.mBinding.tvName.setText(friend.getFullName());

        // The placeholder shows while Glide loads the photo, and circleCrop makes both round.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.placeholder_circle)
                .circleCrop();

        Glide.with(holder.mBinding.getRoot().getContext())
                .load(friend.getPhotoUrl())
                .apply(requestOptions)
                .into(holder.mBinding.ivImage);

        // The listener is set again on every bind and captures this position's friend, so a
        // recycled row never acts on the friend it showed before.
        holder.mBinding.getRoot().setOnClickListener((view) ->
                onItemClick(holder.mBinding.getRoot().getContext(), friend));
    }

    private void onItemClick(Context context, Friend friend) {
        new android.app.AlertDialog.Builder(context)
                .setItems(new String[]{"Show Location", "Unshare Locations"}, (dialog, which) -> {
                    // which is the index in the items array: 0 for "Show Location" and 1 for
                    // "Unshare Locations".
                    switch (which) {
                        case 0:
                            GlobalFriendHelper.showLocation(context, friend);
                            break;
                        case 1:
                            removeFriend(friend);
                            break;
                    }
                    dialog.cancel();
                })
                .setNegativeButton("CANCEL", (dialog, which) -> dialog.cancel())
                .show();
    }

    public void removeFriend(Friend friend) {
        MeridianHelper.removeFriend(friend, new LocationSharing.Callback<Void>() {

            @Override
            public void onSuccess(Void v) {
                // List.remove(Object) drops the first element equal to this friend. On error only
                // a log is written, and the list and view stay unchanged.
                mFriends.remove(friend);
                GlobalFriendHelper.getInstance().removeFriend(friend);
                FriendListAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onError(LocationSharingException e) {
                MeridianDebug.error("remove friend error", e);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mFriends.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private V6ItemFindFriendBinding mBinding;

        ViewHolder(V6ItemFindFriendBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
