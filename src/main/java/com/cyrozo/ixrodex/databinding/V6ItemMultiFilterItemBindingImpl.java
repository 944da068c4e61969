/*
 * Binds a two-column filter row. setLeft and setRight each store a NewTypeRes.Data, set their own
 * dirty bit and schedule a rebind. executeBindings sends each value to its cell only when that
 * value's bit or the invalidate bit is set, then flushes both cells. invalidateAll,
 * hasPendingBindings and setLifecycleOwner cover the row and both cells, so the three bindings are
 * refreshed, queried and observed together. mDirtyFlags is read and cleared under the object's
 * lock.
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
 * Passes left and right on to the two included cells and runs their bindings in the same
 * pass.
 */
public class V6ItemMultiFilterItemBindingImpl extends V6ItemMultiFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each container (slots 1 and 2) holds one cell include; the cells' bindings take slots 3
        // and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"v6_include_multi_filter_cell"},
            new int[] {3},
            new int[] {R.layout.v6_include_multi_filter_cell});
        sIncludes.setIncludes(2, 
            new String[] {"v6_include_multi_filter_cell"},
            new int[] {4},
            new int[] {R.layout.v6_include_multi_filter_cell});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ItemMultiFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has five entries, one per slot, and the private constructor reads all
        // five.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ItemMultiFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matters: the base constructor takes left container, left cell, right container,
        // right cell, so slots 1, 3, 2 and 4 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) bindings[4]
            );
        this.leftContainer.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The right container's mapping tag is cleared like the left one; both were mapped because
        // they hold includes.
        this.rightContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit. It is part of both the 0x5 and the 0x6 mask, so both
                // cells get their data again on the next bind.
                mDirtyFlags = 0x4L;
        }
        leftInclude.invalidateAll();
        // Each cell keeps separate flags, so both need their own invalidateAll.
        rightInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either cell counts as pending for the row. The left cell is checked
        // first, then the right.
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        if (rightInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 27 routes to setLeft and id 63 to setRight, the ids each setter notifies. Any other
        // id returns false.
        if (27 == variableId) {
            setLeft((com.v6.data.response.NewTypeRes.Data) variable);
        }
        else if (63 == variableId) {
            setRight((com.v6.data.response.NewTypeRes.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLeft(@Nullable com.v6.data.response.NewTypeRes.Data Left) {
        this.mLeft = Left;
        synchronized(this) {
            // Bit 0x1 marks left alone, so the right cell is not touched on the next bind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setRight(@Nullable com.v6.data.response.NewTypeRes.Data Right) {
        this.mRight = Right;
        synchronized(this) {
            // Bit 0x2 marks right alone, so the left cell is not touched on the next bind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        // Observers of id 63 hear of the change before the row rebinds.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftInclude.setLifecycleOwner(lifecycleOwner);
        // Both cells get the row's lifecycle owner, so anything lifecycle-aware they bind follows
        // the row.
        rightInclude.setLifecycleOwner(lifecycleOwner);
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
        com.v6.data.response.NewTypeRes.Data right = mRight;

        // Example: setRight alone leaves the flags at 0x2. Since 0x2 & 0x5 = 0, the left cell is
        // skipped, and since 0x2 & 0x6 = 2, the right cell gets the new value.
        if ((dirtyFlags & 0x5L) != 0) {
            this.leftInclude.setData(left);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.rightInclude.setData(right);
        }
        // The cells are flushed after their data is set, so one executePendingBindings on this
        // row shows both columns.
        executeBindingsOn(leftInclude);
        executeBindingsOn(rightInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): left
        flag 1 (0x2L): right
        flag 2 (0x4L): null
    flag mapping end*/
}
