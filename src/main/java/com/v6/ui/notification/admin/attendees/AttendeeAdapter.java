/*
 * Shows attendees as a selectable list. A row click toggles its item in SelectAttendeeVM's
 * selected list and flips the row's isSelected flag. Binding recomputes that flag by matching ids
 * against the same list, so checks survive view recycling and data replacement.
 */
package com.v6.ui.notification.admin.attendees;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemSelectAttendeeBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AttendeeAdapter extends RecyclerView.Adapter<IViewHolder> {

    private final SelectAttendeeVM mSelectVM;
    private List<AttendeeItemVo> mList = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public AttendeeAdapter(SelectAttendeeVM selectVM) {
        mSelectVM = selectVM;
    }

    /**
     * Keeps the given list by reference and redraws every row; getItemCount and binding read that
     * same list.
     */
    public void setData(List<AttendeeItemVo> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final V6ItemSelectAttendeeBinding binding = V6ItemSelectAttendeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The item is read from the binding at click time rather than captured, so a recycled row
        // toggles whatever it currently shows. The VM gets the new state (the negation of the
        // flag) before the flag itself is flipped.
        binding.getRoot().setOnClickListener(view -> {
            AttendeeItemVo vo = binding.getData();
            mSelectVM.selectAttendee(vo, !binding.getIsSelected());
            binding.setIsSelected(!binding.getIsSelected());
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clearListenerEvent() {
        mCompositeDisposable.clear();
    }

    private class ViewHolder extends IViewHolder {

        private final V6ItemSelectAttendeeBinding binding;

        public ViewHolder(V6ItemSelectAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Scans the VM's selection linearly by id. For example, if the selection holds an attendee
         * whose id equals item.id, the row is checked even when that entry is a different object.
         */
        public void bind(AttendeeItemVo item) {
            binding.setData(item);
            boolean isIn = false;
            for (AttendeeItemVo vo : mSelectVM.getSelectedAttendees()) {
                if (vo.id.equals(item.id)) {
                    isIn = true;
                    break;
                }
            }
            binding.setIsSelected(isIn);
        }
    }
}
