/*
 * Binds one region row to a PreferRes.Data.Regions object. setRegions registers the object for
 * property-change callbacks, onChangeRegions maps each reported field to a dirty bit, and
 * executeBindings refreshes only the views whose properties changed. The row loads the promo image
 * into background, sets the name text, checks selLand and shows the mboundView3 image when the
 * region is selected, and shows selLabel only for the id "-1". The bit 0x1 (new object) and 0x20
 * (full refresh) appear in every mask, so either one refreshes all views.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ItemSelectRegionBindingImpl extends V6ItemSelectRegionBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 6 holds nameDes, located by id only; no binding writes to it.
        sViewsWithIds.put(R.id.name_des, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public V6ItemSelectRegionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 to 5 are the bound views, and 6 is the
        // id-only nameDes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ItemSelectRegionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the observed regions object.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CheckableImageView) bindings[2]
            );
        // background is cleared here because the promo image is bound to it.
        this.background.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.selLabel.setTag(null);
        this.selLand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, replacing the all-ones start value and any pending
                // single bits.
                mDirtyFlags = 0x20L;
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
        // Only variable id 41 is accepted; any other id returns false.
        if (41 == variableId) {
            setRegions((com.v6.data.response.PreferRes.Data.Regions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRegions(@Nullable com.v6.data.response.PreferRes.Data.Regions Regions) {
        // Moves observation of slot 0 to the new object before storing it, so later property
        // changes on it arrive in onChangeRegions.
        updateRegistration(0, Regions);
        this.mRegions = Regions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegions((com.v6.data.response.PreferRes.Data.Regions) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id sets its own bit: 0 (all properties) sets 0x1 like a new object, 61 sets 0x2
     * for promoImage, 16 sets 0x4 for isSelected, 14 sets 0x8 for id and 2 sets 0x10 for name.
     */
    private boolean onChangeRegions(com.v6.data.response.PreferRes.Data.Regions Regions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 61) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id returns false and schedules no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a change reported during the pass sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.data.response.PreferRes.Data.Regions regions = mRegions;
        java.lang.String promoImage = null;
        int regionsIsSelectedBooleanTrueViewGONEViewVISIBLE = 0;
        java.lang.String regionsName = null;
        int regionsIdEqualsDefaultIdViewVISIBLEViewGONE = 0;
        boolean regionsIsSelected = false;
        java.lang.String regionsId = null;
        boolean regionsIdEqualsDefaultId = false;

        // With a null regions every read yields null or false, so the name and image URL are null,
        // both indicators are hidden and selLand is unchecked.
        if ((dirtyFlags & 0x3fL) != 0) {



            if ((dirtyFlags & 0x31L) != 0) {
                    // read regions.name
                    regionsName = (regions != null) ? regions.getName() : null;
            }

            // Example: a field 16 callback leaves the flags at 0x4, and only the 0x25 mask matches
            // it, so just the selection views change.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read regions.isSelected
                    regionsIsSelected = (regions != null) ? regions.isSelected() : false;

                // regionsIsSelectedBooleanTrueViewGONEViewVISIBLE ends up VISIBLE for a selected
                // region and GONE otherwise.
                if((dirtyFlags & 0x25L) != 0) {
                    if(regionsIsSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read regions.isSelected ? View.VISIBLE : View.GONE
                    regionsIsSelectedBooleanTrueViewGONEViewVISIBLE = ((regionsIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x23 is a new object, field 61 or a full refresh.
            if ((dirtyFlags & 0x23L) != 0) {

                    // read regions.promoImage
                    promoImage = (regions != null) ? regions.getPromoImage() : null;
            }
            // "-1".equals is null-safe: a null id counts as not "-1" and hides selLabel.
            if ((dirtyFlags & 0x29L) != 0) {

                    // read regions.id
                    regionsId = (regions != null) ? regions.getId() : null;

                    // read regions.id equals "-1"
                    regionsIdEqualsDefaultId = "-1".equals(regionsId);
                if((dirtyFlags & 0x29L) != 0) {
                    if(regionsIdEqualsDefaultId) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read regions.id equals "-1" ? View.VISIBLE : View.GONE
                    regionsIdEqualsDefaultIdViewVISIBLEViewGONE = ((regionsIdEqualsDefaultId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // Receives promoImage as read, which is null when regions is null.
            com.cyrozo.ixrodex.DataBinder.loadImageUrl(this.background, promoImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // mboundView3 and selLand follow the same isSelected value, so they always agree after
            // a pass.
            this.mboundView3.setVisibility(regionsIsSelectedBooleanTrueViewGONEViewVISIBLE);
            this.selLand.setChecked(regionsIsSelected);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, regionsName);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.selLabel.setVisibility(regionsIdEqualsDefaultIdViewVISIBLEViewGONE);
        }
    }

}
