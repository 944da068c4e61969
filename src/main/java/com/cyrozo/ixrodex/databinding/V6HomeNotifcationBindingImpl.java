/*
 * Binds a NotificationVm to a layout that holds a radio group of three tabs and an IRecyclerView.
 * The vm's three observable fields are watched as local fields 0–2. Their change handlers and
 * setVm each OR one bit into mDirtyFlags, and executeBindings later takes those bits, reads the
 * current values and pushes only the affected ones into the views. Pull-to-refresh reaches the vm
 * through mCallback19 and _internalCallbackOnRefresh. Radio-group checks reach it through a cached
 * OnCheckedChangeListenerImpl that forwards to the current vm.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6HomeNotifcationBindingImpl extends V6HomeNotifcationBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    /**
     * No layouts are included, so no include table is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id, and each id is mapped to the slot it fills in the bindings
        // array, so the three tabs land in slots 3, 4 and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_notify, 3);
        sViewsWithIds.put(R.id.tab_surveys, 4);
        sViewsWithIds.put(R.id.tab_polls, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnCheckedChangeListenerImpl mVmOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener;
    /**
     * Bit map: 0x1 loadMoreStatus, 0x2 dataLoading, 0x4 obfNotifiAdapter, 0x8 vm replaced, 0x10
     * full invalidate. The starting -1 marks everything dirty until the constructor's
     * invalidateAll narrows it to 0x10, which every mask in executeBindings contains.
     */
    private long mDirtyFlags = -1L;

    public V6HomeNotifcationBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: 0 the root LinearLayout, 1 the RadioGroup, 2 the
        // IRecyclerView, and 3–5 the tab buttons listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6HomeNotifcationBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observable local fields, ids 0–2, matching the switch in onFieldChange
        // and the updateRegistration calls; the radio buttons are handed over in slot order 3, 5,
        // 4.
        super(bindingComponent, root, 3
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // Source id 1 is stored in the callback, but _internalCallbackOnRefresh never checks it.
        mCallback19 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        // Schedules the first executeBindings so every view gets its starting value and the
        // refresh listener is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed because 0x10 alone already selects every branch of
                // executeBindings, so other pending bits would add nothing.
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
        boolean variableSet = true;
        // 30 is the id setVm reports through notifyPropertyChanged; any other id returns false so
        // the caller knows this layout has no such variable.
        if (30 == variableId) {
            setVm((com.v6.ui.home.tab4.NotificationVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.tab4.NotificationVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in every mask except the 0x10-only one, so a new vm re-reads all fields and
            // rebuilds the checked-change listener but does not reattach the refresh callback,
            // which reads mVm when it fires anyway.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings: 0
        // loadMoreStatus, 1 dataLoading, 2 obfNotifiAdapter.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 1 :
                return onChangeVmDataLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmObfNotifiAdapter((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other fieldId returns
        // false and causes no rebind.
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataLoading(android.databinding.ObservableBoolean VmDataLoading, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmObfNotifiAdapter(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> VmObfNotifiAdapter, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while views are
            // being set raises a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.ui.home.tab4.NotificationVm Vm = mVm;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus = null;
        OnCheckedChangeListenerImpl vmOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = null;
        android.support.v7.widget.RecyclerView.Adapter vmObfNotifiAdapterGet = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> VmObfNotifiAdapter = null;
        boolean vmDataLoadingGet = false;
        android.databinding.ObservableBoolean VmDataLoading = null;

        // 0x1f covers every bit, so any pending change re-reads all three fields.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (Vm != null) {
                    // read Vm.loadMoreStatus
                    VmLoadMoreStatus = Vm.loadMoreStatus;
                    // read Vm.dataLoading
                    VmDataLoading = Vm.dataLoading;
                    // read Vm.obfNotifiAdapter
                    VmObfNotifiAdapter = Vm.obfNotifiAdapter;
                }
                // With a null vm these calls pass null, which drops the listeners on the fields
                // observed before.
                updateRegistration(0, VmLoadMoreStatus);
                updateRegistration(1, VmDataLoading);
                updateRegistration(2, VmObfNotifiAdapter);


                if (VmLoadMoreStatus != null) {
                    // read Vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = VmLoadMoreStatus.get();
                }
                if (VmDataLoading != null) {
                    // read Vm.dataLoading.get()
                    vmDataLoadingGet = VmDataLoading.get();
                }
                if (VmObfNotifiAdapter != null) {
                    // read Vm.obfNotifiAdapter.get()
                    vmObfNotifiAdapterGet = VmObfNotifiAdapter.get();
                }
        }
        // With a null vm the local listener stays null and is set on the toggle, removing any
        // earlier listener.
        if ((dirtyFlags & 0x18L) != 0) {
                // The listener object is created once and reused; setValue only swaps the vm it
                // forwards to.
                if (Vm != null) {
                    // read (Vm::onCheckedChanged)::value
                    vmOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = (((mVmOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mVmOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mVmOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(Vm));
                }
        }
        // Each mask lists the bits a setter depends on, e.g. 0x1c = adapter 0x4 + vm 0x8 + full
        // 0x10, so a change to dataLoading (0x2) alone skips setIAdapter.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.iRecyclerView.setIAdapter(vmObfNotifiAdapterGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // The refresh callback is a fixed object, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iRecyclerView.setOnRefreshListener(mCallback19);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.toggle.setOnCheckedChangeListener(vmOnCheckedChangedAndroidWidgetRadioGroupOnCheckedChangeListener);
        }
    }
    // callback impls
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback19;
    // callback functions
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        com.v6.ui.home.tab4.NotificationVm Vm = mVm;



        // mVm is read once into a local so the null check and the call use the same vm even if
        // setVm runs in between.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {



            Vm.onRefreshList();
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.v6.ui.home.tab4.NotificationVm value;
        public OnCheckedChangeListenerImpl setValue(com.v6.ui.home.tab4.NotificationVm value) {
            this.value = value;
            // Returning null for a null vm lets executeBindings clear the toggle's listener
            // instead of attaching one with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onCheckedChanged(arg0, arg1); 
        }
    }
}
