/*
 * Shows one AgGroup in an agenda row by copying its time range, item count and its data's name and
 * location into four text views. setAg stores the group and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2; either one asks for a rebind, and executeBindings then reads the group and writes
 * the views. The dirty flags are the state these methods share. Writers set bits while holding the
 * object lock, and executeBindings takes and clears them in one locked step, so a change that
 * lands during a pass stays pending for the next one.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.R;

public class AgendaItemGroupBindingImpl extends AgendaItemGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id get slots 5 to 9 of the ten-slot bindings array. Slots 0 to 4 hold the
        // root and the four text views whose tags the constructor clears.
        sViewsWithIds.put(R.id.layout_menu, 5);
        sViewsWithIds.put(R.id.content_body, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.layout_array, 8);
        sViewsWithIds.put(R.id.colorBlock, 9);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AgendaItemGroupBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AgendaItemGroupBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange just
        // returns false. The casts must follow the order of the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[1]
            );
        // mapBindings found these views through their binding tags, so the tags are reset to null
        // and are free for other use.
        this.date.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // Calling this here makes the first pass fill every view even when no group is ever set:
        // the texts become null and the count becomes 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x2 alone passes the 0x3 test in
                // executeBindings and so covers whatever bits were already set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the same id that setAg passes to notifyPropertyChanged. Any other id returns
        // false, so the caller knows the value was not taken.
        if (22 == variableId) {
            setAg((com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAg(@Nullable com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroup Ag) {
        // The field is written before the lock is taken, but the bit is set afterwards, so the
        // pass that bit schedules reads the new group.
        this.mAg = Ag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means that a setAg arriving after this point sets its
            // bit again and gets its own pass, not a lost update.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int tvCountTvCountNumber = 0;
        com.cyrozo.ixrodex.temp.agenda.agendaTreeView.AgGroup ag = mAg;
        java.lang.String dateTimeBetween = null;
        com.cyrozo.ixrodex.temp.agenda.AgendaVo agenda = null;
        java.lang.String itemTitleGetName = null;
        java.lang.String tvDeleteGetLocation = null;

        // Both bits lead to the same reads. For example, a bare invalidateAll with flags 0x2 gives
        // 0x2 & 0x3 = 0x2, which is not zero, so the views are rewritten even though nothing
        // changed in the group.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null group every value keeps its default: count 0, null strings, and a
                // null agenda, so the name and location below stay null too.
                if (ag != null) {
                    // read ag.itemsCount
                    tvCountTvCountNumber = ag.getItemsCount();
                    // read ag.data
                    agenda = ag.getData();
                    // read ag.timeBetween
                    dateTimeBetween = ag.getTimeBetween();
                }


                if (agenda != null) {
                    // read ag.data.name
                    itemTitleGetName = agenda.getName();
                    // read ag.data.location
                    tvDeleteGetLocation = agenda.getLocation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateTimeBetween);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, itemTitleGetName);
            // The count goes through DataBinder.setNumOrGone and not setText, and it is 0 whenever
            // there is no group.
            DataBinder.setNumOrGone(this.tvCount, tvCountTvCountNumber);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelete, tvDeleteGetLocation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ag
        flag 1 (0x2L): null
    flag mapping end*/
}
