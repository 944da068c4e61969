/*
 * Connects the select-attendees screen to a SelectAttendeeVM. The view model's attendeesItem list,
 * loadMoreStatus and dataLoading observables are pushed into the IRecyclerView. Load-more and
 * pull-to-refresh gestures return through two callback objects to the view model's list methods.
 * The view model and lifecycle owner are passed on to the included header binding. Dirty bits are
 * 0x1 for the list, 0x2 for the load-more status, 0x4 for the loading flag, 0x8 for the header,
 * 0x10 for a new view model and 0x20 for a full invalidation. executeBindings applies only the
 * blocks whose mask overlaps the set bits.
 */
package com.cyrozo.ixrodex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.v6.ui.notification.admin.attendees.SelectAttendeeVM;
import com.v6.ui.notification.admin.attendees.SelectAttendeesActivity;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.recyclerView.IRecyclerView;
import com.v6.widget.recyclerView.footer.LoadMoreFooterView;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener;
import com.cyrozo.ixrodex.generated.callback.OnRefreshListener;

import java.util.List;

public class V6ActivitySelectAttendeesBindingImpl extends V6ActivitySelectAttendeesBinding implements OnLoadMoreListener.Listener, OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The root at slot 0 includes the header layout, whose binding goes
        // into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_attendees_header"},
            new int[] {2},
            new int[] {R.layout.v6_include_attendees_header});
        sViewsWithIds = new SparseIntArray();
        // The title bar and submit button have ids but no expressions, so they are mapped to slots
        // 3 and 4.
        sViewsWithIds.put(com.ixrodex.aws.R.id.title_bar, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // callback impls
    @Nullable
    private final com.v6.widget.recyclerView.OnLoadMoreListener mCallback30;
    /**
     * Built in the constructor with source ids 1 and 2. The recycler view invokes them, and they
     * call back into _internalCallbackOnLoadMore and _internalCallbackOnRefresh on this binding.
     */
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback31;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public V6ActivitySelectAttendeesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ActivitySelectAttendeesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four tracked observables: attendeesItem as id 0, loadMoreStatus as id 1, dataLoading as
        // id 2 and the header binding as id 3.
        super(bindingComponent, root, 4
            , (IRecyclerView) bindings[1]
            , (V6IncludeAttendeesHeaderBinding) bindings[2]
            , (RoundRectBtn) bindings[4]
            , (TitleBar) bindings[3]
            );
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new OnLoadMoreListener(this, 1);
        // Both callbacks exist before invalidateAll, so the first pass can hand them to the
        // recycler view.
        mCallback31 = new OnRefreshListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 lies in every mask used in executeBindings (0x31, 0x32, 0x34, 0x20,
                // 0x30), so the next pass re-applies everything. The header binding is invalidated
                // too.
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
        // A pending header update counts as pending for this binding as well.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 30 is the only one accepted. Any other id returns false.
        if (30 == variableId) {
            setVm((SelectAttendeeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SelectAttendeeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x30 but not in 0x20. A new view model
            // re-reads all three fields and reaches the header, but the recycler listeners are not
            // set again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header binding the same lifecycle owner as this one.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 match the updateRegistration calls in executeBindings. Each handler marks its
        // own dirty bit only for field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeVmAttendeesItem((ObservableField<List<AttendeeItemVo>>) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((ObservableField<LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmDataLoading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInclude((V6IncludeAttendeesHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmAttendeesItem(ObservableField<List<AttendeeItemVo>> VmAttendeesItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(ObservableField<LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataLoading(ObservableBoolean VmDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Records bit 0x8 when the header binding reports a whole-object change.
     */
    private boolean onChangeInclude(V6IncludeAttendeesHeaderBinding Include, int fieldId) {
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
        // Taken and cleared under the lock, so changes arriving mid-pass set new bits for another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm
        SelectAttendeeVM vm = mVm;
        // vm.loadMoreStatus
        ObservableField<LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        // vm.dataLoading.get()
        boolean vmDataLoadingGet1 = false;
        // vm.attendeesItem.get()
        List<AttendeeItemVo> vmAttendeesItemGet = null;
        // vm.attendeesItem
        ObservableField<List<AttendeeItemVo>> vmAttendeesItem = null;
        // vm.loadMoreStatus.get()
        LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        // vm.dataLoading
        ObservableBoolean vmDataLoading = null;

        // Each observable is re-registered and read only when its own bit, the vm bit or the full
        // bit is set. For example, if only dataLoading changed, the bits are 0x4: 0x4 & 0x31 and
        // 0x4 & 0x32 are 0, while 0x4 & 0x34 is 4, so only the refreshing state is updated.
        if ((dirtyFlags & 0x31L) != 0) {
                if (vm != null) {
                    // read vm.attendeesItem
                    vmAttendeesItem = vm.attendeesItem;
                }
            // With a null view model this registers null, which drops the listener on any earlier
            // list field.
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
                vmDataLoadingGet1 = vmDataLoading.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {
            // Hands the list, which may be null, to the activity's static binding method for the
            // recycler view.
            SelectAttendeesActivity.bindSelectAttendee(this.iRecyclerView, vmAttendeesItemGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Only on a full invalidation are the two gesture callbacks installed and the header's
        // toggle hidden.
        if ((dirtyFlags & 0x20L) != 0) {
            this.iRecyclerView.setOnLoadMoreListener(mCallback30);
            this.iRecyclerView.setOnRefreshListener(mCallback31);
            this.include.setIsHideToggle(true);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.iRecyclerView.setRefreshing(vmDataLoadingGet1);
        }
        // Bits 0x10 or 0x20 pass the current view model, even if null, into the header binding.
        if ((dirtyFlags & 0x30L) != 0) {
            this.include.setVm(vm);
        }
        // Runs the header's pending bindings in this same pass, after it has received the view
        // model.
        executeBindingsOn(include);
    }
    // callback impl
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        SelectAttendeeVM vm = mVm;

        // A load-more gesture with no view model set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.OnLoadMoreAttendeeList();
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        SelectAttendeeVM vm = mVm;

        // A refresh gesture with no view model set does nothing, so the refresh indicator is
        // changed only by dataLoading.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onRefreshAttendeeList();
        }
    }
}
