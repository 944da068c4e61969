/*
 * Forwards text changes in the search field to the bound InBoxVm. setVm stores the model, sets bit
 * 0x1 and schedules a rebind. executeBindings then installs a text watcher whose on-text-changed
 * callback is an OnTextChangedImpl aimed at the model. One OnTextChangedImpl is created lazily and
 * reused across rebinds, and only its target changes.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.home.tab3.InBoxVm;

public class V6IncludeSearchMessageBindingImpl extends V6IncludeSearchMessageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached listener, created on the first rebind with a non-null model. Later rebinds only
     * retarget it.
     */
    private OnTextChangedImpl mOnTextChanged;
    /**
     * Bits 0x1 (vm changed) and 0x2 (full rebind). Starting at -1 marks everything pending until
     * the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public V6IncludeSearchMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root LinearLayout and index 1 the search field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private V6IncludeSearchMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pellara.widget.CEditText) bindings[1]
            );
        this.editSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 30: vm
        if (30 == variableId) {
            setVm((com.v6.ui.home.tab3.InBoxVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.tab3.InBoxVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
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
        OnTextChangedImpl vmOnTextChanged = null;
        InBoxVm vm = mVm;

        // With a null vm the listener stays null, so the watcher is installed without an
        // on-changed callback and edits reach no model.
        if ((dirtyFlags & 0x3L) != 0) {
                if (vm != null) {
                    // read vm::onTextChanged
                    vmOnTextChanged = (((mOnTextChanged == null) ? (mOnTextChanged = new OnTextChangedImpl()) : mOnTextChanged).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the on-text-changed slot is filled; the before and after callbacks and the
            // inverse listener are passed as null.
            TextViewBindingAdapter.setTextWatcher(this.editSearch, (TextViewBindingAdapter.BeforeTextChanged) null, vmOnTextChanged,
                    (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
    }

    public static class OnTextChangedImpl implements android.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.v6.ui.home.tab3.InBoxVm value;
        /**
         * Returns null for a null model, so a caller never gets a listener whose onTextChanged
         * would dereference a null target.
         */
        public OnTextChangedImpl setValue(com.v6.ui.home.tab3.InBoxVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
            this.value.onTextChanged(s, start, before, count);
        }
    }
}
