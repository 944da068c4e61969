/*
 * Concrete binding for a layout whose root is a FrameLayout holding three CTextView children, with
 * no variables and no bound expressions. The constructor maps the inflated tree into a four-slot
 * array, with the root and the three views that have ids. It passes the text views to the
 * superclass and marks the binding dirty. Every later rebind only clears the dirty flags, because
 * no view ever receives a value.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ItemMecTodayBindingImpl extends V6ItemMecTodayBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to an array slot. Slot 0 belongs to the root, so ids take slots 1 to
        // 3 and mapBindings is sized 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_today_of_week, 1);
        sViewsWithIds.put(R.id.tv_today_date, 2);
        sViewsWithIds.put(R.id.tv_today_activities, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // bit flags of bindings waiting to be rebound
    private long mDirtyFlags = -1L;


    public V6ItemMecTodayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ItemMecTodayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // always returns false. Arguments follow the superclass parameter order, not slot order,
        // so bindings[3] comes first.
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 stands for a full rebind; there are no per-variable bits.
                mDirtyFlags = 0x1L;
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
        // Reports every variable id as set without storing anything, since the layout declares
        // none.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only takes and clears the pending flags, so hasPendingBindings turns false afterwards;
        // nothing is written to views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
