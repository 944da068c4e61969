/*
 * Updates the region page views from a bit mask of pending changes. setVm and the two observable
 * callbacks set bits and request a rebind. executeBindings snapshots and clears the mask under the
 * lock, reads vm.preferRes and vm.isLoading, then fills the indicator pager and switches between
 * the loading frame and the content layout. Unlike the preference page, it has no fragment
 * variable and no config-driven view.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6PageSelRegionBindingImpl extends V6PageSelRegionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The button has an id but no expression, so it is located by id into slot 4.
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    @NonNull
    private final pellara.widget.CScrollView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public V6PageSelRegionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 5 gives array slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6PageSelRegionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for preferRes and 1 for isLoading. Slot 3 holds the indicator
        // pager.
        super(bindingComponent, root, 2
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
            , (com.v6.ui.profile.widget.IndicatorViewPager) bindings[3]
            );
        this.indicatorPage.setTag(null);
        this.mboundView0 = (pellara.widget.CScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask tested in executeBindings, so it alone refreshes
                // all bound views.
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
        // Only id 30 is accepted. Other ids return false, and a non-PreferVM value throws
        // ClassCastException.
        boolean variableSet = true;
        // variable id of vm
        if (30 == variableId) {
            setVm((com.v6.ui.profile.PreferVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.profile.PreferVM Vm) {
        // The field is stored before bit 0x4 is set, so the next pass reads this model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmPreferRes((android.databinding.ObservableField<com.v6.data.response.PreferRes>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPreferRes(android.databinding.ObservableField<com.v6.data.response.PreferRes> VmPreferRes, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the field dirty. A true result makes the
        // base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableField<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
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
            // Clearing the mask under the lock lets changes that arrive during the pass queue
            // another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsLoadingGet = null;
        com.v6.ui.profile.PreferVM Vm = mVm;
        int vmIsLoadingViewGONEViewVISIBLE = 0;
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        com.v6.data.response.PreferRes vmPreferResGet = null;
        android.databinding.ObservableField<java.lang.Boolean> vmIsLoading = null;
        boolean vmIsLoadingGetBoolean = false;
        android.databinding.ObservableField<com.v6.data.response.PreferRes> vmPreferRes = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd covers preferRes, vm and full rebind. A null vm unregisters slot 0 and
                // passes null to the pager call.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (Vm != null) {
                            // read Vm.preferRes
                            vmPreferRes = Vm.preferRes;
                        }
                        updateRegistration(0, vmPreferRes);


                        if (vmPreferRes != null) {
                            // read Vm.preferRes.get()
                            vmPreferResGet = vmPreferRes.get();
                        }
                }
                // 0xe covers isLoading, vm and full rebind.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (Vm != null) {
                            // read Vm.isLoading
                            vmIsLoading = Vm.isLoading;
                        }
                        updateRegistration(1, vmIsLoading);


                        // A missing field or value unboxes to false and is treated as not loading.
                        if (vmIsLoading != null) {
                            // read Vm.isLoading.get()
                            vmIsLoadingGet = vmIsLoading.get();
                        }
                        // read safeUnbox(Vm.isLoading.get())
                        vmIsLoadingGetBoolean = android.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGet);
                    if((dirtyFlags & 0xeL) != 0) {
                        if(vmIsLoadingGetBoolean) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read safeUnbox(Vm.isLoading.get()) ? View.VISIBLE : View.GONE
                    vmIsLoadingViewVISIBLEViewGONE = ((vmIsLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(Vm.isLoading.get()) ? View.GONE : View.VISIBLE
                    vmIsLoadingViewGONEViewVISIBLE = ((vmIsLoadingGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // Example: preferRes.set(x) sets only 0x1. 0x1 & 0xd refills the pager, while 0x1 & 0xe is
        // zero, so visibility is left unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            com.v6.ui.profile.PreferBindings.profileRegionViewPager(this.indicatorPage, vmPreferResGet);
        }
        // While loading, the frame is visible and the content layout is gone. Otherwise the
        // reverse holds.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(vmIsLoadingViewGONEViewVISIBLE);
        }
    }
    // 0x1: vm.preferRes, 0x2: vm.isLoading, 0x4: vm, 0x8: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
