/*
 * Binds one filter cell, a checkbox and a text label, to a single Data item in both directions.
 * setData stores the item, sets dirty bit 0x1 and asks for a rebind. executeBindings later copies
 * name into the label and localSelect into the checkbox. The inverse listener
 * iconCheckedAttrChanged writes the checkbox state back into data.localSelect whenever the box is
 * toggled; it is attached only on a full rebind (bit 0x2). mDirtyFlags is the shared state, and it
 * is always read and changed under the object lock.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class V6IncludeMultiFilterCellBindingImpl extends V6IncludeMultiFilterCellBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Runs when the checkbox state changes and copies isChecked into the bound item's localSelect.
     * When no item is bound it does nothing, so toggling the cell then changes only the view.
     */
    private InverseBindingListener iconCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.localSelect
            boolean localSelect3 = icon.isChecked();
            boolean dataJavaLangObjectNull = false;
            com.v6.data.response.NewTypeRes.Data data = mData;

            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.localSelect = ((boolean) (localSelect3));
            }
        }
    };
    /**
     * Dirty bits: 0x1 means the data item changed and 0x2 means a full rebind. Starting at -1 sets
     * every bit, so everything counts as pending until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public V6IncludeMultiFilterCellBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings collects 2 views from the roots. Index 0 is the checkbox and index 1 the
        // label, matching the casts in the private constructor.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private V6IncludeMultiFilterCellBindingImpl(android.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (CheckBox) bindings[0]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in, because 0x2 alone already makes
                // executeBindings refresh the values (mask 0x3) and re-attach the listener.
                mDirtyFlags = 0x2L;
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
        // 5: data
        if (5 == variableId) {
            setData((com.v6.data.response.NewTypeRes.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.NewTypeRes.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        boolean dataLocalSelect = false;
        com.v6.data.response.NewTypeRes.Data data = mData;

        // Mask 0x3 matches either a new data item or a full rebind. With a null item, name stays
        // null and localSelect stays false, so the label is cleared and the box is unchecked.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // read data.name
            dataName = data.name;
            // read data.localSelect
            dataLocalSelect = data.localSelect;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.icon, dataLocalSelect);
            TextViewBindingAdapter.setText(this.label, dataName);
        }
        // The listener reads mData only when an event fires, so it does not need to change when
        // the item changes; it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.icon, (CompoundButton.OnCheckedChangeListener)null, iconCheckedAttrChanged);
        }
    }
}
