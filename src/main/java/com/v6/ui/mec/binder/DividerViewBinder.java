/*
 * Supplies the view holder for divider rows by wrapping the item view in its generated binding.
 * The divider shows only what its layout defines, so binding a node changes nothing in the view.
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecDividerBinding;

@ProvideType(typeId = R.layout.v6_item_mec_divider)
public class DividerViewBinder extends TreeViewBinder<DividerViewBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecDividerBinding.bind(itemView));
    }

    /**
     * Left empty because a DividerBean has no fields; the position and the node are not read.
     */
    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_divider;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecDividerBinding mBinding;

        ViewHolder(V6ItemMecDividerBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
