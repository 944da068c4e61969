/*
 * Keeps the v6_page_search_result views in step with a SearchVM. The header shows the result count
 * and is hidden when hideHeader is true. The list gets the news items, the refresh flag, the
 * load-more state and the load-more enabled flag. The model's five observable fields sit in slots
 * 0 to 4, and a change sets that slot's bit in mDirtyFlags and asks for a rebind. executeBindings
 * then reads and applies only the groups whose masks meet the set bits; bits 0x20 (new model) and
 * 0x40 (full refresh) reach every group. Refresh and load-more gestures on the list come back
 * through the two callback methods into the current model.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.news.search.SearchVM;

public class V6PageSearchResultBindingImpl extends V6PageSearchResultBinding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    /**
     * Both stay null: the layout includes no other binding layouts and names no extra id-only
     * views for mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;
    // listeners
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mLoadMoreCallback;
    /**
     * Both callbacks are made once in the constructor and attached to recylerView only on a full
     * rebind (0x40). Since they look up mVm when fired, swapping the model needs no reattachment.
     */
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mRefreshCallback;

    /**
     * mapBindings fills a three-slot array from the tagged views: slot 0 is the root layout, slot
     * 1 the header text and slot 2 the list.
     */
    public V6PageSearchResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6PageSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots. Here slot 1 is loadMoreStatus and slot 4 is
        // isLoading, an order that differs from V6PageSavedBindingImpl, so bit values cannot be
        // copied between the two.
        super(bindingComponent, root, 5
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recylerView.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mLoadMoreCallback = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        mRefreshCallback = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        // The mDirtyFlags initializer has already set every bit; invalidateAll replaces that with
        // 0x40 and schedules the first pass, which reads every model field and attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * A single bit is enough because 0x40 is part of every mask in executeBindings; any bits
     * pending at the time are overwritten, since the full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the time from construction until the first
        // executeBindings run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 30, the vm property, is accepted, and the cast throws if the object is not a
     * SearchVM. Any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setVm((SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is not read here. Bit 0x20 is in every mask, so the next pass re-reads each field
     * from the new model and moves the field listeners off the old one; until then the views still
     * show the old values.
     */
    @Override
    public void setVm(@Nullable SearchVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration. Slot 4 carries an ObservableBoolean
     * and the other four carry ObservableField instances. A true return makes the base class
     * schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEnd((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmHideHeader((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmNewsRes((android.databinding.ObservableField<com.v6.data.response.NewsRes>) object, fieldId);
            case 4 :
                return onChangeVmIsLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEnd(android.databinding.ObservableField<java.lang.Boolean> VmIsEnd, int fieldId) {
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
    private boolean onChangeVmHideHeader(android.databinding.ObservableField<java.lang.Boolean> VmHideHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewsRes(android.databinding.ObservableField<com.v6.data.response.NewsRes> VmNewsRes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * As with the other fields, only fieldId 0 marks isLoading dirty.
     */
    private boolean onChangeVmIsLoading(android.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTotalResultsResultsFound = null;
        int vmHideHeaderViewVISIBLEViewGONE = 0;
        boolean vmHideHeaderGet = false;
        com.v6.data.response.NewsRes vmNewsResGet = null;
        boolean vmIsLoading = false;
        com.v6.ui.news.search.SearchVM vm = mVm;
        java.util.List<com.v6.data.response.NewsItem> vmNewsResData = null;
        boolean vmIsEndGet = false;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        int vmTotalResults = 0;
        android.databinding.ObservableField<com.v6.data.response.NewsRes> vmNewsRes = null;
        android.databinding.ObservableBoolean vmIsLoadingJavaLangIntegerZero = null;
        boolean recylerViewLoadMoreEnabled = false;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        android.databinding.ObservableField<java.lang.Boolean> vmHideHeader = null;
        android.databinding.ObservableField<java.lang.Boolean> vmIsEnd = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is isEnd (0x1), vm (0x20) and full refresh (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                    if (vm != null) {
                        // read vm.isEnd
                        vmIsEnd = vm.isEnd;
                    }
                    // Registering before reading keeps the listener on the field the current model
                    // holds; a null model registers null, which drops the old listener.
                    updateRegistration(0, vmIsEnd);


                    // A missing field or a null value counts as false, so load-more stays enabled.
                    if (vmIsEnd != null) {
                        // read vm.isEnd.get()
                        vmIsEndGet = ViewDataBinding.safeUnbox(vmIsEnd.get());
                    }


                    // read !vm.isEnd.get()
                    recylerViewLoadMoreEnabled = !vmIsEndGet;
            }

            // 0x62 covers loadMoreStatus (0x2) together with vm and full refresh; a missing field
            // or a null status reaches setLoadMoreState as null.
            if ((dirtyFlags & 0x62L) != 0) {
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
            // A hideHeader value of true gives GONE; false, null or no model gives VISIBLE.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.hideHeader
                        vmHideHeader = vm.hideHeader;
                    }
                    updateRegistration(2, vmHideHeader);


                    if (vmHideHeader != null) {
                        // read vm.hideHeader.get()
                        vmHideHeaderGet = ViewDataBinding.safeUnbox(vmHideHeader.get());
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(vmHideHeaderGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read vm.hideHeader.get() ? View.GONE : View.VISIBLE
                    vmHideHeaderViewVISIBLEViewGONE = ((vmHideHeaderGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Example: a newsRes with total 7 gives "7 Results Found" and passes its data to
            // bindSearch. With no result the header reads "0 Results Found" and bindSearch gets
            // null.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        // read vm.newsRes
                        vmNewsRes = vm.newsRes;
                    }
                    updateRegistration(3, vmNewsRes);


                    if (vmNewsRes != null) {
                        // read vm.newsRes.get()
                        vmNewsResGet = vmNewsRes.get();
                    }


                    if (vmNewsResGet != null) {
                        // read vm.newsRes.get().total
                        vmTotalResults = vmNewsResGet.total;
                        // read vm.newsRes.get().data
                        vmNewsResData = vmNewsResGet.data;
                    }
                    // read ("" + (vm.newsRes.get().total)) + " Results Found"
                    vmTotalResultsResultsFound = ("" + vmTotalResults) + " Results Found";
            }
            // ObservableBoolean.get returns a primitive, so no unboxing is needed; a missing field
            // leaves refreshing false.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoadingJavaLangIntegerZero = vm.isLoading;
                    }
                    updateRegistration(4, vmIsLoadingJavaLangIntegerZero);


                    if (vmIsLoadingJavaLangIntegerZero != null) {
                        // read vm.isLoading.get()
                        vmIsLoading = vmIsLoadingJavaLangIntegerZero.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // View writes use the same masks as the reads above, so a view is touched only when
            // one of its inputs changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmTotalResultsResultsFound);
            com.v6.ui.news.search.ResultListFragment.bindSearch(this.recylerView, vmNewsResData);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setVisibility(vmHideHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.recylerView.setLoadMoreEnabled(recylerViewLoadMoreEnabled);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.recylerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind, not when the model is swapped.
            this.recylerView.setOnLoadMoreListener(this.mLoadMoreCallback);
            this.recylerView.setOnRefreshListener(this.mRefreshCallback);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.recylerView.setRefreshing(vmIsLoading);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // localize variables for thread safety
        // vm
        com.v6.ui.news.search.SearchVM vm = mVm;
        // vm != null
        boolean VmJavaLangObjectNull = false;



        // mVm is read once into a local, so the null check and the call use the same model even if
        // setVm runs meanwhile; with no model the load-more request does nothing.
        VmJavaLangObjectNull = (vm) != (null);
        if (VmJavaLangObjectNull) {




            vm.onLoadMoreList();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean VmJavaLangObjectNull = false;
        // vm
        com.v6.ui.news.search.SearchVM vm = mVm;



        // Refresh follows the same pattern: with no model the request is dropped.
        VmJavaLangObjectNull = (vm) != (null);
        if (VmJavaLangObjectNull) {





            vm.onRefreshList();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isEnd
        flag 1 (0x2L): vm.loadMoreStatus
        flag 2 (0x4L): vm.hideHeader
        flag 3 (0x8L): vm.newsRes
        flag 4 (0x10L): vm.isLoading
        flag 5 (0x20L): vm
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): !vm.hideHeader.get()
        flag 8 (0x100L): vm.hideHeader.get()
    flag mapping end*/
}
