/*
 * Binds a MecVm to a layout whose root LinearLayout holds a refreshable IRecyclerView. The list's
 * refreshing spinner follows the model's dataLoading field, and pull-to-refresh gestures go back
 * to the model. Changes set bits in mDirtyFlags: 0x1 for dataLoading, 0x2 for a new model and 0x4
 * for a full rebind. requestRebind then leads to executeBindings, which takes and clears those
 * bits and updates only the views they touch. The constructor has to run invalidateAll so that the
 * first pass installs the refresh listener.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.generated.callback.OnRefreshListener;

public class V6ActivityMecBindingImpl extends V6ActivityMecBinding implements OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by resource id and stored in slots 2 and 3 of the four-slot array
        // from mapBindings. Slot 0 is the root and slot 1 is the recycler view.
        sViewsWithIds.put(R.id.search_anchor, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mCallback32;

    // runtime flag tokens
    private long mDirtyFlags = -1L;

    public V6ActivityMecBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ActivityMecBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable registration slot, used as slot 0 for dataLoading in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 1
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.v6.widget.title.TitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnRefreshListener(this, 1);
        // Queues the first bind; without it the refresh listener would never be attached, since
        // only the 0x4 bit installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x4 alone passes both masks in executeBindings
                // (0x7 and 0x4), so every binding reruns.
                mDirtyFlags = 0x4L;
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
        // Only id 49, the id setMecVm notifies with, is accepted. Any other id returns false and
        // changes nothing.
        if (49 == variableId) {
            setMecVm((com.v6.ui.mec.MecVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMecVm(@Nullable com.v6.ui.mec.MecVm MecVm) {
        this.mMecVm = MecVm;
        synchronized(this) {
            // Bit 0x2 makes the next pass read dataLoading from the new model and move the
            // registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMecVmDataLoading((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is the whole-value notice an ObservableField sends from set(). Other property
     * ids are ignored and reported as unhandled.
     */
    private boolean onChangeMecVmDataLoading(android.databinding.ObservableField<java.lang.Boolean> MecVmDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives while views
            // update sets a new bit and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.Boolean> mecVmDataLoading = null;
        com.v6.ui.mec.MecVm mecVm = mMecVm;
        java.lang.Boolean mecVmDataLoadingGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxMecVmDataLoadingGet = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (mecVm != null) {
                    // read mecVm.dataLoading
                    mecVmDataLoading = mecVm.dataLoading;
                }
                // Points slot 0 at the current field, or drops the watch when the model or field
                // is null, so later set() calls reach onFieldChange.
                updateRegistration(0, mecVmDataLoading);


                if (mecVmDataLoading != null) {
                    // read mecVm.dataLoading.get()
                    mecVmDataLoadingGet = mecVmDataLoading.get();
                }

                // read safeUnbox(mecVm.dataLoading.get())
                androidDatabindingViewDataBindingSafeUnboxMecVmDataLoadingGet = ViewDataBinding.safeUnbox(mecVmDataLoadingGet);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback object never changes, so it is attached only on the initial or full
            // rebind.
            this.recyclerView.setOnRefreshListener(mCallback32);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // safeUnbox turns a null model, field or value into false, which stops the spinner. A
            // model whose dataLoading holds TRUE gives setRefreshing(true).
            this.recyclerView.setRefreshing(androidDatabindingViewDataBindingSafeUnboxMecVmDataLoadingGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // mMecVm
        com.v6.ui.mec.MecVm mMecVm = this.mMecVm;
        // mMecVm != null
        boolean mMecVmJavaLangObjectNull = false;



        // The model was first copied to a local, so a concurrent setMecVm cannot null it between
        // this check and the call. sourceId is ignored because the only callback here is the one
        // built with id 1.
        mMecVmJavaLangObjectNull = (mMecVm) != (null);
        if (mMecVmJavaLangObjectNull) {




            mMecVm.onRefreshMore(false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mecVm.dataLoading
        flag 1 (0x2L): mecVm
        flag 2 (0x4L): null
    flag mapping end*/
}
