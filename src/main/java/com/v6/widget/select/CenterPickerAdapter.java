/*
 * Backs the list inside the centered picker dialog: each row shows a PickerEntity name and a
 * selected flag, and tapping a row edits a list of selected ids. That list is the one passed into
 * the constructor and is changed in place, so whoever passed it in sees every toggle, and
 * getSelectedId returns the same reference. Selection lives only in that list, and each bind
 * recomputes a row's flag with contains().
 */
package com.v6.widget.select;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.ixrodex.databinding.V6ItemDialogListSelectBinding;

import java.util.List;

public class CenterPickerAdapter extends RecyclerView.Adapter<CenterPickerAdapter.ListDialogViewHolder> {

    private Context mContext;
    private List<? extends PickerEntity> mData;
    private List<String> mSelectedId;
    private Boolean isSingle = false;

    public CenterPickerAdapter(Context context, boolean isSingle,
                               List<String> selectedId, List<? extends PickerEntity> data) {
        mData = data;
        mContext = context;
        this.isSingle = isSingle;
        mSelectedId = selectedId;
    }

    @Override
    public ListDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        V6ItemDialogListSelectBinding bind = V6ItemDialogListSelectBinding.inflate(inflater, parent, false);
        return new ListDialogViewHolder(bind.getRoot());
    }

    @Override
    public void onBindViewHolder(ListDialogViewHolder holder, int position) {
        String id = mData.get(position).getId();
        holder.bind(id, mData.get(position).getName(), mSelectedId.contains(id));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ListDialogViewHolder extends RecyclerView.ViewHolder {

        private  V6ItemDialogListSelectBinding mBind;

        private ListDialogViewHolder(View itemView) {
            super(itemView);
            mBind = DataBindingUtil.getBinding(itemView);

            // The id comes from the view tag set in bind(), so a recycled view reports the id of
            // the item it currently shows.
            itemView.setOnClickListener(v -> {
                String tag = (String) v.getTag();
                boolean isSelected = mBind.getIsSelected();

                // Single mode keeps at most one id. Tapping the selected row empties the list, and
                // tapping any other row replaces the list's content with that row's id.
                if (isSingle) {
                    // Single selection case
                    mSelectedId.clear();

                    if (!isSelected)
                        mSelectedId.add(tag);
                } else {
                    // Multiple selection case
                    if (isSelected)
                        mSelectedId.remove(tag);
                    else
                        mSelectedId.add(tag);
                }

                // Every row is rebound because in single mode the previously selected row, not
                // just the tapped one, must lose its mark.
                notifyDataSetChanged();
            });
        }

        private void bind(String id, String description, boolean isSelected) {
            mBind.setDescription(description);
            mBind.setIsSelected(isSelected);
            mBind.getRoot().setTag(id);
        }
    }

    public List<String> getSelectedId() {
        return mSelectedId;
    }
}
