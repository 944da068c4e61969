/*
 * Binds a ProfileBean into the profile row: title, name and company text, a round avatar, and a
 * tap that opens ProfileActivity. The avatar source is picked from the string ProfileBean returns
 * in the same order as the other rows, and Glide crops the image to a circle.
 */
package com.v6.ui.mec.binder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.profile.ProfileActivity;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecProfileBinding;
import com.cyrozo.ixrodex.utils.AppUtil;

@ProvideType(typeId = R.layout.v6_item_mec_profile)
public class ProfileViewBinder extends TreeViewBinder<ProfileViewBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecProfileBinding.bind(itemView));
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        ProfileBean bean = (ProfileBean) node.getContent();
        Context context = holder.itemView.getContext();

        holder.mBinding.tvTitle.setText(bean.getTitle());
        holder.mBinding.tvName.setText(bean.getName());
        holder.mBinding.tvCompany.setText(bean.getCompany());

        // Tapping the row starts ProfileActivity with both flags false, using the context captured
        // from the row's view at bind time.
        holder.mBinding.getRoot().setOnClickListener(view -> ProfileActivity.startActivity(context, false, false));
        String image = bean.getProfileImage();
        Context context1 = holder.mBinding.getRoot().getContext();

        // A URL is loaded directly, an integer string is parsed and loaded as a resource id, and
        // any other string is passed through AppConfig.getImageUrl before the result is loaded.
        if (AppUtil.isUrl(image)) {
            Glide.with(context1)
                    .load(image)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_circle).circleCrop())
                    .into(holder.mBinding.ivAvatar);

        } else if (AppUtil.isInteger(image)){
            // Unlike the other two branches, this request sets no placeholder, only the circle
            // crop.
            Glide.with(context1)
                    .load(Integer.valueOf(image))
                    .apply(new RequestOptions().circleCrop())
                    .into(holder.mBinding.ivAvatar);

        } else {
            AppConfig appConfig = AppConfig.INSTANCE;
            String imageUrl = appConfig.getImageUrl(image);
            // The circle placeholder shows while the request loads, so the avatar slot keeps its
            // round shape before the image arrives.
            Glide.with(context1)
                    .load(imageUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder_circle).circleCrop())
                    .into(holder.mBinding.ivAvatar);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_profile;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecProfileBinding mBinding;

        ViewHolder(V6ItemMecProfileBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
