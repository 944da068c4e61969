/*
 * Connects a SponsorsDetailVM to the page's IRecyclerView in both directions. executeBindings
 * reads the vm's sponsor list field and refresh flag, registers them as watched fields 0 and 1,
 * hands the list to SponsorsDetailFragment.notifySponsorsDetailAdapter and passes the flag to
 * setRefreshing. The recycler gets mCallback29 as its refresh listener, and
 * _internalCallbackOnRefresh calls vm.refreshSponsors when a vm is set. Dirty bits are 0x1 list,
 * 0x2 refresh flag, 0x4 vm replaced and 0x8 full rebind; each output is updated only when one of
 * its bits is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM;

public class SponsorsDetailPageBindingImpl extends SponsorsDetailPageBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback29;

    public SponsorsDetailPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, and bindings[0] is the root, which is the recycler itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SponsorsDetailPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable fields watched, matching the local field ids 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[0]
            );
        this.sponsorsRecycler.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback29 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone forces every section, because both masks 0xd and 0xe include it, as
                // does the 0x8 check for the listener.
                mDirtyFlags = 0x8L;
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
        if (30 == variableId) {
            setVm((SponsorsDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SponsorsDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new vm makes the next pass re-read and
            // re-register both of its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 and 1 match the updateRegistration slots used in executeBindings
                // for the list and the refresh flag.
                return onChangeVmMSponsorsObs((android.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>>) object, fieldId);
            case 1 :
                return onChangeVmIsRefresh((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSponsorsObs(android.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> VmMSponsorsObs, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true; any other id returns false and
        // sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefresh(android.databinding.ObservableField<java.lang.Boolean> VmIsRefresh, int fieldId) {
        // Same rule for the refresh flag, which sets bit 0x2 instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsRefreshGet = null;
        com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM vm = mVm;
        boolean androidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet = false;
        android.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> vmMSponsorsObs = null;
        java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity> vmMSponsorsObsGet = null;
        android.databinding.ObservableField<java.lang.Boolean> vmIsRefresh = null;

        // 0xf covers all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8: the list changed, the vm was replaced or everything is
            // rebound. A change of only the refresh flag (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read Vm.mSponsorsObs
                        vmMSponsorsObs = vm.getMSponsorsObs();
                    }
                    // Called even when the field is null, so slot 0 always follows whatever the
                    // current vm returns.
                    updateRegistration(0, vmMSponsorsObs);


                    if (vmMSponsorsObs != null) {
                        // read Vm.mSponsorsObs.get()
                        vmMSponsorsObsGet = vmMSponsorsObs.get();
                    }
            }
            // 0xe is 0x2, 0x4 and 0x8: the refresh flag changed, the vm was replaced or everything
            // is rebound.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read Vm.isRefresh
                        vmIsRefresh = vm.isRefresh();
                    }
                    updateRegistration(1, vmIsRefresh);


                    if (vmIsRefresh != null) {
                        // read Vm.isRefresh.get()
                        vmIsRefreshGet = vmIsRefresh.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // read Vm.isRefresh.get() ?? false
            androidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet = android.databinding.ViewDataBinding.safeUnbox(vmIsRefreshGet);

            this.sponsorsRecycler.setRefreshing(androidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // vmMSponsorsObsGet is null when the vm, its field or the field's value is null, and
            // is passed on as it is.
            com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailFragment.notifySponsorsDetailAdapter(this.sponsorsRecycler, vmMSponsorsObsGet);
        }
        // Only a pass with 0x8, from the constructor's invalidateAll or a later one, sets the
        // refresh listener.
        if ((dirtyFlags & 0x8L) != 0) {

            this.sponsorsRecycler.setOnRefreshListener(mCallback29);
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM vm = mVm;



        // mVm is read when the refresh fires, not when the listener was attached, so a refresh
        // after setVm(null) does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.refreshSponsors();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mSponsorsObs
        flag 1 (0x2L): vm.isRefresh
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
