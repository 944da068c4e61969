/*
 * Recycler adapter that renders attendee entries as cards. Each card has an avatar, name, title,
 * company, a linkedIn badge and an optional social-mapping match block. The data list and click
 * listener come from the BaseLoadMoreRecyclerAdapter base, through getItem, mList and mListener.
 * Each bind sets every conditional view's visibility in both branches, so a recycled holder does
 * not carry over a previous row's visibility.
 */
package com.cyrozo.ixrodex.ui.agenda;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pellara.widget.reflash.BaseLoadMoreRecyclerAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.v6.AppConfig;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.OldIxroDex;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.utils.DrawableUtil;

public class AttendeeAdapter extends BaseLoadMoreRecyclerAdapter<AttendeeItemVo, AttendeeAdapter.Vholder> {
    @Override
    public AttendeeAdapter.Vholder onCreateItemViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent with attachToRoot false, so RecyclerView attaches the row
        // itself while layout params still come from the parent. The row then goes to
        // DrawableUtil.setBackgroundDrawable before the holder wraps it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_attendee, viewGroup, false);
        DrawableUtil.setBackgroundDrawable(v);
        return new AttendeeAdapter.Vholder(v);
    }

    @Override
    public void onBindItemViewHolder(final AttendeeAdapter.Vholder holder, int i) {
        final AttendeeItemVo item = getItem(i);
        // The lambda captures the bound position i, so the listener reports the position the row
        // had at bind time. mListener is read at click time, so it may be set after binding.
        holder.view.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClicked(holder.view, i);
            }
        });

        // Building and parsing the image URL are guarded. On any exception the trace is printed
        // and the avatar keeps whatever a recycled holder showed before.
        try {
            String imageUrl = AppConfig.INSTANCE.getImageUrl(item.image);
            holder.head.setImageURI(Uri.parse(imageUrl));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The badge shows only when there is a URL and isLinkedInShown is true. INVISIBLE keeps
        // its space so the text column does not shift.
        if (!TextUtils.isEmpty(item.linkedInURL) && item.isLinkedInShown) {
            holder.linkedIn.setVisibility(View.VISIBLE);
        } else {
            holder.linkedIn.setVisibility(View.INVISIBLE);
        }


        // Empty or null text fields are GONE, collapsing their space. Note that desc shows the
        // item's title.
        if (TextUtils.isEmpty(item.name)) {
            holder.name.setVisibility(View.GONE);
        } else {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(item.name);
        }

        if (TextUtils.isEmpty(item.title)) {
            holder.desc.setVisibility(View.GONE);
        } else {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(item.title);

        }

        if (TextUtils.isEmpty(item.company)) {
            holder.company.setVisibility(View.GONE);
        } else {
            holder.company.setVisibility(View.VISIBLE);
            holder.company.setText(item.company);
        }


        // The block shows only if the feature is on and the current user's toggle is set. mapping
        // is appended as is, so 82 gives "82%" and "Your profile match is 82%".
        User user = OldIxroDex.getApplication().getCurrentUser();
        if (FeartureManager.isUseSocialMapping() && user.getSocialMappingToogle()) {
            holder.sm_block.setVisibility(View.VISIBLE);
            holder.textMapping1.setText(item.mapping + "%");
            holder.textMapping2.setText("Your profile match is " + item.mapping + "%");
        } else {
            holder.sm_block.setVisibility(View.GONE);
        }

    }

    /**
     * Caches the row's child views once per holder, so binding does no view lookups.
     */
    public class Vholder extends RecyclerView.ViewHolder {
        View                   view;
        SimpleDraweeView       head;
        View                linkedIn;
        TextView                name;
        TextView                desc;
        TextView                company;
        TextView textMapping1;
        TextView textMapping2;
        View                sm_block;

        public Vholder(View view) {
            super(view);
            this.view = view;
            head = (SimpleDraweeView) view.findViewById(R.id.avatar_pic);
            linkedIn = view.findViewById(R.id.avatar_linkedIn);
            name = (TextView) view.findViewById(R.id.tv_leaderName);
            desc = (TextView) view.findViewById(R.id.tv_leaderDescription);
            company = (TextView) view.findViewById(R.id.tv_leaderCompany);
            textMapping1 = (TextView) view.findViewById(R.id.sm_percent);
            textMapping2 = (TextView) view.findViewById(R.id.sm_lb2);
            sm_block = (View) view.findViewById(R.id.sm_block);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the inherited mList directly, so the count matches whatever that list holds.
        return mList.size();
    }
}
