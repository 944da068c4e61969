/*
 * Binds a suggest page's search box and refreshable list to a SuggestVM. Each of the view model's
 * four observables (keyword, loadMoreStatus, isDataRefresh, attendees) owns one dirty bit, from
 * 0x1 to 0x8. The vm variable owns bit 0x10, and a full invalidation uses 0x20. Observable
 * callbacks and setVm set bits and request a rebind; executeBindings then clears the bits and
 * pushes only the affected values into the views. Text typed into searchInput flows back into
 * vm.keyword through an inverse listener, and the list's refresh and load-more gestures reach the
 * view model through two callback objects.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.v6.data.response.AttendeeSearchRes;
import com.v6.ui.suggest.SuggestFragment;
import com.v6.ui.suggest.SuggestVM;
import com.v6.widget.recyclerView.IRecyclerView;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener;
import com.cyrozo.ixrodex.generated.callback.OnRefreshListener;

import java.util.List;

public class V6PageSuggestBindingImpl extends V6PageSuggestBinding implements OnRefreshListener.Listener, OnLoadMoreListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Refresh callback built with source id 2; its events arrive in _internalCallbackOnRefresh.
     */
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback21;
    /**
     * Load-more callback built with source id 1; its events arrive in _internalCallbackOnLoadMore.
     */
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback20;
    // listeners
    private InverseBindingListener searchInputandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the edit text into vm.keyword only when both vm and its keyword field are
        // non-null; otherwise the typed text is dropped. The set fires keyword's change callback,
        // which marks bit 0x1, so the next pass writes the keyword back into searchInput.
        @Override
        public void onChange() {
            // Inverse of com.v6.ui.suggest.SuggestVM.keyword
            String callbackArg_0 = TextViewBindingAdapter.getTextString(searchInput);
            // localize variables for thread safety
            // com.v6.ui.suggest.SuggestVM != null
            boolean vmJavaLangObjectNull = false;
            // com.v6.ui.suggest.SuggestVM.keyword != null
            boolean vmKeywordJavaLangObjectNull = false;
            // com.v6.ui.suggest.SuggestVM
            SuggestVM vm = mVm;
            // com.v6.ui.suggest.SuggestVM.keyword
            ObservableField<String> vmKeyword = null;
            // com.v6.ui.suggest.SuggestVM != null
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {
                // com.v6.ui.suggest.SuggestVM.keyword
                vmKeyword = vm.keyword;
                // com.v6.ui.suggest.SuggestVM.keyword != null
                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {
                    vmKeyword.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Three binding slots are mapped: 0 is the root LinearLayout, 1 is searchInput and 2 is
     * iRecyclerView, matching the casts in the private constructor.
     */
    public V6PageSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6PageSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables tracked under local ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (IRecyclerView) bindings[2]
            , (EditText) bindings[1]
            );
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnRefreshListener(this, 2);
        mCallback20 = new OnLoadMoreListener(this, 1);
        // Starts in the 0x20 state, so the first pass installs the listeners and writes every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set, but every mask in executeBindings includes 0x20. For example,
                // 0x20 & 0x31 = 0x20, so each read and write block runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is pending; the read is done under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the same id that setVm reports through notifyPropertyChanged. Any other id returns
        // false and the variable is ignored.
        if (30 == variableId) {
            setVm((SuggestVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SuggestVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in the 0x31, 0x32, 0x34 and 0x38 masks, so a new vm re-reads all four
            // observables and moves their registrations. It is outside 0x20, so the listeners are
            // not installed again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings: 0 keyword, 1
        // loadMoreStatus, 2 isDataRefresh, 3 attendees. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmKeyword((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((ObservableField<LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmIsDataRefresh((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmAttendees((ObservableField<List<AttendeeSearchRes.AttendeesBean>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmKeyword(ObservableField<String> VmKeyword, int fieldId) {
        // Only fieldId 0 marks the keyword bit 0x1. Returning true lets the base class schedule a
        // rebind; any other field id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(ObservableField<LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        // Same rule as the keyword handler, marking bit 0x2 for the load-more state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDataRefresh(ObservableBoolean VmIsDataRefresh, int fieldId) {
        // Same rule, marking bit 0x4 for the refreshing state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendees(ObservableField<List<AttendeeSearchRes.AttendeesBean>> VmAttendees, int fieldId) {
        // Same rule, marking bit 0x8 for the attendee list.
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
        // Flags are copied and zeroed under the lock, so a change that arrives while this pass
        // runs sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.keyword
        String vmKeywordGet = null;
        // vm.attendees.get()
        List<AttendeeSearchRes.AttendeesBean> vmAttendeesGet = null;
        // vm.loadMoreStatus.get()
        LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        // vm.attendees
        ObservableField<List<AttendeeSearchRes.AttendeesBean>> vmAttendees = null;
        // vm.loadMoreStatus
        ObservableField<LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        // vm.isDataRefresh
        ObservableBoolean vmIsDataRefresh = null;
        // vm.keyword
        ObservableField<String> vmKeyword = null;
        // vm
        SuggestVM vm = mVm;
        // vm.isDataRefresh.get()
        boolean vmIsDataRefreshGet = false;


        // Each read block tests its observable's own bit plus 0x10 (vm) and 0x20 (full). For
        // example, a keyword change alone gives 0x01 & 0x31 = 0x01, so only this block and the
        // final setText step run. With a null vm the reference is null, updateRegistration drops
        // the old listener, and the value keeps its default.
        if ((dirtyFlags & 0x31L) != 0) {

                // read vm != null ? vm.keyword : null
                vmKeyword = ((vm) != (null)) ? vm.keyword : null;

                updateRegistration(0, vmKeyword);


                if (vmKeyword != null) {
                    // read vm.keyword.get()
                    vmKeywordGet = vmKeyword.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // read vm != null ? vm.loadMoreStatus : null
                vmLoadMoreStatus = ((vm) != (null)) ? vm.loadMoreStatus : null;

                updateRegistration(1, vmLoadMoreStatus);


                if (vmLoadMoreStatus != null) {
                    // read vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // read vm != null ? vm.isDataRefresh : null
                vmIsDataRefresh = ((vm) != (null)) ? vm.isDataRefresh : null;

                updateRegistration(2, vmIsDataRefresh);


                if (vmIsDataRefresh != null) {
                    // read vm.isDataRefresh.get()
                    vmIsDataRefreshGet = vmIsDataRefresh.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // read vm != null ? vm.attendees : null
                vmAttendees = ((vm) != (null)) ? vm.attendees : null;

                updateRegistration(3, vmAttendees);


                if (vmAttendees != null) {
                    // read vm.attendees.get()
                    vmAttendeesGet = vmAttendees.get();
                }
        }
        // Views are written only after all reads are done. With a null vm the views receive a null
        // list, a null status, false for refreshing and null text.
        if ((dirtyFlags & 0x38L) != 0) {

            SuggestFragment.bindSuggestAttendees(this.iRecyclerView, vmAttendeesGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Listeners are attached only on a full invalidation. The text watcher's last argument is
        // the inverse listener that feeds edits back into vm.keyword.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(mCallback20);
            this.iRecyclerView.setOnRefreshListener(mCallback21);
            TextViewBindingAdapter.setTextWatcher(this.searchInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.iRecyclerView.setRefreshing(vmIsDataRefreshGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.searchInput, vmKeywordGet);
        }
    }
    /**
     * sourceId is not checked because this class builds only one refresh callback. With no vm the
     * gesture is ignored.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        SuggestVM vm = mVm;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRefreshList();
        }
    }
    /**
     * Forwards a load-more request to the view model, or does nothing when vm is null; sourceId is
     * not checked.
     */
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        // vm
        SuggestVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.OnLoadMoreList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
