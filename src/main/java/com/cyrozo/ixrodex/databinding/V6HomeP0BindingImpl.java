/*
 * Binds a NewListVM to a FrameLayout that holds an IRecyclerView, a floating button and an
 * included banner binding. Five vm fields, the current sticky NewsItem and the include are
 * observed as local fields 0–6. Each change, setVm and invalidateAll set a bit in mDirtyFlags.
 * executeBindings takes those bits, reads the fields and calls only the setters whose mask
 * overlaps them, then runs the banner binding's own pass. Load-more and refresh gestures reach the
 * vm through mCallback11 and mCallback12.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewListVM;

public class V6HomeP0BindingImpl extends V6HomeP0Binding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots; the root in slot 0 contains one included layout, v6_layout_banner,
        // whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"v6_layout_banner"},
            new int[] {2},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_layout_banner});
        sViewsWithIds = new android.util.SparseIntArray();
        // The button has no bound attributes, so it is found by id and given slot 3.
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.send_to_community, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private long mDirtyFlags = -1L;

    public V6HomeP0BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 the root FrameLayout, 1 the IRecyclerView, 2 the banner binding, 3 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6HomeP0BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, ids 0–6, as handled in onFieldChange.
        super(bindingComponent, root, 7
            , (com.cyrozo.ixrodex.databinding.V6LayoutBannerBinding) bindings[2]
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            , (android.support.design.widget.FloatingActionButton) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recylerView.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are stored in the two callbacks, but each dispatches to its own method and
        // neither checks sourceId.
        mCallback11 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        mCallback12 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 newsList, 0x2 loadMoreStatus, 0x4 the sticky NewsItem, 0x8
                // loadMoreEnabled, 0x10 newDataLoading, 0x20 include, 0x40 stickyContents field,
                // 0x80 vm, 0x100 full invalidate; 0x100 is in every mask, so assigning it alone
                // rebinds everything.
                mDirtyFlags = 0x100L;
        }
        // The banner binding keeps its own dirty state, so it has to be invalidated separately.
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
        // Pending work in the banner counts too, since executeBindings runs it.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 matches the id setVm passes to notifyPropertyChanged; any other id returns false.
        if (30 == variableId) {
            setVm((NewListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable NewListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x80 is in every mask but the 0x100-only one, so swapping the vm re-reads every
            // field but leaves the two fixed listeners in place.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the banner binding observes with the same lifecycle owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration indexes in executeBindings, except id 5, which is the
        // banner binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewsList((android.databinding.ObservableField<java.util.List<com.v6.data.response.NewsItem>>) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmStickyContentsGet((com.v6.data.response.NewsItem) object, fieldId);
            case 3 :
                return onChangeVmLoadMoreEnabled((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmNewDataLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeInclude((com.cyrozo.ixrodex.databinding.V6LayoutBannerBinding) object, fieldId);
            case 6 :
                return onChangeVmStickyContents((android.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewsList(android.databinding.ObservableField<java.util.List<com.v6.data.response.NewsItem>> VmNewsList, int fieldId) {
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
    private boolean onChangeVmStickyContentsGet(NewsItem VmStickyContentsGet, int fieldId) {
        // Fires when the sticky NewsItem itself changes; the field pointing at a different item is
        // tracked by 0x40 instead.
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreEnabled(android.databinding.ObservableField<java.lang.Boolean> VmLoadMoreEnabled, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewDataLoading(android.databinding.ObservableBoolean VmNewDataLoading, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.cyrozo.ixrodex.databinding.V6LayoutBannerBinding Include, int fieldId) {
        // 0x20 appears in no mask of executeBindings; the banner is refreshed by executeBindingsOn
        // at the end in any case.
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStickyContents(android.databinding.ObservableField<com.v6.data.response.NewsItem> VmStickyContents, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock, so changes made while binding raise bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewListVM Vm = mVm;
        java.util.List<com.v6.data.response.NewsItem> vmNewsListGet = null;
        com.v6.data.response.NewsItem vmStickyContentsGet = null;
        boolean vmLoadMoreEnabledGet = false;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        boolean vmNewDataLoadingGet = false;
        android.databinding.ObservableField<java.lang.Boolean> VmLoadMoreEnabled = null;
        android.databinding.ObservableField<com.v6.data.response.NewsItem> VmStickyContents = null;
        android.databinding.ObservableBoolean VmNewDataLoading = null;
        android.databinding.ObservableField<java.util.List<com.v6.data.response.NewsItem>> VmNewsList = null;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus = null;

        // 0x1df is every bit except 0x20, so a change inside the banner alone reads nothing here.
        if ((dirtyFlags & 0x1dfL) != 0) {



                if (Vm != null) {
                    // read Vm.newsList
                    VmNewsList = Vm.newsList;
                    // read Vm.loadMoreStatus
                    VmLoadMoreStatus = Vm.loadMoreStatus;
                    // read Vm.stickyContents
                    VmStickyContents = Vm.stickyContents;
                    // read Vm.loadMoreEnabled
                    VmLoadMoreEnabled = Vm.loadMoreEnabled;
                    // read Vm.newDataLoading
                    VmNewDataLoading = Vm.newDataLoading;
                }
                // Index 2 is missing here because it tracks the item taken out of stickyContents,
                // which is registered only after that value is read.
                updateRegistration(0, VmNewsList);
                updateRegistration(1, VmLoadMoreStatus);
                updateRegistration(3, VmLoadMoreEnabled);
                updateRegistration(4, VmNewDataLoading);
                updateRegistration(6, VmStickyContents);


                if (VmNewsList != null) {
                    // read Vm.newsList.get()
                    vmNewsListGet = VmNewsList.get();
                }
                if (VmLoadMoreStatus != null) {
                    // read Vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = VmLoadMoreStatus.get();
                }
                if (VmStickyContents != null) {
                    // read Vm.stickyContents.get()
                    vmStickyContentsGet = VmStickyContents.get();
                }
        }
        // Read only when loadMoreEnabled, the vm or everything changed (0x8 | 0x80 | 0x100);
        // safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x188L) != 0) {
                if (VmLoadMoreEnabled != null) {
                    // read Vm.loadMoreEnabled.get()
                    vmLoadMoreEnabledGet = ViewDataBinding.safeUnbox(VmLoadMoreEnabled.get());
                }
        }
        // 0x190 is newDataLoading, vm and full; setRefreshing uses the same mask, so its false
        // default is never pushed without a read first.
        if ((dirtyFlags & 0x190L) != 0) {
                if (VmNewDataLoading != null) {
                    // read Vm.newDataLoading.get()
                    vmNewDataLoadingGet = VmNewDataLoading.get();
                }
        }
        // 0x1c4 = item 0x4 + field 0x40 + vm 0x80 + full 0x100; with no sticky item the null
        // registration drops the listener on the old item.
        if ((dirtyFlags & 0x1c4L) != 0) {
                // observe the sticky item itself as well as the field holding it
                updateRegistration(2, vmStickyContentsGet);
        }
        if ((dirtyFlags & 0x1c4L) != 0) {

                // Example: a property change on the current sticky item sets 0x4, which passes
                // 0x1df and 0x1c4 but misses 0x181, 0x188, 0x182 and 0x190, so only the banner is
                // reset.
                this.include.setBanner(vmStickyContentsGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Static helper in com.v6.ui.DataBinder, run for newsList (0x1), vm or full changes;
            // it may receive a null list.
            com.v6.ui.DataBinder.bindNews(this.recylerView, vmNewsListGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.recylerView.setLoadMoreEnabled(vmLoadMoreEnabledGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.recylerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Both callbacks are fixed objects that read mVm on each call, so they are attached only
        // on a full invalidate.
        if ((dirtyFlags & 0x100L) != 0) {

            this.recylerView.setOnLoadMoreListener(mCallback11);
            this.recylerView.setOnRefreshListener(mCallback12);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.recylerView.setRefreshing(vmNewDataLoadingGet);
        }
        // Runs last so the banner's pass sees the item just given to setBanner.
        executeBindingsOn(include);
    }
    // callback impls
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback11;
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback12;
    // callback functions
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        NewListVM Vm = mVm;



        // mVm is read once; with a null vm the load-more gesture does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {



            Vm.onLoadMoreList();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // Vm != null
        boolean VmJavaLangObjectNull = false;
        // Vm
        NewListVM Vm = mVm;



        // Same single read of mVm; with a null vm the refresh gesture does nothing.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {



            Vm.onRefreshNewsList();
        }
    }
}
