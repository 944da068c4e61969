/*
 * Binds a followers list page: a root LinearLayout holding an IRecyclerView and an included
 * attendees header, driven by a FollowersListVm. Setting the vm, or a change in one of its three
 * observables (load-more status, followers list, loading flag), ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits and pushes only the
 * affected values onto the views. Load-more and pull-to-refresh gestures on the list come back
 * through the two _internalCallback methods, which forward them to the current vm. The included
 * header binding is invalidated, queried and executed together with this one.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FollowersPageBindingImpl extends FollowersPageBinding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has three bound slots: root, list and header. Slot 0, the root, contains the
        // include, and the include's binding lands in slot 2.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_attendees_header"},
            new int[] {2},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_include_attendees_header});
        // No view is looked up by id here; every bound view is located through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback27;
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback28;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowersPageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FollowersPageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange;
        // bindings[1] is the list and bindings[2] is the included header binding.
        super(bindingComponent, root, 4
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) bindings[2]
            );
        // The tags that mapBindings used to locate these views are cleared once the views are held
        // in fields.
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        mCallback28 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        // Schedules the first full bind. The listener fields above must already be assigned,
        // because the 0x20 pass in executeBindings installs them on the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings includes it,
                // so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        // The header binding keeps its own flags, so it has to be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, even when this binding's own flags are
        // clear.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is the only variable this layout accepts; any other id returns false and nothing
        // is stored.
        if (30 == variableId) {
            setVm((com.cyrozo.ixrodex.temp.followers.FollowersListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrozo.ixrodex.temp.followers.FollowersListVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks only the vm bit. In executeBindings this reruns every vm-dependent block
            // (masks 0x31, 0x32, 0x34, 0x30) but not the one-time listener block under 0x20.
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding are told about variable 30 before the rebind is scheduled.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number that executeBindings gave each observable in
        // updateRegistration; the handler returns whether the change marked anything dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 1 :
                return onChangeVmFollowersItem((android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>>) object, fieldId);
            case 2 :
                return onChangeVmDataLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInclude((com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        // Only fieldId 0, a change of the whole field, sets the load-more bit; any other id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmFollowersItem(android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> VmFollowersItem, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change arriving while views are
        // updated sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The vm is read once, so every view in this pass sees the same instance.
        com.cyrozo.ixrodex.temp.followers.FollowersListVm vm = mVm;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> vmFollowersItem = null;
        java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo> vmFollowersItemGet = null;
        android.databinding.ObservableBoolean vmDataLoading = null;
        boolean vmDataLoadingGet = false;

        // 0x37 covers every vm-related bit plus 0x20, which is all bits but the header bit 0x8.
        // When none of them is set, no observable is read and the locals keep their null or false
        // defaults.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.loadMoreStatus
                    vmLoadMoreStatus = vm.loadMoreStatus;
                }
                // Re-points slot 0 at the current vm's observable, so its later changes come back
                // as onFieldChange case 0. With a null vm the slot is registered with null.
                updateRegistration(0, vmLoadMoreStatus);
                if (vmLoadMoreStatus != null) {
                    // read vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (vm != null) {
                    // read vm.followersItem
                    vmFollowersItem = vm.followersItem;
                }
                updateRegistration(1, vmFollowersItem);
                if (vmFollowersItem != null) {
                    // read vm.followersItem.get()
                    vmFollowersItemGet = vmFollowersItem.get();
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
        if ((dirtyFlags & 0x32L) != 0) {
            // Example: a change in the followers list alone gives dirtyFlags 0x2. Only the 0x32
            // checks match, so only this adapter call runs, and the refresh and load-more states
            // are left untouched.
            com.cyrozo.ixrodex.temp.followers.FollowersActivity.bindFollowersList(this.iRecyclerView, vmFollowersItemGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // This block runs only on a full rebind. The listeners and the header's hide-toggle flag
        // are constant, so they are set once rather than on every vm change.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iRecyclerView.setOnLoadMoreListener(mCallback27);
            this.iRecyclerView.setOnRefreshListener(mCallback28);
            this.include.setIsHideToggle(true);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // With a null vm or a null dataLoading field, the list is told that refreshing is
            // false.
            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        // Both a new vm (0x10) and a full rebind (0x20) pass the vm down to the header.
        if ((dirtyFlags & 0x30L) != 0) {
            this.include.setVm(vm);
        }
        // Runs the header's own pending bindings after its vm has been set above.
        executeBindingsOn(include);
    }
    // callback impls
    // callback impl: OnLoadMoreAttendeeList
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.cyrozo.ixrodex.temp.followers.FollowersListVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Works on a local copy of mVm; when no vm is set, the load-more gesture is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.OnLoadMoreAttendeeList();
        }
    }
    // callback impl: onRefreshAttendeeList
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.cyrozo.ixrodex.temp.followers.FollowersListVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // As with load-more, a refresh is forwarded only when a vm is present.
        if (vmJavaLangObjectNull) {


            vm.onRefreshAttendeeList();
        }
    }
}
