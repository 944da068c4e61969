/*
 * Keeps the share-to-members screen in step with its view model. setVm and the model's observable
 * fields set bits in mDirtyFlags, and requestRebind schedules executeBindings. That pass rereads
 * only the fields whose bits (or the vm or full-rebind bits) are set, re-registers change
 * listeners on them, and pushes the values into the recycler view, the submit button and the
 * included header. Refresh, load-more and click events come back through three listener objects to
 * the _internalCallback methods, which forward to the current model when one is set. Invalidation,
 * pending checks, lifecycle owner and execution all cascade to the nested header binding.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.news.share.MemberShareActivity;
import com.cyrozo.ixrodex.R;

public class Share2MembersBindingImpl extends Share2MembersBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener, com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The root (slot 0) includes the attendees header into slot 3. div_submit takes slot 4 and
        // the tagged recycler view and submit button fill slots 1 and 2, which gives the 5 slots
        // mapped below.
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_attendees_header"},
            new int[] {3},
            new int[] { com.cyrozo.ixrodex.R.layout.v6_include_attendees_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.div_submit, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback2;
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public Share2MembersBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Share2MembersBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots: 0 attendeesItem, 1 loadMoreStatus, 2 dataLoading and 3 the
        // included header, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[4]
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) bindings[3]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[2]
            );
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        mCallback1 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        mCallback3 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags bits are 0x1 attendeesItem, 0x2 loadMoreStatus, 0x4 dataLoading, 0x8 header
        // changed, 0x10 vm replaced and 0x20 full rebind. Setting only 0x20 still redraws
        // everything, because every mask in executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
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
        // Even when this binding has no dirty bits, it still reports pending work while the header
        // has unapplied changes.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 30 is routed to setVm; any other id leaves the binding untouched and returns false.
        if (30 == variableId) {
            setVm((com.v6.ui.news.share.MemberShareVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.news.share.MemberShareVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only the vm bit is set, yet executeBindings rereads all three model fields because
            // each of their masks includes 0x10.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the header observes with the same owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only whole-object changes (BR._all, the id ObservableField and ObservableBoolean report
        // on set) mark the field dirty; returning true makes the base class request a rebind, and
        // any other id returns false.
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataLoading(android.databinding.ObservableBoolean VmDataLoading, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding include, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    // This bit has no mask of its own in executeBindings, so a header change alone
                    // leads only to the executeBindingsOn call at the end.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass uses one model even if setVm runs meanwhile.
        com.v6.ui.news.share.MemberShareVM vm = mVm;
        android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> vmAttendeesItem = null;
        java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo> vmAttendeesItemGet = null;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        android.databinding.ObservableBoolean vmDataLoading = null;
        boolean vmDataLoadingGet = false;

        // 0x37 covers the three field bits plus the vm and full-rebind bits, so the header bit 0x8
        // alone skips every read. Example: setVm sets 0x10; 0x10 & 0x37 is nonzero and each inner
        // mask (0x31, 0x32, 0x34) also matches, so every field is reread.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.attendeesItem
                        vmAttendeesItem = vm.attendeesItem;
                    }
                    // Called even when the field is null, which drops the listener on any previous
                    // model's field so an old model stops triggering rebinds.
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
        // A null vm or field leaves the value null, and that null is still passed to
        // bindShareToMembers and setLoadMoreState.
        if ((dirtyFlags & 0x31L) != 0) {

            MemberShareActivity.bindShareToMembers(this.iRecyclerView, vmAttendeesItemGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Wiring that only a full rebind (0x20) applies: the listeners never change, and the
        // header toggle is always hidden.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(this.mCallback1);
            this.iRecyclerView.setOnRefreshListener(this.mCallback2);
            this.include.setIsHideToggle(true);
            this.submit.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // With no vm or no field, refreshing is set to false.
            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Passes the same model object to the header, whether it is null or not, then runs the
            // header's pending bindings right after.
            this.include.setVm(vm);
        }
        executeBindingsOn(include);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.v6.ui.news.share.MemberShareVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The null check and the call both use the local copy of mVm, so they see the same object;
        // with no model the refresh event is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRefreshAttendeeList();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.v6.ui.news.share.MemberShareVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Load-more is dropped in the same way while no model is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.OnLoadMoreAttendeeList();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.v6.ui.news.share.MemberShareVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Submit clicks are ignored while no model is set; the clicked view and the source id are
        // unused.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.newsShareNotification();
        }
    }
}
