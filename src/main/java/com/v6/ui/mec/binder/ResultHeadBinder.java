/*
 * Binds the search header row by handing the ResultHeadBean to the row's data binding. The layout
 * then reads the bean itself, and the binder does not set any view by hand.
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchHeaderBinding;

@ProvideType(typeId = R.layout.v6_item_mec_search_header)
public class ResultHeadBinder extends TreeViewBinder<ResultHeadBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        V6ItemMecSearchHeaderBinding binding= V6ItemMecSearchHeaderBinding.bind(itemView);
        ViewHolder viewHolder = new ViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        ResultHeadBean bean = (ResultHeadBean) node.getContent();
        // Each bind passes in the current node's bean, so a recycled header shows the flag of the
        // node it now holds, not the one it held before.
        holder.mBinding.setVm(bean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_header;
    }

    class ViewHolder extends IViewHolder {
        V6ItemMecSearchHeaderBinding mBinding;

        public ViewHolder(V6ItemMecSearchHeaderBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }
}
