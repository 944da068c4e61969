/*
 * Binds the v6_activity_map layout, which has no view model and only constant values handed to its
 * included toolbar. The constructor receives the seven located views and calls invalidateAll,
 * which sets the single dirty bit. The next executeBindings then gives the toolbar its title,
 * title mode and back-button visibility. Invalidation, pending-work checks and the lifecycle owner
 * are all passed through to the toolbar binding.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ActivityMapBindingImpl extends V6ActivityMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root LinearLayout at 0 holds the included toolbar, bound into slot 1,
        // and slots 2 to 6 are views that only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"v6_include_toolbar"}, new int[]{1}, new int[]{R.layout.v6_include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.nav_overlay_container, 3);
        sViewsWithIds.put(R.id.update, 4);
        sViewsWithIds.put(R.id.floor, 5);
        sViewsWithIds.put(R.id.mode, 6);
    }

    // views
    @Nullable
    private final com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding mboundView0;

    @SuppressWarnings({"unchecked", "UnnecessaryLocalVariable"})
    public V6ActivityMapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ActivityMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 registration ids are needed since nothing observable is bound. contentBody is
        // bindings[0], the root view itself.
        super(bindingComponent, root, 0
                , (android.support.design.widget.CoordinatorLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (pellara.widget.CTextView) bindings[5]
                , (pellara.widget.CTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (pellara.widget.CTextView) bindings[4]
        );
        this.contentBody.setTag(null);
        this.mboundView0 = (com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding) bindings[1];
        // Records the toolbar binding as contained in this one, so it is tied to this binding
        // rather than standing alone.
        setContainedBinding(this.mboundView0);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It triggers the constant toolbar setup in executeBindings.
            mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables. The method returns true for any id and stores
        // nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no case exists and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constants are set only when bit 0x1 was dirty, that is after invalidateAll. Later
        // passes just run the toolbar's own bindings.
        if ((dirtyFlags & 0x1L) != 0) {
            this.mboundView0.setBackBtnVisible(false);
            this.mboundView0.setTitle("Points of Interest");
            this.mboundView0.setTitlemode(1);
        }
        // Runs the toolbar binding's pending work, including the three values set just above.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
