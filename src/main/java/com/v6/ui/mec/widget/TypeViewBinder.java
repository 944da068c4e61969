/*
 * Defines the two operations TypeAdapter needs from each row binder: creating a holder for an
 * inflated view and filling it from one data item. The nested ViewHolder adds a typed findViewById
 * lookup on the row's root view.
 */
package com.v6.ui.mec.widget;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class TypeViewBinder<DATA,VH extends RecyclerView.ViewHolder> {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, DATA data);

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        protected <T extends View> T findViewById(@IdRes int id) {
            return itemView.findViewById(id);
        }
    }
}
