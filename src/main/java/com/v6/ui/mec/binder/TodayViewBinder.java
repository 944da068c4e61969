/*
 * Binds a TodayBean held in a tree node to a row inflated from the today layout. provideViewHolder
 * attaches the generated view binding, and bindView casts the node content and fills in the
 * weekday, the date and the optional activities text. The node content must be a TodayBean, or the
 * cast throws.
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;
import com.cyrozo.ixrodex.databinding.V6ItemMecTodayBinding;

@ProvideType(typeId = R.layout.v6_item_mec_today)
public class TodayViewBinder extends TreeViewBinder<TodayViewBinder.ViewHolder> {
    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(V6ItemMecTodayBinding.bind(itemView));
    }

    @Override
    public void bindView(TodayViewBinder.ViewHolder holder, int position, TreeNode node) {
        TodayBean todayBean = (TodayBean) node.getContent();
        // Visibility is set in both branches because holders are recycled. GONE also removes the
        // activities line from the layout, so the row shrinks when there is nothing to show.
        if (todayBean.getHasActivity()) {
            holder.mBinding.tvTodayActivities.setVisibility(View.VISIBLE);
            holder.mBinding.tvTodayActivities.setText(todayBean.getTodayActivities());
        } else {
            holder.mBinding.tvTodayActivities.setVisibility(View.GONE);
        }

        holder.mBinding.tvTodayOfWeek.setText(todayBean.getDayOfWeek());
        holder.mBinding.tvTodayDate.setText(todayBean.getDate());
    }


    @Override
    public int getLayoutId() {
        return R.layout.v6_item_mec_today;
    }

    class ViewHolder extends IViewHolder{
        private V6ItemMecTodayBinding mBinding;
        ViewHolder(V6ItemMecTodayBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
