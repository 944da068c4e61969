/*
 * Adapter for MultiSelectActivity that toggles entities in and out of one shared selected list.
 * Every MultiViewHolder gets that same list, so rebinding a row reflects earlier taps.
 */
package com.v6.widget.select;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cyrozo.ixrodex.databinding.ItemMultiSelectBinding;

import java.util.ArrayList;

class MultiSelectAdapter<T extends PickerEntity> extends RecyclerView.Adapter<MultiViewHolder<T>> {

    private ArrayList<T> mData;
    private ArrayList<T> mSelected;

    public MultiSelectAdapter(ArrayList<T> data, ArrayList<T> selected) {
        mData = data;
        mSelected = selected == null ? new ArrayList<>() : selected;
    }

    @Override
    public MultiViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMultiSelectBinding bind = ItemMultiSelectBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        bind.getRoot().setOnClickListener(v -> {
            // Add or remove data id from list of selected entity
            PickerEntity delete = null;

            // Entities are compared by id because the selected list may hold different objects
            // with the same id; with duplicate ids, the last match is the one removed.
            for (PickerEntity temp : mSelected) if (temp.getId().equals(bind.getEntity().getId()))
                delete = temp;

            if (!bind.getIsSelected()) {
                if (delete == null)
                    mSelected.add((T) bind.getEntity());
            } else {
                if (delete != null)
                    mSelected.remove(delete);
            }
            // The flag is flipped directly on this row's binding, so only the tapped row redraws
            // and no notify call is needed.
            bind.setIsSelected(!bind.getIsSelected());
        });

        return new MultiViewHolder<>(bind.getRoot(), mSelected);
    }

    @Override
    public void onBindViewHolder(MultiViewHolder<T> holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public ArrayList<T> getSelectedIds() {
        return mSelected;
    }

}
