/*
 * Binds the activity_meridian_map views without any data. A static id table maps three child ids
 * to array slots, and mapBindings fills a four-slot array with the root LinearLayout at 0. The
 * constructor hands slots 2, 3 and 1 to the base type as container, llFriend and titleBar. Rebinds
 * only clear the dirty bits.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrodex.aws.R;

public class ActivityMeridianMapBindingImpl extends ActivityMeridianMapBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // title_bar takes its id from com.ixrodex.aws.R and the other two from com.cyrozo.ixrodex.R.
        // The lookup matches the id a view actually carries.
        sViewsWithIds.put(R.id.title_bar, 1);
        // Slots 2 and 3 must agree with the indices the constructor reads for container and
        // llFriend.
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.container, 2);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.ll_friend, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMeridianMapBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots: the root at 0 and the three mapped children at the indices in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMeridianMapBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its arguments in a different order from the slots (2, 3, then
        // 1); changing either the table or this call means changing both.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.v6.widget.title.TitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the children are matched by id.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag, the all bit; the field declared below begins with every
                // bit set before this call.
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
        // Taking and zeroing the flags is the whole pass, because no view here depends on a
        // variable.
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
