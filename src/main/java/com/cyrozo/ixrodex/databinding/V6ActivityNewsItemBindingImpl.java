/*
 * Binds a NewsItemVM to the news-item layout. A text input stays in two-way sync with vm.keyword,
 * and an IRecyclerView's data, load-more switch, footer status and refreshing spinner follow
 * vm.mData, vm.isEnd, vm.loadMoreStatus and vm.dataLoading. Each observable has its own bit in
 * mDirtyFlags (0x1 for keyword up to 0x10 for dataLoading), with 0x20 for a new model and 0x40 for
 * a full rebind. onFieldChange and setVm set bits, and executeBindings takes them and refreshes
 * only the matching views. Typing flows back through inputandroidTextAttrChanged, and refresh and
 * load-more gestures reach the model through the two callback methods.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener;
import com.cyrozo.ixrodex.generated.callback.OnRefreshListener;

public class V6ActivityNewsItemBindingImpl extends V6ActivityNewsItemBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button is found by id, in slot 3. The root, input and list fill slots 0, 1 and
        // 2 of the four slots built by mapBindings.
        sViewsWithIds.put(R.id.btn_go, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback17;
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback18;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener inputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mVm.keyword.get()
            //         is mVm.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // mVm.keyword
            android.databinding.ObservableField<java.lang.String> mVmKeyword = null;
            // mVm
            com.v6.ui.notification.admin.newsItem.NewsItemVM mVm = V6ActivityNewsItemBindingImpl.this.mVm;
            // mVm.keyword != null
            boolean mVmKeywordJavaLangObjectNull = false;
            // mVm != null
            boolean mVmJavaLangObjectNull = false;



            // mVm is read once into a local, so a concurrent setVm cannot swap it between the null
            // checks and the set.
            mVmJavaLangObjectNull = (mVm) != (null);
            if (mVmJavaLangObjectNull) {


                mVmKeyword = mVm.keyword;

                mVmKeywordJavaLangObjectNull = (mVmKeyword) != (null);
                if (mVmKeywordJavaLangObjectNull) {




                    // Setting keyword fires onChangeVmKeyword, whose rebind writes the same text
                    // back. TextViewBindingAdapter.setText skips text that already matches, so the
                    // content and cursor stay as typed.
                    mVmKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // runtime flag tokens
    private long mDirtyFlags = -1L;

    public V6ActivityNewsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ActivityNewsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves one observable slot each for keyword, isEnd, loadMoreStatus, mData and
        // dataLoading, numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root, 5
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[3]
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[2]
            , (pellara.widget.CEditText) bindings[1]
            );
        this.iRecyclerView.setTag(null);
        // Clears the binding tags mapBindings relied on to find these views.
        this.input.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnLoadMoreListener(this, 1);
        mCallback18 = new OnRefreshListener(this, 2);
        // Without this first pass, the two listeners and the text watcher would never be attached,
        // since only the 0x40 bit installs them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone enters every branch, because each mask in executeBindings (0x61,
                // 0x62, 0x64, 0x68, 0x70 and 0x7f) includes it.
                mDirtyFlags = 0x40L;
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
        // Only id 30, the id setVm notifies with, is accepted. Other ids return false and leave
        // the binding untouched.
        if (30 == variableId) {
            setVm((com.v6.ui.notification.admin.newsItem.NewsItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.notification.admin.newsItem.NewsItemVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x20 is part of every field mask, so the next pass reads all five observables
            // from the new model and re-registers on them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the registration slot that updateRegistration assigned in executeBindings.
        // An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmKeyword((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsEnd((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLoadMoreStatus((android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 3 :
                return onChangeVmMData((android.databinding.ObservableField<java.util.List<com.v6.data.response.SendNotificationInfo.LinkTypeBean>>) object, fieldId);
            case 4 :
                return onChangeVmDataLoading((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value notice an observable sends from set(). Any other property id is
     * ignored, and the same rule holds in the four handlers below.
     */
    private boolean onChangeVmKeyword(android.databinding.ObservableField<java.lang.String> VmKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnd(android.databinding.ObservableField<java.lang.Boolean> VmIsEnd, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMData(android.databinding.ObservableField<java.util.List<com.v6.data.response.SendNotificationInfo.LinkTypeBean>> VmMData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableBoolean also notifies with fieldId 0 on set(), so it is handled like the
     * ObservableField slots.
     */
    private boolean onChangeVmDataLoading(android.databinding.ObservableBoolean VmDataLoading, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock leaves any change that arrives mid-bind
            // as a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> vmIsEnd = null;
        boolean vmDataLoadingGet = false;
        com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        java.lang.String vmKeywordGet = null;
        java.util.List<com.v6.data.response.SendNotificationInfo.LinkTypeBean> vmMData = null;
        java.lang.Boolean vmIsEndGet = null;
        android.databinding.ObservableField<java.lang.String> vmKeyword = null;
        android.databinding.ObservableField<com.v6.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        java.lang.Boolean androidDatabindingViewDataBindingSafeUnboxVmIsEndGet = false;
        android.databinding.ObservableField<java.util.List<com.v6.data.response.SendNotificationInfo.LinkTypeBean>> vmMData1 = null;
        com.v6.ui.notification.admin.newsItem.NewsItemVM vm = mVm;
        android.databinding.ObservableBoolean vmDataLoading = null;

        // 0x7f covers all seven bits, and each inner mask pairs one field bit with 0x20 and 0x40.
        // For example, a change to isEnd alone gives 0x2, which passes only 0x62. So only isEnd is
        // read and only setLoadMoreEnabled runs.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {


                    if (vm != null) {
                        // read vm.keyword
                        vmKeyword = vm.keyword;
                    }
                    // Points slot 0 at the current keyword field, or drops the watch when the
                    // model or field is null.
                    updateRegistration(0, vmKeyword);


                    if (vmKeyword != null) {
                        // read vm.keyword.get()
                        vmKeywordGet = vmKeyword.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {


                    if (vm != null) {
                        // read vm.isEnd
                        vmIsEnd = vm.isEnd;
                    }
                    updateRegistration(1, vmIsEnd);


                    // The negation maps isEnd to the load-more switch. TRUE gives false and turns
                    // load more off. A null model, field or value unboxes to false, so load more
                    // stays on.
                    if (vmIsEnd != null) {
                        // read vm.isEnd.get()
                        vmIsEndGet = vmIsEnd.get();
                    }

                    // read !(vm.isEnd.get())
                    androidDatabindingViewDataBindingSafeUnboxVmIsEndGet = !ViewDataBinding.safeUnbox(vmIsEndGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    if (vm != null) {
                        // read vm.loadMoreStatus
                        vmLoadMoreStatus = vm.loadMoreStatus;
                    }
                    updateRegistration(2, vmLoadMoreStatus);


                    if (vmLoadMoreStatus != null) {
                        // read vm.loadMoreStatus.get()
                        vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {


                    if (vm != null) {
                        // read vm.mData
                        vmMData1 = vm.mData;
                    }
                    updateRegistration(3, vmMData1);


                    if (vmMData1 != null) {
                        // read vm.mData.get()
                        vmMData = vmMData1.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {


                    if (vm != null) {
                        // read vm.dataLoading
                        vmDataLoading = vm.dataLoading;
                    }
                    // With a null model or field, vmDataLoadingGet keeps its default false, so the
                    // spinner stops.
                    updateRegistration(4, vmDataLoading);


                    if (vmDataLoading != null) {
                        // read vm.dataLoading.get()
                        vmDataLoadingGet = vmDataLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {

            // Passes the current list to NewsItemActivity.bindNewsItemAdapter; the list is null
            // when the model or mData is missing.
            com.v6.ui.notification.admin.newsItem.NewsItemActivity.bindNewsItemAdapter(this.iRecyclerView, vmMData);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.iRecyclerView.setLoadMoreEnabled(androidDatabindingViewDataBindingSafeUnboxVmIsEndGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Passes the footer status as read, null included, whenever loadMoreStatus or the
            // model changed.
            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // The listener objects and the text watcher never change, so they are attached only on the
        // initial or full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(mCallback17);
            this.iRecyclerView.setOnRefreshListener(mCallback18);
            // The three null handlers leave inputandroidTextAttrChanged as the only thing that
            // reacts to text changes.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Writes vm.keyword into the input when keyword, the model or a full rebind is
            // flagged. A missing model or field passes null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.input, vmKeywordGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.v6.ui.notification.admin.newsItem.NewsItemVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // sourceId is not checked, because load more (id 1) and refresh (id 2) each arrive through
        // their own method. A null model makes the gesture do nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onLoadMoreListener();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // vm
        com.v6.ui.notification.admin.newsItem.NewsItemVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Refresh uses the same local copy and null guard, so a concurrent setVm cannot null the
        // model mid-call.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRefreshListener();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.keyword
        flag 1 (0x2L): vm.isEnd
        flag 2 (0x4L): vm.loadMoreStatus
        flag 3 (0x8L): vm.mData
        flag 4 (0x10L): vm.dataLoading
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
