/*
 * Renders a VenueBean from a tree node as a row with a title, description, subtitles, an image and
 * a rotating arrow. bindView copies the bean's text, shows or hides the arrow according to the
 * bean's flag, and loads the image through Glide. Before loading, it decides whether the stored
 * value is a full URL, a numeric resource reference or a path to resolve through AppConfig. The
 * holder's rotate methods animate the arrow and are left for callers to trigger.
 */
package com.v6.ui.mec.binder;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.bumptech.glide.Glide;
import com.ixrodex.aws.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.v6.AppConfig;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecVenueBinding;
import com.cyrozo.ixrodex.temp.MeetingActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

import java.util.List;

@ProvideType(typeId = R.layout.v6_item_mec_venue)
public class VenueViewBinder extends TreeViewBinder<VenueViewBinder.ViewHolder> {

    public class ViewHolder extends IViewHolder {
        private V6ItemMecVenueBinding mBinding;

        ViewHolder(V6ItemMecVenueBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        /**
         * Turns the arrow from -90 to 90 degrees over 200 ms on an accelerating curve, building a
         * fresh animator on each call; rotateUp runs the same motion in reverse.
         */
        public void rotateDown() {
            ObjectAnimator mAnimator = ObjectAnimator.ofFloat(mBinding.imgArrow, "rotation", -90, 90);
            mAnimator.setDuration(200);
            mAnimator.setInterpolator(new AccelerateInterpolator());
            mAnimator.start();
        }

        public void rotateUp() {
            ObjectAnimator mAnimator = ObjectAnimator.ofFloat(mBinding.imgArrow, "rotation", 90, -90);
            mAnimator.setDuration(200);
            mAnimator.setInterpolator(new AccelerateInterpolator());
            mAnimator.start();
        }
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecVenueBinding.bind(itemView));
    }


    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // The node content must be a VenueBean, or this cast throws.
        VenueBean item = (VenueBean) node.getContent();


        holder.mBinding.tvTitle.setText(item.getTitle());
        holder.mBinding.tvContent.setText(item.getDescription());

        holder.mBinding.tvSubTitle1.setText(item.getSubTitle1());
        holder.mBinding.tvSubTitle2.setText(item.getSubTitle2());

        // INVISIBLE rather than GONE keeps the arrow's space, so rows with and without it line up.
        // Both branches run because holders are reused.
        if (item.isShowRotate()) {
            holder.mBinding.imgArrow.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.imgArrow.setVisibility(View.INVISIBLE);
        }

        String imageUrl = item.getImageUrl();
        Context context = holder.mBinding.getRoot().getContext();
        // The URL test comes first so that a full address is loaded as it is. A numeric string is
        // loaded as an Integer, which Glide treats as a resource id. Anything else is turned into
        // a full address by AppConfig before loading.
        if(AppUtil.isUrl(imageUrl))
        {

            Glide.with(context)
                    .load(imageUrl).into(holder.mBinding.ivImage);
        }
        else if(AppUtil.isInteger(imageUrl))
        {
            Glide.with(context)
                    .load(Integer.valueOf(imageUrl)).into(holder.mBinding.ivImage);
        }
        else
        {
            String imageUrl1 = AppConfig.INSTANCE.getImageUrl(imageUrl);

            Glide.with(context)
                    .load(imageUrl1).into(holder.mBinding.ivImage);
        }


    }



    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_venue;
    }

    private static boolean onItemLongClick(TreeNode node, ViewHolder holder, View v) {
        List<TreeNode> meetings = node.getChildList();
        MeetingItemBean meetingItem = (MeetingItemBean) meetings.get(1).getContent();

        CXGlobalTools.INSTANCE.resetCurrentMeeting(meetingItem.getMeeting());

        MeetingActivity.Companion.start(holder.mBinding.getRoot().getContext());
        return true;
    }
}
