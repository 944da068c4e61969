/*
 * Binds a CommunityBean node into a row with a title and one inflated tile per meeting, each tile
 * with its own image and tap handler. Taps are pushed into one static subject shared by every
 * instance, and listeners read them through getItemClickPublish. The binding made in
 * provideViewHolder is kept in the holder and reused by bindView each time the row is recycled.
 */
package com.v6.ui.mec.binder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityBinding;
import com.cyrozo.ixrodex.databinding.V6ItemMecCommunityItemBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@ProvideType(typeId = R.layout.v6_item_mec_community)
public class CommunityViewBinder extends TreeViewBinder<CommunityViewBinder.ViewHolder> {

    /**
     * Static, so one stream serves all rows and all instances; a PublishSubject delivers only taps
     * made after a listener subscribes.
     */
    private static PublishSubject<V62Meeting> mItemClickPublish = PublishSubject.create();
    public static Observable<V62Meeting> getItemClickPublish() {
        // hide() hands out a plain Observable, so subscribers cannot cast it back to the subject
        // and emit into it.
        return mItemClickPublish.hide();
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecCommunityBinding.bind(itemView));
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        CommunityBean bean = (CommunityBean) node.getContent();
        LayoutInflater inflater = LayoutInflater.from(holder.itemView.getContext());

        holder.mBinding.tvTitle.setText(bean.getTitle());
        // Holders are recycled, so without this clear the tiles from an earlier bind would stay
        // and each rebind would append another full set.
        holder.mBinding.flCommunities.removeAllViews();

        for(V62Meeting meeting:bean.getCommunityList()) {
            V6ItemMecCommunityItemBinding communityItemBinding = V6ItemMecCommunityItemBinding.inflate(inflater);
            // Each space becomes a line break so the name stacks, e.g. "New York Hub" shows as
            // "NEW", "YORK" and "HUB" on three lines; getName() must not return null here.
            String text =  meeting.getName().replaceAll(" ", "\n");
            communityItemBinding.tvTitle.setText(text.toUpperCase());

            holder.mBinding.flCommunities.addView(communityItemBinding.getRoot());

            // The lambda captures this tile's meeting, so each tile emits its own item rather than
            // the last one in the loop.
            communityItemBinding.getRoot().setOnClickListener(view -> mItemClickPublish.onNext(meeting));

            String image = meeting.getListLogo();
            Context context = holder.mBinding.getRoot().getContext();

            // The source is chosen in order: a string AppUtil.isUrl accepts is loaded as is, one
            // AppUtil.isInteger accepts is parsed and loaded by Glide as a resource id, and
            // anything else goes through AppConfig.getImageUrl first.
            if (AppUtil.isUrl(image)) {
                Glide.with(context)
                        .load(image)
                        .into(communityItemBinding.ivImage);

            } else if (AppUtil.isInteger(image)){
                Glide.with(context)
                        .load(Integer.valueOf(image))
                        .into(communityItemBinding.ivImage);

            } else {
                AppConfig appConfig = AppConfig.INSTANCE;
                String imageUrl = appConfig.getImageUrl(image);
                Glide.with(context)
                        .load(imageUrl)
                        .into(communityItemBinding.ivImage);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_community;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecCommunityBinding mBinding;

        ViewHolder(V6ItemMecCommunityBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
