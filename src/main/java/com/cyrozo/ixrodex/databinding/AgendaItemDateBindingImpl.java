/*
 * Writes a TopItem's day, short month and short weekday into the three text views of a date
 * header. setVo and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings reads the three strings and writes them all at once. Nothing in the item is
 * observed, so a later change to its values shows only when setVo or invalidateAll is called
 * again.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.temp.agenda.TopItem;

public class AgendaItemDateBindingImpl extends AgendaItemDateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, the four bindings slots are filled from layout tags alone: slot 0
        // for the root and slots 1 to 3 for the text views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AgendaItemDateBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AgendaItemDateBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order matters: bindings[3] is day, [2] is moon and [1] is week. Swapping slots
        // would put the text in the wrong view.
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.day.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moon.setTag(null);
        this.week.setTag(null);
        setRootTag(root);
        // Schedules a first bind, so the texts start empty if no item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidation bit, which falls inside the 0x3 mask used in
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 33 is the only variable id handled. Other ids return false.
        if (33 == variableId) {
            setVo((TopItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable TopItem Vo) {
        this.mVo = Vo;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. Any setVo call, even with the same item, causes a
            // redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots exist here (localFieldCount 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a change made during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDay = null;
        java.lang.String vmShortMonth = null;
        java.lang.String vmShortWeek = null;
        com.cyrozo.ixrodex.temp.agenda.TopItem vo = mVo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null and the header text is cleared.
                if (vo != null) {
                    // read vo.day
                    vmDay = vo.getDay();
                    // read vo.shortMonth
                    vmShortMonth = vo.getShortMonth();
                    // read vo.shortWeek
                    vmShortWeek = vo.getShortWeek();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The short month is shown in moon and the short weekday in week, as read from the
            // item above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.day, vmDay);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moon, vmShortMonth);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.week, vmShortWeek);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
