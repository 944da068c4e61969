/*
 * Connects the activity_meeting views to a binding that carries no data. mapBindings places the
 * drawer root in slot 0 and the content_body frame in slot 1, and the constructor passes both to
 * the base type. executeBindings only consumes the dirty bits, so a rebind updates no view, and
 * hasPendingBindings is false only after one pass has run.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityMeetingBindingImpl extends ActivityMeetingBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only content_body needs an id entry; index 1 is its slot in the two-slot array, with the
        // root in slot 0.
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.content_body, 1);
    }

    public ActivityMeetingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMeetingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.cyrozo.ixrodex.widget.AdvancedDrawerLayout) bindings[0]
            );
        // Only the root's tag is cleared, since content_body is found by id and not by a tag.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all bit is the only flag, and the mDirtyFlags field declared below starts
                // with every bit set until this call.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all the work there is; it makes hasPendingBindings report false
        // after the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
