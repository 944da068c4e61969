/*
 * A subclass builds its own ViewHolder from an item view, then fills that holder for a TreeNode at
 * a given position. The nested ViewHolder adds a typed lookup for child views.
 */
package com.v6.widget.treeView;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {
    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * T is inferred from the call site and the cast is unchecked, so a wrong type only fails
         * when the caller assigns the result.
         */
        @SuppressWarnings("unchecked")
        protected <T extends View> T findViewById(@IdRes int id) {
            return (T) itemView.findViewById(id);
        }
    }
}
