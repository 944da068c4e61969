/*
 * Keeps the popup's list views in step with three ObservableFields of the HomeVM. Each field has
 * its own listener slot (0 menuItems, 1 multiItems, 2 mFilters) and dirty bit (0x1, 0x2, 0x4).
 * setVm sets 0x8 and invalidateAll sets 0x10. executeBindings takes and clears the flags. For each
 * field whose own bit, the vm bit or the full bit is set, it re-reads the field, moves its
 * listener to that field and passes the value to a DataBinder method. A change in one field
 * therefore rebinds only its own list.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * Observes vm.menuItems, vm.multiItems and vm.mFilters and hands them to the DataBinder
 * adapters. Which list shows anything depends on the adapter the activity has set.
 */
public class V6LayoutPopupSearchBindingImpl extends V6LayoutPopupSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two views that carry no binding tag to slots 3 and 4. Slots 0 to 2 hold the
        // root and the two lists, found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_search, 3);
        sViewsWithIds.put(R.id.btn_search, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6LayoutPopupSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, filter, filterN, editSearch and btnSearch.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6LayoutPopupSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three listener slots, one for each observed vm field.
        super(bindingComponent, root, 3
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
            , (pellara.widget.CEditText) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.v6.widget.multiList.MultiRecyclerView) bindings[2]
            );
        this.filter.setTag(null);
        this.filterN.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 on its own passes every mask below (0x1f, 0x19, 0x1a, 0x1c), so a full pass
                // re-reads all three fields.
                mDirtyFlags = 0x10L;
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
        if (30 == variableId) {
            setVm((com.v6.ui.home.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.HomeVM Vm) {
        // The vm itself is not observed, unlike its fields, so a replaced vm is noticed only
        // through this setter.
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in each of 0x19, 0x1a and 0x1c, so a new vm re-reads and re-registers all
            // three fields.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMenuItems((android.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>>) object, fieldId);
            case 1 :
                return onChangeVmMultiItems((android.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>>) object, fieldId);
            case 2 :
                return onChangeVmMFilters((android.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMenuItems(android.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>> VmMenuItems, int fieldId) {
        // Only field id 0 counts. For any other id the callback returns false and no rebind
        // follows. The two callbacks below work the same way.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMultiItems(android.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>> VmMultiItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMFilters(android.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>> VmMFilters, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags inside the lock, so a field change during the pass sets new bits
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        com.v6.ui.home.HomeVM vm = mVm;
        android.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>> vmMenuItems = null;
        java.util.List<com.v6.data.response.NewTypeRes.Data> vmMenuItemsGet = null;
        android.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>> vmMultiItems = null;
        android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>> vmMultiItemsGet = null;
        android.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>> vmMFilters = null;
        java.util.List<com.v6.data.response.NewsFiltersVo> vmMFiltersGet = null;

        // Example: vm.menuItems.set(list) gives flags 0x1. 0x1 & 0x19 is nonzero while 0x1 & 0x1a
        // and 0x1 & 0x1c are zero, so only bindMenu runs, with the new list.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = menuItems | vm | full
            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.menuItems
                        vmMenuItems = vm.menuItems;
                    }
                    // Called even when vm or its field is null, so slot 0 follows the current vm's
                    // menuItems rather than one from an earlier vm.
                    updateRegistration(0, vmMenuItems);

                    if (vmMenuItems != null) {
                        // read vm.menuItems.get()
                        vmMenuItemsGet = vmMenuItems.get();
                    }
            }
            // 0x1a = multiItems | vm | full
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.multiItems
                        vmMultiItems = vm.multiItems;
                    }
                    updateRegistration(1, vmMultiItems);

                    if (vmMultiItems != null) {
                        // read vm.multiItems.get()
                        vmMultiItemsGet = vmMultiItems.get();
                    }
            }
            // 0x1c = mFilters | vm | full
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.mFilters
                        vmMFilters = vm.mFilters;
                    }
                    updateRegistration(2, vmMFilters);

                    if (vmMFilters != null) {
                        // read vm.mFilters.get()
                        vmMFiltersGet = vmMFilters.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // A null vm or field passes null here, and likewise to the two calls below.
            com.v6.ui.DataBinder.bindMenu(this.filter, vmMenuItemsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Writes to the same filter view as bindMenu. When both run in one pass, this call
            // comes second.
            com.v6.ui.DataBinder.bindMultItemMenu(this.filter, vmMultiItemsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.v6.ui.DataBinder.bindNewsFilters(this.filterN, vmMFiltersGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.menuItems
        flag 1 (0x2L): vm.multiItems
        flag 2 (0x4L): vm.mFilters
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
