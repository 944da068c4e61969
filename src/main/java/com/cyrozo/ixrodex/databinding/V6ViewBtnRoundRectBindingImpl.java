/*
 * Binds a layout that has more than one root view and no binding expressions. It maps the icon and
 * label and clears their tags. Its rebind cycle only sets and clears one dirty bit and writes to
 * no view.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import pellara.widget.CTextView;

public class V6ViewBtnRoundRectBindingImpl extends V6ViewBtnRoundRectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    /**
     * Takes an array of roots; mapBindings fills 2 slots, the icon at 0 and the label at 1, with
     * no includes and no id-only views.
     */
    public V6ViewBtnRoundRectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    /**
     * roots[0] is passed as the binding's root, while setRootTag tags every root; 0 observable
     * slots are tracked.
     */
    private V6ViewBtnRoundRectBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[0]
            , (CTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * 0x1 is the only dirty bit; it is set here and cleared by executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    /**
     * Clears the flags and writes nothing, so hasPendingBindings returns false after each pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
