/*
 * Binds one single-column filter row. setLeft stores a NewTypeRes.Data, flags it dirty and
 * schedules a rebind. executeBindings then passes the value to the included cell's setData and
 * runs the cell's bindings at once. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * act on the cell as well as the row, so the pair is refreshed, queried and observed as one unit.
 * mDirtyFlags is shared between the setter and executeBindings under the object's lock.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * Passes left on to the included cell and runs its binding in the same pass.
 */
public class V6ItemMultiFilterItem1BindingImpl extends V6ItemMultiFilterItem1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the left container, and 2 is the cell binding included
        // inside slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"v6_include_multi_filter_cell"},
            new int[] {2},
            new int[] {R.layout.v6_include_multi_filter_cell});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ItemMultiFilterItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ItemMultiFilterItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) bindings[2]
            );
        // Clears the mapping tag on the container, which is mapped because it holds the include.
        this.leftContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. On its own it still passes the 0x3 test in
                // executeBindings, so left is sent to the cell again after a full invalidate.
                mDirtyFlags = 0x2L;
        }
        // The cell keeps its own dirty flags, so it must be invalidated separately.
        leftInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the cell counts as pending for the row.
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 is the id setLeft passes to notifyPropertyChanged. Any other id returns false and
        // leaves mLeft unchanged.
        if (27 == variableId) {
            setLeft((com.v6.data.response.NewTypeRes.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeft(@Nullable com.v6.data.response.NewTypeRes.Data Left) {
        // The field is written before the flag is set under the lock, so a bind that sees the flag
        // reads the new value.
        this.mLeft = Left;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's id 27 are told before the rebind runs.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The cell gets the same lifecycle owner as the row, so any lifecycle-aware values it
        // binds follow the row.
        leftInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.data.response.NewTypeRes.Data left = mLeft;

        // Example: after setLeft alone the flags are 0x1, and 0x1 & 0x3 = 1, so setData runs. A
        // bind with the flags at 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftInclude.setData(left);
        }
        // Runs the cell's pending bindings now, in this pass, so the row and its cell update
        // together.
        executeBindingsOn(leftInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): left
        flag 1 (0x2L): null
    flag mapping end*/
}
