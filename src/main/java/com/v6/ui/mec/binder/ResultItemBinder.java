/*
 * Binds a search result row to its meeting's name and emits that meeting on tap into a static
 * subject shared by all instances. Listeners subscribe through getItemClickPublish, which exposes
 * the stream read-only through hide().
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.ui.test.V62Meeting;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchMeetingBinding;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

@ProvideType(typeId = R.layout.v6_item_mec_search_meeting)
public class ResultItemBinder extends TreeViewBinder<ResultItemBinder.ViewHolder> {

    /**
     * A PublishSubject keeps no history, so a listener sees only taps made after it subscribes;
     * because the field is static, taps from every list using this binder arrive on the same
     * stream.
     */
    private static final PublishSubject<V62Meeting> mItemClickPublish = PublishSubject.create();
    public static Observable<V62Meeting> getItemClickPublish() {
        return mItemClickPublish.hide();
    }

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        V6ItemMecSearchMeetingBinding binding = V6ItemMecSearchMeetingBinding.bind(itemView);
        return new ViewHolder(binding);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        ResultItemBean bean = (ResultItemBean) node.getContent();

        holder.mBinding.tvItem.setText(bean.getContent());

        // The lambda captures this bind's bean, and each bind replaces the listener, so a recycled
        // row never emits the meeting of its previous node.
        holder.mBinding.getRoot().setOnClickListener(view -> mItemClickPublish.onNext(bean.getMeeting()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_meeting;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecSearchMeetingBinding mBinding;

        public ViewHolder(V6ItemMecSearchMeetingBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
