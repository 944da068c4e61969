package com.v6.widget.recyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The view holder of the lists shown in an {@link IRecyclerView}.
 */
public class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(View itemView) {
        super(itemView);
    }
}
