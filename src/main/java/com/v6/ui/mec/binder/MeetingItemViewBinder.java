/*
 * Binds a MeetingItemBean into a meeting row (title, description, two subtitles and a logo) and
 * makes the whole row report its meeting on tap. Taps go into one static subject shared by every
 * instance and are read through getItemClickPublish. The image source is picked the same way as
 * for community tiles, but Glide is told not to transform the image.
 */
package com.v6.ui.mec.binder;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixrodex.aws.R;
import com.v6.AppConfig;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecMeetingBinding;
import com.cyrozo.ixrodex.temp.MeetingActivity;
import com.cyrozo.ixrodex.utils.AppUtil;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@ProvideType(typeId = R.layout.v6_item_mec_meeting)
public class MeetingItemViewBinder extends TreeViewBinder<MeetingItemViewBinder.ViewHolder> {

    /**
     * One stream serves all rows; a PublishSubject passes on only taps made after subscription,
     * and hide() keeps callers from emitting into it.
     */
    private static PublishSubject<V62Meeting> mItemClickPublish = PublishSubject.create();
    public static Observable<V62Meeting> getItemClickPublish() {
        return mItemClickPublish.hide();
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecMeetingBinding.bind(itemView));
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        MeetingItemBean bean = (MeetingItemBean) node.getContent();

        holder.mBinding.tvTitle.setText(bean.getTitle());
        holder.mBinding.tvContent.setText(bean.getDescription());
        // The subtitles follow the bean's today flag as it is at bind time; a later change shows
        // only once the row is bound again.
        holder.mBinding.tvSubTitle1.setText(bean.getSubTitle1());
        holder.mBinding.tvSubTitle2.setText(bean.getSubTitle2());

        // The listener is replaced on every bind, so a recycled row always emits the meeting of
        // the node it now shows.
        holder.mBinding.getRoot().setOnClickListener(view -> mItemClickPublish.onNext(bean.getMeeting()));

        String image = bean.getImage();
        Context context = holder.mBinding.getRoot().getContext();

        // A URL string is loaded directly, an integer string is loaded as a resource id, and any
        // other string is turned into a URL by AppConfig.getImageUrl. In all three cases
        // dontTransform stops Glide from applying any transformation, including the one it would
        // otherwise pick from the ImageView's scale type.
        if (AppUtil.isUrl(image)) {
            Glide.with(context)
                    .load(image)
                    .apply(new RequestOptions().dontTransform())
                    .into(holder.mBinding.ivImage);

        } else if (AppUtil.isInteger(image)){
            Glide.with(context)
                    .load(Integer.valueOf(image))
                    .apply(new RequestOptions().dontTransform())
                    .into(holder.mBinding.ivImage);
        } else {
            AppConfig appConfig = AppConfig.INSTANCE;
            String imageUrl = appConfig.getImageUrl(image);
            Glide.with(context)
                    .load(imageUrl)
                    .apply(new RequestOptions().dontTransform())
                    .into(holder.mBinding.ivImage);
        }

    }

    private static boolean openMeetingDetail(MeetingItemBean bean, ViewHolder holder, View view) {
        CXGlobalTools.INSTANCE.resetCurrentMeeting(bean.getMeeting());
        MeetingActivity.Companion.start(holder.mBinding.getRoot().getContext());

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_meeting;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecMeetingBinding mBinding;

        ViewHolder(V6ItemMecMeetingBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
