/*
 * Binds a vertical container, holding a refreshable load-more recycler view and an included
 * attendees header, to an AttendeeListVm. Setting the vm, or a change in one of its three
 * observables (attendee list, load-more status, loading flag), sets bits in mDirtyFlags under the
 * object lock and schedules a rebind. executeBindings then takes a snapshot of the bits, clears
 * them, and pushes only the affected values into the recycler. Load-more and refresh gestures come
 * back through the two callback listeners, which call the current vm. The included header shares
 * the lifecycle owner, invalidation and pending state, and receives the same vm object.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements both callback listener interfaces so the two listener objects built in the
 * constructor route gestures back into this binding's _internalCallback methods.
 */
public class V6HomePartnerBindingImpl extends V6HomePartnerBinding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root container, holds one include: the header layout, whose binding lands at
        // bindings index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_attendees_header"},
            new int[] {2},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_include_attendees_header});
        // No view is looked up by id alone; every bound view comes from the bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback23;
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback24;

    public V6HomePartnerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of 3: the root container at 0, the
        // recycler at 1 and the header binding at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6HomePartnerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: three vm observables plus the include binding,
        // matching the ids handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) bindings[2]
            );
        // Clearing the tags removes the markers used to find bound views during mapping.
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        mCallback24 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        // Marks everything dirty so the first executeBindings wires the listeners and reads all vm
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and every mask in executeBindings includes it, so
                // all blocks run; it replaces the all-ones initial value rather than being OR-ed
                // into it.
                mDirtyFlags = 0x20L;
        }
        // The header is invalidated too, because its state is not covered by this object's flags.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is owed; the header's own pending state is checked
            // afterwards, outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30, the same id setVm announces through notifyPropertyChanged, is
        // accepted; any other id returns false to tell the caller the variable is not part of this
        // layout.
        if (30 == variableId) {
            setVm((com.v6.ui.home.tab2.AttendeeListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.tab2.AttendeeListVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 forces every vm-dependent block in executeBindings to re-read the new vm's
            // observables and to move the registrations onto them.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included header observes with the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 list, 1 load-more status, 2
        // loading) or 3 for the include; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAttendeesItem((android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>>) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmDataLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInclude((com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAttendeesItem(android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> VmAttendeesItem, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports on set, marks the list
        // dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataLoading(android.databinding.ObservableBoolean VmDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives
        // mid-binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo> vmAttendeesItemGet = null;
        com.v6.ui.home.tab2.AttendeeListVm vm = mVm;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        boolean vmDataLoadingGet = false;
        android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> vmAttendeesItem = null;
        android.databinding.ObservableBoolean vmDataLoading = null;

        // 0x37 covers the list, status, loading, vm and full-refresh bits, so a change to the
        // include alone (0x8) reads nothing here.
        if ((dirtyFlags & 0x37L) != 0) {


            // Example: a new attendee list sets 0x1, so only this block (0x31) and the binAttendee
            // call run; a new vm (0x10) runs all three blocks.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.attendeesItem
                        vmAttendeesItem = vm.attendeesItem;
                    }
                    // Called even when vmAttendeesItem is null, so the observer on a previous vm's
                    // field is dropped when the vm changes.
                    updateRegistration(0, vmAttendeesItem);


                    if (vmAttendeesItem != null) {
                        // read vm.attendeesItem.get()
                        vmAttendeesItemGet = vmAttendeesItem.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.loadMoreStatus
                        vmLoadMoreStatus = vm.loadMoreStatus;
                    }
                    updateRegistration(1, vmLoadMoreStatus);


                    if (vmLoadMoreStatus != null) {
                        // read vm.loadMoreStatus.get()
                        vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.dataLoading
                        vmDataLoading = vm.dataLoading;
                    }
                    updateRegistration(2, vmDataLoading);


                    if (vmDataLoading != null) {
                        // read vm.dataLoading.get()
                        vmDataLoadingGet = vmDataLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // A null list is passed on when the vm or its field is null.
            com.v6.ui.DataBinder.binAttendee(this.iRecyclerView, vmAttendeesItemGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Listeners are attached only on a full refresh, because the two callback objects are
        // fixed at construction.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(mCallback23);
            this.iRecyclerView.setOnRefreshListener(mCallback24);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Defaults to false when the vm or dataLoading is null.
            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The header gets the vm only when the vm itself changes or on a full refresh.
            this.include.setVm(vm);
        }
        // Runs the header's pending bindings in the same pass.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        com.v6.ui.home.tab2.AttendeeListVm vm = mVm;
        boolean vmOnLoadMoreAttendeeListJavaLangObjectNull = false;

        // A null vm makes the load-more gesture do nothing.
        vmOnLoadMoreAttendeeListJavaLangObjectNull = (vm) != (null);
        if (vmOnLoadMoreAttendeeListJavaLangObjectNull) {

            vm.OnLoadMoreAttendeeList();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        com.v6.ui.home.tab2.AttendeeListVm vm = mVm;
        boolean vmOnLoadMoreAttendeeListJavaLangObjectNull = false;

        // As with load-more, a null vm makes the refresh gesture do nothing.
        vmOnLoadMoreAttendeeListJavaLangObjectNull = (vm) != (null);
        if (vmOnLoadMoreAttendeeListJavaLangObjectNull) {

            vm.onRefreshAttendeeList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.attendeesItem
        flag 1 (0x2L): vm.loadMoreStatus
        flag 2 (0x4L): vm.dataLoading
        flag 3 (0x8L): include
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
