/*
 * Row holder for MultiSelectAdapter: bind() shows an entity and marks it selected when any entity
 * in the shared selected list has the same id, so recycled rows pick up the current selection.
 */
package com.v6.widget.select;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyrozo.ixrodex.databinding.ItemMultiSelectBinding;

import java.util.ArrayList;

public class MultiViewHolder<T extends PickerEntity> extends RecyclerView.ViewHolder {
    private ItemMultiSelectBinding mBind;
    private ArrayList<T> mSelectedIds;

    MultiViewHolder(View itemView, ArrayList<T> selectedIds) {
        super(itemView);
        mBind = DataBindingUtil.getBinding(itemView);
        this.mSelectedIds = selectedIds;
    }

    void bind(T item) {
        boolean isMatched = false;

        for (PickerEntity id : mSelectedIds)
            if (id.getId().equals(item.getId()))
                isMatched = true;

        mBind.setEntity(item);
        mBind.setIsSelected(isMatched);
    }
}
