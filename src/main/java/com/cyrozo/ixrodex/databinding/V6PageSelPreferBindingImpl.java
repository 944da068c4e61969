/*
 * Updates the preference page views from a bit mask of pending changes. Setters and observable
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the mask under the object lock, then updates only the views whose bits are set. Two
 * observable slots are kept: slot 0 for vm.preferRes and slot 1 for vm.isLoading. Each pass that
 * reads a field registers that slot again, so after the model is replaced the old fields stop
 * triggering rebinds.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6PageSelPreferBindingImpl extends V6PageSelPreferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The button has an id but no bound expression, so mapBindings finds it by id and stores it at
     * slot 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_next, 5);
    }
    @NonNull
    private final pellara.widget.CScrollView mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public V6PageSelPreferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 6 gives array slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6PageSelPreferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the two cases in onFieldChange. Slot 3
        // holds the container and slot 4 the switch.
        super(bindingComponent, root, 2
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[4]
            );
        // These calls clear the tags that were used to locate the views. setRootTag then links
        // this binding to the root view.
        this.container.setTag(null);
        this.mboundView0 = (pellara.widget.CScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.sbNotification.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask instead of OR-ing into it, so the initial all-ones value
                // becomes just 0x10. Every mask tested in executeBindings includes 0x10, so this
                // bit alone selects every branch.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. A value of the wrong type for id 30 or 65 throws
        // ClassCastException.
        boolean variableSet = true;
        // variable ids of vm and fragment
        if (30 == variableId) {
            setVm((com.v6.ui.profile.PreferVM) variable);
        }
        else if (65 == variableId) {
            setFragment((com.v6.ui.profile.SelPreferFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.profile.PreferVM Vm) {
        // The field is written before the bit is set, so a pass that sees 0x4 reads the new model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.v6.ui.profile.SelPreferFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Any other slot is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeVmPreferRes((android.databinding.ObservableField<com.v6.data.response.PreferRes>) object, fieldId);
            case 1 :
                return onChangeVmIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmPreferRes(android.databinding.ObservableField<com.v6.data.response.PreferRes> VmPreferRes, int fieldId) {
        // Only fieldId 0, which ObservableField.set reports for a whole-value change, marks the
        // field dirty. Returning true makes the base class request a rebind.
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
            // Because the mask is cleared under the lock, a change that arrives while views are
            // being updated sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsLoadingViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmIsLoadingGet = null;
        com.v6.ui.profile.PreferVM Vm = mVm;
        boolean vmPreferResGetDataIsSendPreferenceNotification = false;
        com.v6.ui.profile.SelPreferFragment Fragment = mFragment;
        int vmIsLoadingViewGONEViewVISIBLE = 0;
        com.v6.data.response.PreferRes vmPreferResGet = null;
        android.databinding.ObservableField<java.lang.Boolean> vmIsLoading = null;
        boolean vmIsLoadingGetBoolean = false;
        android.support.v4.app.FragmentManager fragmentGetChildFragmentManager = null;
        android.databinding.ObservableField<com.v6.data.response.PreferRes> vmPreferRes = null;

        // 0x1d covers preferRes, vm, fragment and full rebind. The fragment bit is included
        // because the pager call also needs the fragment's manager.
        if ((dirtyFlags & 0x1fL) != 0) {
                if ((dirtyFlags & 0x1dL) != 0) {
                        if (Vm != null) {
                            // read Vm.preferRes
                            vmPreferRes = Vm.preferRes;
                        }
                        // If the vm is null this unregisters slot 0.
                        updateRegistration(0, vmPreferRes);


                        if (vmPreferRes != null) {
                            // read Vm.preferRes.get()
                            vmPreferResGet = vmPreferRes.get();
                        }


                        // 0x15 covers preferRes, vm and full rebind. A null vm, field, value or
                        // data leaves the switch at false, so a model whose preferRes.get() is
                        // null gives an unchecked switch.
                        if (((dirtyFlags & 0x15L) != 0)) {

                                com.v6.data.response.PreferRes.Data vmPreferResGetData = null;
                                if (vmPreferResGet != null) {
                                    // read Vm.preferRes.get().data
                                    vmPreferResGetData = vmPreferResGet.getData();
                                }


                                if (vmPreferResGetData != null) {
                                    // read Vm.preferRes.get().data.sendPreferenceNotification
                                    vmPreferResGetDataIsSendPreferenceNotification = vmPreferResGetData.isSendPreferenceNotification();
                                }
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                        if (Vm != null) {
                            // read Vm.isLoading
                            vmIsLoading = Vm.isLoading;
                        }
                        updateRegistration(1, vmIsLoading);


                        // safeUnbox maps a missing vm, field or value to false, which counts as
                        // not loading.
                        if (vmIsLoading != null) {
                            // read Vm.isLoading.get()
                            vmIsLoadingGet = vmIsLoading.get();
                        }
                        // read safeUnbox(Vm.isLoading.get())
                        vmIsLoadingGetBoolean = android.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGet);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(vmIsLoadingGetBoolean) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read safeUnbox(Vm.isLoading.get()) ? View.VISIBLE : View.GONE
                    vmIsLoadingViewVISIBLEViewGONE = ((vmIsLoadingGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(Vm.isLoading.get()) ? View.GONE : View.VISIBLE
                    vmIsLoadingViewGONEViewVISIBLE = ((vmIsLoadingGetBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
            // A null fragment passes a null FragmentManager to the pager call.
            if ((dirtyFlags & 0x1dL) != 0) {
                    if (Fragment != null) {
                        // read Fragment.getChildFragmentManager()
                        fragmentGetChildFragmentManager = Fragment.getChildFragmentManager();
                    }
            }
            if((dirtyFlags & 0x10L) != 0) {
                if (com.v6.AppConfig.INSTANCE.getIS_HIDE_PREFERENCES_DESCRIPTION()) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


        // Example: isLoading.set(true) sets only 0x2. This pass then hides the container and shows
        // the frame. Because 0x2 & 0x1d and 0x2 & 0x15 are both zero, the pager and switch are
        // left alone.
        if ((dirtyFlags & 0x16L) != 0) {
            this.container.setVisibility(vmIsLoadingViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(vmIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            com.v6.ui.profile.PreferBindings.profilePreferViewPager(this.container, vmPreferResGet, fragmentGetChildFragmentManager);
        }
        // The description's visibility follows AppConfig only on a full rebind, so a later config
        // change shows only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setVisibility((com.v6.AppConfig.INSTANCE.getIS_HIDE_PREFERENCES_DESCRIPTION()) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sbNotification, vmPreferResGetDataIsSendPreferenceNotification);
        }
    }
    // 0x1: vm.preferRes, 0x2: vm.isLoading, 0x4: vm, 0x8: fragment, 0x10: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
