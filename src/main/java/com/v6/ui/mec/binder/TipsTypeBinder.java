/*
 * Supplies a tree row that only shows the static pull-to-refresh tips layout: provideViewHolder
 * wraps the inflated view in a holder with no fields, and both getLayoutId and the ProvideType
 * annotation name that same layout resource.
 */
package com.v6.ui.mec.binder;

import android.view.View;

import com.ixrodex.aws.R;
import com.v6.ui.mec.widget.ProvideType;
import com.v6.widget.recyclerView.IViewHolder;
import com.v6.widget.treeView.TreeNode;
import com.v6.widget.treeView.TreeViewBinder;

@ProvideType(typeId = R.layout.include_pull_refresh_tips)
public class TipsTypeBinder extends TreeViewBinder<TipsTypeBinder.ViewHolder> {
        @Override
        public TipsTypeBinder.ViewHolder provideViewHolder(View itemView) {
            return new TipsTypeBinder.ViewHolder(itemView);
        }

        /**
         * Nothing is bound here, because the row's content comes entirely from the layout; the
         * node and position are ignored.
         */
        @Override
        public void bindView(TipsTypeBinder.ViewHolder holder, int position, TreeNode node) {

        }

        @Override
        public int getLayoutId() {
            return R.layout.include_pull_refresh_tips;
                }

        class ViewHolder extends IViewHolder {

            public ViewHolder(View rootView) {
                super(rootView);
            }
        }
    }
