/*
 * Keeps the v6_page_saved views in step with a SavedVM. The header text shows the saved total and
 * is hidden when isHideHeader is true. The list gets the news items, the refresh flag, the
 * load-more state and the load-more enabled flag. Each observable field of the model is registered
 * in one of slots 0 to 4, and a change sets that slot's bit in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and applies only the groups whose masks meet the set bits; swapping
 * the model (0x20) or a full refresh (0x40) reaches every group. The list's refresh and load-more
 * gestures come back through the two callback methods into the current model.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.news.save.SavedVM;

public class V6PageSavedBindingImpl extends V6PageSavedBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener, com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener {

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
    private final com.v6.widget.recyclerView.OnRefreshListener mRefreshCallback;
    /**
     * Both callbacks are made once in the constructor and attached to recylerView only on a full
     * rebind (0x40). Since they look up mVm when fired, swapping the model needs no reattachment.
     */
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mLoadMoreCallback;

    /**
     * mapBindings fills a three-slot array from the tagged views: slot 0 is the root layout, slot
     * 1 the header text and slot 2 the list.
     */
    public V6PageSavedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6PageSavedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, the ids 0 to 4 shared by updateRegistration and
        // onFieldChange.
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
        mRefreshCallback = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        mLoadMoreCallback = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        // The mDirtyFlags initializer has already run and set every bit; invalidateAll replaces
        // that with 0x40 and schedules the first pass, which reads every model field and attaches
        // the listeners.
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
     * SavedVM. Any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (30 == variableId) {
            setVm((SavedVM) variable);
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
    public void setVm(@Nullable SavedVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration, so slot 3 is mNewsResource and sets
     * bit 0x8. A true return makes the base class schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEnd((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsHideHeader((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmIsLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMNewsResource((android.databinding.ObservableField<com.v6.data.response.NewsRes>) object, fieldId);
            case 4 :
                return onChangeVmMLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, marks isEnd dirty;
     * other ids are ignored.
     */
    private boolean onChangeVmIsEnd(android.databinding.ObservableField<java.lang.Boolean> VmIsEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHideHeader(android.databinding.ObservableField<java.lang.Boolean> VmIsHideHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLoading(android.databinding.ObservableField<java.lang.Boolean> VmIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMNewsResource(android.databinding.ObservableField<com.v6.data.response.NewsRes> VmMNewsResource, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMLoadMoreStatus(android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmMLoadMoreStatus, int fieldId) {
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
        java.lang.String resVmMTotalNewsJavaLangString = null;
        com.v6.data.response.NewsRes vmMNewsResourceGet = null;
        java.util.List<com.v6.data.response.NewsItem> vmMNewsItem = null;
        int vmMTotalNews = 0;
        int vmIsHideHeaderViewVISIBLEViewGONE = 0;
        com.v6.ui.news.save.SavedVM vm = mVm;
        boolean vmIsLoadingGet = false;
        android.databinding.ObservableField<java.lang.Boolean> vmIsHideHeader = null;
        boolean vmIsHideHeaderGet = false;
        boolean vmIsEndGet = false;
        android.databinding.ObservableField<com.v6.data.response.NewsRes> vmMNewsResource = null;
        android.databinding.ObservableField<java.lang.Boolean> vmIsLoading = null;
        android.databinding.ObservableField<java.lang.Boolean> vmIsEnd = null;
        boolean recylerViewLoadMoreEnabled = false;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmMLoadMoreStatusGet = null;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmMLoadMoreStatus = null;

        // Reads from the model happen only when one of bits 0 to 6 is set; the view writes below
        // still check their own masks.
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
                if((dirtyFlags & 0x61L) != 0) {
                    if(vmIsEndGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read !vm.isEnd.get()
                    recylerViewLoadMoreEnabled = !vmIsEndGet;
            }
            // Example: setting mNewsResource to a result with total 12 sets only 0x8. Only this
            // read and its matching view writes run, giving "You've Saved 12 items" and passing
            // the data list to bindSavedList.
            if ((dirtyFlags & 0x68L) != 0) {
                    if (vm != null) {
                        // read vm.mNewsResource
                        vmMNewsResource = vm.mNewsResource;
                    }
                    updateRegistration(3, vmMNewsResource);
                    if (vmMNewsResource != null) {
                        // read vm.mNewsResource.get()
                        vmMNewsResourceGet = vmMNewsResource.get();
                    }

                    // With no result, total stays 0 and the list stays null, so the header reads
                    // "You've Saved 0 items" and bindSavedList gets null.
                    if (vmMNewsResourceGet != null) {
                        // read vm.mNewsResource.get().total
                        vmMTotalNews = vmMNewsResourceGet.total;
                        // read vm.mNewsResource.get().data
                        vmMNewsItem = vmMNewsResourceGet.data;
                    }
                    // read ("You've Saved " + (vm.mNewsResource.get().total)) + " items"
                    resVmMTotalNewsJavaLangString = ("You've Saved " + vmMTotalNews) + " items";
            }

            // An isHideHeader value of true gives GONE; false, null or no model gives VISIBLE.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (vm != null) {
                        // read vm.isHideHeader
                        vmIsHideHeader = vm.isHideHeader;
                    }
                    updateRegistration(1, vmIsHideHeader);


                    if (vmIsHideHeader != null) {
                        // read vm.isHideHeader.get()
                        vmIsHideHeaderGet = ViewDataBinding.safeUnbox(vmIsHideHeader.get());
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(vmIsHideHeaderGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read vm.isHideHeader.get() ? View.GONE : View.VISIBLE
                    vmIsHideHeaderViewVISIBLEViewGONE = ((vmIsHideHeaderGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // A missing field or a null value reads as false, so the list is shown as not
            // refreshing.
            if ((dirtyFlags & 0x64L) != 0) {
                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading;
                    }
                    updateRegistration(2, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet = ViewDataBinding.safeUnbox(vmIsLoading.get());
                    }
            }
            // A missing field or a null status is passed on to setLoadMoreState as null.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (vm != null) {
                        // read vm.mLoadMoreStatus
                        vmMLoadMoreStatus = vm.mLoadMoreStatus;
                    }
                    updateRegistration(4, vmMLoadMoreStatus);


                    if (vmMLoadMoreStatus != null) {
                        // read vm.mLoadMoreStatus.get()
                        vmMLoadMoreStatusGet = vmMLoadMoreStatus.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // View writes use the same masks as the reads above, so a view is touched only when
            // one of its inputs changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, resVmMTotalNewsJavaLangString);
            com.v6.ui.news.save.SavedFragment.bindSavedList(this.recylerView, vmMNewsItem);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView1.setVisibility(vmIsHideHeaderViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.recylerView.setLoadMoreState(vmMLoadMoreStatusGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind, not when the model is swapped.
            this.recylerView.setOnLoadMoreListener(this.mLoadMoreCallback);
            this.recylerView.setOnRefreshListener(this.mRefreshCallback);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.recylerView.setLoadMoreEnabled(recylerViewLoadMoreEnabled);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.recylerView.setRefreshing(vmIsLoadingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // vm
        com.v6.ui.news.save.SavedVM vm = mVm;
        // vm != null
        boolean VmJavaLangObjectNull = false;



        // mVm is read once into a local, so the null check and the call use the same model even if
        // setVm runs meanwhile; with no model the refresh does nothing.
        VmJavaLangObjectNull = (vm) != (null);
        if (VmJavaLangObjectNull) {





            vm.onRefreshList();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean VmJavaLangObjectNull = false;
        // vm
        com.v6.ui.news.save.SavedVM vm = mVm;



        // Load-more follows the same pattern: with no model the request is dropped.
        VmJavaLangObjectNull = (vm) != (null);
        if (VmJavaLangObjectNull) {




            vm.onLoadMoreList();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isEnd
        flag 1 (0x2L): vm.isHideHeader
        flag 2 (0x4L): vm.isLoading
        flag 3 (0x8L): vm.mNewsResource
        flag 4 (0x10L): vm.mLoadMoreStatus
        flag 5 (0x20L): vm
        flag 6 (0x40L): all bindings
        flag 7 (0x80L): !vm.isEnd.get()
        flag 8 (0x100L): vm.isEnd.get()
        flag 9 (0x200L): !vm.isHideHeader.get()
        flag 10 (0x400L): vm.isHideHeader.get()
    flag mapping end*/
}
