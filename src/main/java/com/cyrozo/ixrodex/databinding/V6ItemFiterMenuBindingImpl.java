/*
 * Fills the filter menu item from one NewTypeRes.Data: its name goes into two text views, and its
 * logo sets both the icon image and whether the icon is visible. setData stores the item, sets bit
 * 0x1 and asks for a rebind, while invalidateAll sets 0x2. executeBindings acts on either bit: it
 * reads name and logo from the item and pushes them to the views in one block.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.R;

public class V6ItemFiterMenuBindingImpl extends V6ItemFiterMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only contents is found by id, into slot 4. The icon, label and hideLabel are found by
        // their binding tags into slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contents, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public V6ItemFiterMenuBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root in 0 and the four child views in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ItemFiterMenuBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: contents is 4, hideLabel 3, icon 1 and label 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (pellara.widget.CTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[2]
            );
        // Tags are cleared on the tagged views once they are captured; contents, found by id, is
        // left alone.
        this.hideLabel.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Any other id returns false, so the caller knows this binding has no such variable.
            if (5 == variableId) {
                setData((com.v6.data.response.NewTypeRes.Data) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NewTypeRes.Data Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        com.v6.data.response.NewTypeRes.Data data = mData;
        java.lang.String dataLogo = null;
        int dataLogoIconVisibleINVISIBLEVISIBLE = 0;

        // Mask 0x3 takes either a new item (0x1) or a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves name and logo null. Both labels then get null text, and
                // because TextUtils.isEmpty is true for the null logo, the icon becomes INVISIBLE.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.logo
                    dataLogo = data.logo;
                }


                // read data.logo.empty ? View.INVISIBLE : View.VISIBLE
                dataLogoIconVisibleINVISIBLEVISIBLE = ((TextUtils.isEmpty(dataLogo)) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hideLabel, dataName);
            // Visibility is set before the URL is passed on, so an empty logo hides the icon while
            // keeping its space in the row.
            this.icon.setVisibility(dataLogoIconVisibleINVISIBLEVISIBLE);
            com.v6.ui.DataBinder.setImageUrl(this.icon, dataLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
