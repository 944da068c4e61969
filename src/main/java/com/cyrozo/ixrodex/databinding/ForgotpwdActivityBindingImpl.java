/*
 * Concrete binding for the forgot-password layout. It maps three slots: the root LinearLayout, an
 * included title bar binding, and the textbody view found by id. It has no variables or
 * observables, and its only bound value is the fixed title "Forgot Password", written to the title
 * bar on a full rebind. The title bar binding is invalidated, checked and executed together with
 * this one.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ForgotpwdActivityBindingImpl extends ForgotpwdActivityBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 holds the layout_titlebar include, whose binding lands in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_titlebar"},
            new int[] {1},
            new int[] {com.cyrozo.ixrodex.R.layout.layout_titlebar});
        // textbody carries no binding tag, so it is located by its view id and placed in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.textbody, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.cyrozo.ixrodex.databinding.LayoutTitlebarBinding mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ForgotpwdActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ForgotpwdActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[2]
            );
        this.mboundView0 = (com.cyrozo.ixrodex.databinding.LayoutTitlebarBinding) bindings[1];
        // Marks the title bar binding as contained in this one, so rebinds it requests are routed
        // through this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it selects the title assignment in executeBindings.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so nothing is stored; the result is true for any id.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a rebind requested during this
            // pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Set only on a full rebind, because the title is a constant.
            this.mboundView0.setTitle("Forgot Password");
        }
        // The title bar's own bindings run after the title has been handed to it.
        executeBindingsOn(mboundView0);
    }
}
