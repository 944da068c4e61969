/*
 * Keeps the sponsors recycler in step with a SponsorsHomeVM. The sponsor-list observable, the
 * refreshing-flag observable, a model swap and a full invalidation each own one bit of
 * mDirtyFlags. Setters and change callbacks only set bits and request a rebind. executeBindings
 * later snapshots and clears the bits, re-reads only the model paths whose masks match,
 * re-registers their observables and pushes the values into the recycler. Pull-to-refresh comes
 * back through _internalCallbackOnRefresh, which calls the current model's refreshSponsors.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class SponsorsHomePageBindingImpl extends SponsorsHomePageBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final com.v6.widget.recyclerView.OnRefreshListener mRefreshCallback;

    public SponsorsHomePageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a single slot, and bindings[0] is the recycler passed to the parent
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SponsorsHomePageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 holds the sponsor list and slot 1 the
        // refreshing flag, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.v6.widget.recyclerView.IRecyclerView) bindings[0]
            );
        this.sponsorsRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshCallback = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits: 0x8 alone matches both the 0xd and 0xe masks,
                // so everything is re-read, and only this bit installs the refresh listener.
                mDirtyFlags = 0x8L;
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
        // 30 is the binding variable id of vm
        if (30 == variableId) {
            setVm((com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model re-reads the list and the refreshing state
            // and moves both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSponsorsObs((android.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>>) object, fieldId);
            case 1 :
                return onChangeVmIsRefresh((android.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSponsorsObs(android.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> VmMSponsorsObs, int fieldId) {
        // field id 0: the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is only in mask 0xd, so a new list re-notifies the adapter without
                    // touching the refreshing indicator.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefresh(android.databinding.ObservableField<java.lang.Boolean> VmIsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is only in mask 0xe, so toggling the flag calls setRefreshing and
                    // leaves the adapter alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives while views update sets
            // fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM Vm = mVm;
        boolean VmIsRefreshGet = false;
        java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity> VmMSponsorsObsGet = null;
        android.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> VmMSponsorsObs = null;
        android.databinding.ObservableField<java.lang.Boolean> VmIsRefresh = null;

        // 0xd is 0x1 + 0x4 + 0x8; for example, after setVm the flags are 0x4, 0x4 & 0xd is
        // non-zero, and this block runs.
        if ((dirtyFlags & 0xdL) != 0) {



                if (Vm != null) {
                    // read Vm.mSponsorsObs
                    VmMSponsorsObs = Vm.getMSponsorsObs();
                }
                // Runs even with a null observable, so switching to a null model drops the
                // listener on the old model's list.
                updateRegistration(0, VmMSponsorsObs);


                if (VmMSponsorsObs != null) {
                    // read Vm.mSponsorsObs.get()
                    VmMSponsorsObsGet = VmMSponsorsObs.get();
                }
        }
        // 0xe is 0x2 + 0x4 + 0x8; a list-only change (0x1) gives 0x1 & 0xe = 0 and skips this
        // block.
        if ((dirtyFlags & 0xeL) != 0) {



                if (Vm != null) {
                    // read Vm.isRefresh
                    VmIsRefresh = Vm.isRefresh();
                }
                updateRegistration(1, VmIsRefresh);


                // safeUnbox turns a null Boolean into false.
                if (VmIsRefresh != null) {
                    // read Vm.isRefresh.get()
                    VmIsRefreshGet = ViewDataBinding.safeUnbox(VmIsRefresh.get());
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The value stays false when the model or the observable is null, so the indicator is
            // switched off rather than left as it was.
            this.sponsorsRecycler.setRefreshing(VmIsRefreshGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when the model, the observable or its value is null.
            com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeFragment.notifySponsorsHomeAdapter(this.sponsorsRecycler, VmMSponsorsObsGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Needed only once, since mRefreshCallback never changes and reads mVm itself when it
            // fires.
            this.sponsorsRecycler.setOnRefreshListener(mRefreshCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // Vm
        com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM Vm = mVm;
        // Vm != null
        boolean VmJavaLangObjectNull = false;



        // mVm is read when the refresh fires, so a model set later still gets the call; with no
        // model the event is dropped.
        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {




            Vm.refreshSponsors();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Vm.mSponsorsObs
        flag 1 (0x2L): Vm.isRefresh
        flag 2 (0x4L): Vm
        flag 3 (0x8L): null
    flag mapping end*/
}
