/*
 * Binds an inbox view model to a layout with a tips text, a list that supports refresh and
 * load-more, and an included search-bar layout that has its own binding. Four observable fields of
 * the model (load-more status, loading flag, items, tips flag) and the model reference each own a
 * bit in mDirtyFlags; executeBindings reads back only what those bits cover. The included binding
 * keeps its own dirty state, so invalidation, pending checks, lifecycle owner and execution are
 * all forwarded to it. Refresh and load-more events come back through the two callback methods,
 * which call the view model only when one is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6HomeMessageBindingImpl extends V6HomeMessageBinding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for four view slots; the included search layout sits inside root view 0 and its
        // binding goes into slot 3, which becomes mboundView3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_search_message"},
            new int[] {3},
            new int[] {R.layout.v6_include_search_message});
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final com.cyrozo.ixrodex.databinding.V6IncludeSearchMessageBinding mboundView3;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final pellara.widget.CTextView tipsText;
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback1;
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback2;

    public V6HomeMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 root, 1 tips text, 2 list, 3 the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6HomeMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable fields, registration slots 0 to 3 as listed in onFieldChange.
        super(bindingComponent, root, 4
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[2]
            );
        this.iRecyclerView.setTag(null);
        this.mboundView3 = (com.cyrozo.ixrodex.databinding.V6IncludeSearchMessageBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView3);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsText = (pellara.widget.CTextView) bindings[1];
        this.tipsText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        // Source ids 1 and 2 tell the two callbacks apart; both handlers ignore the id.
        mCallback2 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes every mask in executeBindings; the child is invalidated separately
                // because its state is not tracked in mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the included search bar has work left.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 30 is accepted, as the view model; other ids return false.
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
            // 0x10 appears in masks 0x31, 0x32, 0x34, 0x38 and 0x30, so a new model re-reads every
            // field and is passed to the child.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot map: 0 load-more status (bit 0x1), 1 loading flag (0x2), 2 inbox items (0x4), 3
        // tips flag (0x8).
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 1 :
                return onChangeVmDataLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmInboxItems((android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.InboxItem>>) object, fieldId);
            case 3 :
                return onChangeVmNeedTips((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataLoading(android.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmInboxItems(android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.InboxItem>> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNeedTips(android.databinding.ObservableBoolean Vm, int fieldId) {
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
        // Copied and cleared under the lock so a change arriving mid-bind schedules another pass
        // rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.ui.home.tab3.InBoxVm vm = mVm;
        boolean vmDataLoadingGet = false;
        int vmNeedTipsViewVISIBLEViewGONE = 0;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        boolean vmNeedTipsGet = false;
        java.util.List<com.cyrozo.ixrodex.greendao.InboxItem> vmInboxItemsGet = null;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        android.databinding.ObservableBoolean vmDataLoading = null;
        android.databinding.ObservableBoolean vmNeedTips = null;
        android.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.InboxItem>> vmInboxItems = null;

        // 0x3f covers the four field bits plus the model and full-invalidation bits.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if(vm != null) {
                    // read vm.loadMoreStatus
                    vmLoadMoreStatus = vm.loadMoreStatus;
                }
                // Registration is redone even with null so a field from a replaced model stops
                // triggering rebinds.
                updateRegistration(0, vmLoadMoreStatus);

                if (vmLoadMoreStatus != null) {
                    // read vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if(vm != null) {
                    // read vm.dataLoading
                    vmDataLoading = vm.dataLoading;
                }
                updateRegistration(1, vmDataLoading);

                if (vmDataLoading != null) {
                    // read vm.dataLoading.get()
                    vmDataLoadingGet = vmDataLoading.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if(vm != null) {
                    // read vm.inboxItems
                    vmInboxItems = vm.inboxItems;
                }
                updateRegistration(2, vmInboxItems);

                if (vmInboxItems != null) {
                    // read vm.inboxItems.get()
                    vmInboxItemsGet = vmInboxItems.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (vm != null) {
                    // read vm.needTips
                    vmNeedTips = vm.needTips;
                }
                updateRegistration(3, vmNeedTips);

                if (vmNeedTips != null) {
                    // read vm.needTips.get()
                    vmNeedTipsGet = vmNeedTips.get();
                }
                if(vmNeedTipsGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read vm.needTips.get() ? View.GONE : View.VISIBLE
                vmNeedTipsViewVISIBLEViewGONE = ((vmNeedTipsGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // bindInbox receives null when the model or its item list is missing.
            com.v6.ui.DataBinder.bindInbox(this.iRecyclerView, vmInboxItemsGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on full invalidation because they point at fixed
            // callback objects.
            this.iRecyclerView.setOnLoadMoreListener(mCallback1);
            this.iRecyclerView.setOnRefreshListener(mCallback2);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        // Only a new model or full invalidation passes it down; field changes inside the search
        // bar are tracked by the child itself.
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView3.setVm(vm);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.tipsText.setVisibility(vmNeedTipsViewVISIBLEViewGONE);
        }
        // Runs the child's pending bindings in the same pass, after this binding's views are
        // updated.
        executeBindingsOn(mboundView3);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.v6.ui.home.tab3.InBoxVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Reads the model once into a local so the check and the call hit the same object;
        // load-more with no model does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.OnLoadMoreList();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.v6.ui.home.tab3.InBoxVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Same pattern for refresh: nothing happens when no model is set.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRefreshList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
