/*
 * Passes a DigitalScoreVM's observable list of DigitalQuestionEntity into
 * DigitalScoreActivity.bindDigitalScoreAdapter together with the layout's IRecyclerView. setVm
 * marks the vm bit, and a change to the entity list marks the list bit; both request a rebind.
 * executeBindings swaps the bits out under the lock, follows vm.mEntities, re-registers it as
 * local field 0 and hands over the current list. Because the constructor calls invalidateAll, the
 * binder always receives at least one call.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.digitalScore.DigitalScoreVM;

public class ActivityDigitalScoreBindingImpl extends ActivityDigitalScoreBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): vm.mEntities
        flag 1 (0x2L): vm
        flag 2 (0x4L): all
    flag mapping end*/

    public ActivityDigitalScoreBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots: the root LinearLayout at 0 and the IRecyclerView at 1, located
        // by binding tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalScoreBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field is reserved, and it is used for vm.mEntities.
        super(bindingComponent, root, 1
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            );
        // The tags that the mapping consumed are removed from both views before the root is tagged
        // with this binding.
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites whatever bits were pending; the all bit alone is enough to pass
                // the 0x7 check.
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
        // The id matches the one that setVm notifies; passing a non-DigitalScoreVM object under it
        // throws ClassCastException.
        if (30 == variableId) {
            setVm((DigitalScoreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable DigitalScoreVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the vm bit is set here; notifyPropertyChanged lets observers of this binding
            // see the new vm.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is where executeBindings registers vm.mEntities, so every list callback
                // arrives here.
                return onChangeVmMEntities((android.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalQuestionEntity>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMEntities(android.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalQuestionEntity>> VmMEntities, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Whole-value changes, reported as fieldId 0, mark the entity list dirty
                        // and return true so that the base class schedules a rebind.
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
            // Reading and zeroing the flags in one locked step keeps a concurrent setVm from being
            // cleared without a rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.v6.data.entity.DigitalQuestionEntity> entities = null;
        com.v6.ui.digitalScore.DigitalScoreVM vm = mVm;
        android.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalQuestionEntity>> vmMEntities = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.mEntities
                    vmMEntities = vm.mEntities;
                }
            // A null argument unregisters the old field, so a view model that has been swapped out
            // stops triggering rebinds.
            updateRegistration(0, vmMEntities);


            if (vmMEntities != null) {
                    // read vm.mEntities.get()
                    entities = vmMEntities.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called for every dirty pass; entities is null when vm, mEntities or its value is
            // missing.
            com.v6.ui.digitalScore.DigitalScoreActivity.bindDigitalScoreAdapter(this.container, entities);
        }
    }
}
