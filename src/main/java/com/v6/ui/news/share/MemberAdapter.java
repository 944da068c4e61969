/*
 * Adapter for the attendee picker in the share screen. Each row binds an AttendeeItemVo and an
 * isSelected flag; the flag is recomputed from the VM's selected list on every bind, and a tap
 * toggles both the VM selection and the row's flag, so the VM list decides what recycled rows
 * show.
 */
package com.v6.ui.news.share;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.v6.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemSelectAttendeeBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<IViewHolder> {
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private List<AttendeeItemVo> mList = new ArrayList<>();
    private final MemberShareVM mSelectVM;

    public MemberAdapter(MemberShareVM selectVM) {
        mSelectVM = selectVM;
    }

    /**
     * The given list is kept by reference, so in-place additions by the VM appear after the next
     * notify.
     */
    public void setData(List<AttendeeItemVo> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemSelectAttendeeBinding binding =
                V6ItemSelectAttendeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Set once per holder; it reads the currently bound item from the binding, so it stays
        // correct after recycling.
        binding.getRoot().setOnClickListener(v -> {
            AttendeeItemVo data = binding.getData();
            // The VM is updated with the new state before the row's flag is flipped.
            mSelectVM.selectAttendee(data, !binding.getIsSelected());
            binding.setIsSelected(!binding.getIsSelected());
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bind(mList.get(position));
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

        public void bind(AttendeeItemVo data) {
            binding.setData(data);
            boolean isSelected = false;
            // Matches by id, the same rule selectAttendee uses, so an attendee counts as selected
            // even if the list holds a different object for it.
            for(AttendeeItemVo attendeeItemVo:mSelectVM.getSelectedAttendees()){
                if(attendeeItemVo.id.equals(data.id)){
                    isSelected = true;
                    break;
                }
            }
            binding.setIsSelected(isSelected);
        }
    }
}
