/*
 * Pushes the bindable isSelected value onto the icon and the name of an asset-tracking tab.
 * setIsSelected and invalidateAll each set a bit in the shared dirty word, and executeBindings
 * consumes it: bit 0x1 means the value was set, bit 0x2 means a full refresh. Either bit makes
 * both views take the unboxed value. Because the setter raises its bit unconditionally, calling it
 * again with the same value still re-applies it.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Copies isSelected into the selected state of the icon and the name, so their state-list
 * drawables and colours follow the tab.
 */
public class MeridianAssetTrackingTabBindingImpl extends MeridianAssetTrackingTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings relies on the tags the layout gives the views that carry
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MeridianAssetTrackingTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 3 covers the root, the icon and the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MeridianAssetTrackingTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[2]
            );
        // The lookup tags on the icon, root and name are cleared once their references are held.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; the constructor's call sets it so the first
                // executeBindings applies the initial value, which is false while mIsSelected is
                // still null.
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
        // 54 is the id this binding uses for isSelected in both setVariable and
        // notifyPropertyChanged. Any other id returns false, and a non-Boolean value throws
        // ClassCastException at the cast.
        if (54 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 54 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(54);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        boolean isSelectedSafeUnbox = false;

        // Mask 0x3 covers both bits. For example, flags 0x1 after setIsSelected(true) unbox to
        // true, and flags 0x2 with mIsSelected null unbox to false.
        if ((dirtyFlags & 0x3L) != 0) {
                // read android.databinding.ViewDataBinding.safeUnbox(isSelected)
                isSelectedSafeUnbox = android.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same value in the same pass.
            this.icon.setSelected(isSelectedSafeUnbox);
            this.name.setSelected(isSelectedSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
    flag mapping end*/
}
