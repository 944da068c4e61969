/*
 * Binds a ResultTypeBean into the search category row by copying its label into the type text
 * view. The holder keeps the binding created in provideViewHolder, so each rebind only sets text.
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecSearchTypeBinding;

@ProvideType(typeId = R.layout.v6_item_mec_search_type)
public class ResultTypeBinder extends TreeViewBinder<ResultTypeBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecSearchTypeBinding.bind(itemView));
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // The cast throws ClassCastException for any other content, so only nodes holding a
        // ResultTypeBean may reach this binder.
        ResultTypeBean bean = (ResultTypeBean) node.getContent();
        holder.mBinding.tvType.setText(bean.getTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_search_type;
    }

    class ViewHolder extends IViewHolder {
        private V6ItemMecSearchTypeBinding mBinding;

        public ViewHolder(V6ItemMecSearchTypeBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
