/*
 * Feeds a DigitalResultVM's observable list of DigitalResultVo into
 * DigitalResultActivity.bindDigitalResultAdapter, which receives the layout's IRecyclerView. setVm
 * and changes to the list set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, re-reads vm.mResultVos, registers on it as
 * local field 0 and passes the current list to the adapter binder. The constructor ends with
 * invalidateAll, so one pass runs even before any view model is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.digitalScore.DigitalResultVM;

public class ActivityDigitalResultBindingImpl extends ActivityDigitalResultBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.mResultVos
        flag 1 (0x2L): vm
        flag 2 (0x4L): all
    flag mapping end*/

    public ActivityDigitalResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array: slot 0 is the root LinearLayout and slot 1 the
        // IRecyclerView. With no included layouts and no id table, both are found by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single registration slot 0
        // used for vm.mResultVos.
        super(bindingComponent, root, 1
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            );
        // The lookup has used the binding tags, so they are cleared; setRootTag then ties the root
        // view to this binding.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with the all bit, which the 0x7 mask
                // in executeBindings catches like any other bit.
                mDirtyFlags = 0x4L;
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
        // 30 is the same id that setVm passes to notifyPropertyChanged; any other id returns false
        // and changes nothing.
        if (30 == variableId) {
            setVm((DigitalResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DigitalResultVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only the vm bit; the list bit is set separately, when the ObservableField
            // reports a change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot in which executeBindings registers vm.mResultVos, so
                // every list callback arrives here.
                return onChangeVmMResultVos((android.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalResultVo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMResultVos(android.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalResultVo>> VmMResultVos, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Returning true tells the base class to rebind; any fieldId other than 0
                        // returns false and leaves the flags alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are zeroed inside the lock, a change that arrives while binding
            // runs sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.v6.data.entity.DigitalResultVo> resultVos = null;
        com.v6.ui.digitalScore.DigitalResultVM vm = mVm;
        android.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalResultVo>> vmMResultVos = null;

        // Any of the three bits causes a full re-read; for example, setVm alone leaves 0x2, and
        // 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.mResultVos
                    vmMResultVos = vm.mResultVos;
                }
            // This runs even with null, so a null view model drops the listener on the previously
            // registered ObservableField.
            updateRegistration(0, vmMResultVos);


            if (vmMResultVos != null) {
                    // read vm.mResultVos.get()
                    resultVos = vmMResultVos.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list passed here is null when vm, its field or the held value is null.
            com.v6.ui.digitalScore.DigitalResultActivity.bindDigitalResultAdapter(this.container, resultVos);
        }
    }
}
