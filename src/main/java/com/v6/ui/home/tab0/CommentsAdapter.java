/*
 * Binds a list of NewsItem.Comments to stream_comments_item rows showing avatar, name, text and a
 * time label. The list is kept by reference, so items added to it elsewhere appear after
 * notifyDataSetChanged, as CommentsActivity does. setmData swaps in another list and redraws at
 * once.
 */
package com.v6.ui.home.tab0;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pellara.widget.CTextView;
import pellara.widget.reflash.BaseLoadMoreRecyclerAdapter;
import pellara.widget.utils.CAppTime;

import com.ixrodex.aws.R;
import com.v6.data.response.NewsItem;
import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity;

import java.util.List;

public class CommentsAdapter extends BaseLoadMoreRecyclerAdapter<List<CommentsEntity>, CommentsAdapter.ViewHolder> {

    private List<NewsItem.Comments> mData;

    /**
     * The list must not be null, since getItemCount reads its size directly.
     */
    public CommentsAdapter(List<NewsItem.Comments> mData) {
        this.mData = mData;
    }

    public void setmData(List<NewsItem.Comments> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stream_comments_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, int position) {
        // The avatar is drawn as a round image from the comment's image URL.
        String url = mData.get(position).image;
        DataBinder.setCycleImageUrl(holder.mAvatarIv, url);
        holder.mContentTv.setText(mData.get(position).comment);
        // The name is first and last name joined by one space. A missing part shows as the text
        // "null".
        holder.mNameTv.setText(mData.get(position).firstName + " " + mData.get(position).lastName);
        // The time label is CAppTime.TimePass.getPass applied to the comment's dateCreated.
        holder.mTimeTv.setText(CAppTime.TimePass.getPass(mData.get(position).dateCreated));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatarIv;
        private CTextView mNameTv;
        private CTextView mContentTv;
        private CTextView mTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarIv = itemView.findViewById(R.id.avatarIv);
            mNameTv = itemView.findViewById(R.id.nameTv);
            mContentTv = itemView.findViewById(R.id.contentTv);
            // The time text is bound to the view with id song_long.
            mTimeTv = itemView.findViewById(R.id.song_long);
        }
    }
}
