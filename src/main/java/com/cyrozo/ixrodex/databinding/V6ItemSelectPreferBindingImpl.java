/*
 * Binds one preference-filter row to a PreferRes.Data.ContentFilters object. setContent registers
 * the object for property-change callbacks, onChangeContent turns each reported field id into its
 * own dirty bit, and executeBindings refreshes only the views that depend on those properties. The
 * bits are 0x1 for a new object, 0x4 for field 14 (id), 0x8 for field 2 (name), 0x10 for field 16
 * (isSelected) and 0x20 for a full refresh. The row shows the name and checks selLand. It shows
 * the mboundView4 image when the item is selected, and shows selLabel only for the id "-1".
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ItemSelectPreferBindingImpl extends V6ItemSelectPreferBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 5 is the background view; it is located by id only and no binding writes to it.
        sViewsWithIds.put(R.id.background, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public V6ItemSelectPreferBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 to 4 are the bound views, and 5 is the id-only
        // background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ItemSelectPreferBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the observed content object used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[1]
            , (pellara.widget.CheckableImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.selLabel.setTag(null);
        this.selLand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every view group's mask contains 0x20, so this single bit refreshes all views on
                // the next pass.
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
        // Variable 50 goes to setContent and 55 to setIsShowLabel; any other id returns false.
        if (50 == variableId) {
            setContent((com.v6.data.response.PreferRes.Data.ContentFilters) variable);
        }
        else if (55 == variableId) {
            setIsShowLabel((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.v6.data.response.PreferRes.Data.ContentFilters Content) {
        // Registration comes first, so observation of slot 0 moves to the new object before its
        // value is stored and the rebind is requested.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsShowLabel(@Nullable Boolean isShowLabel) {
        this.mIsShowLabel = isShowLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; its callbacks go to onChangeContent, and the boolean tells the base
        // whether to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.v6.data.response.PreferRes.Data.ContentFilters) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.v6.data.response.PreferRes.Data.ContentFilters Content, int fieldId) {
        // Field id 0 means all properties changed, so it sets the same bit as a new object and
        // every view group refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other field id returns false, so a change to any other ContentFilters property
        // leaves the views as they are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set by later callbacks start another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.data.response.PreferRes.Data.ContentFilters content = mContent;
        java.lang.String ContentId = null;
        int ContentIsSelectedBooleanTrueViewVISIBLEViewGONE = 0;
        boolean contentIsSelected = false;
        java.lang.String ContentName = null;
        boolean contentIdEqualsDashOne = false;
        int contentIdEqualsDashOneViewVISIBLEViewGONE = 0;

        // 0x3d is the union of every bit a group reads. With a null content the name is null and
        // both tests are false, so both images are hidden and selLand is unchecked.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Example: after field 16 reports, the flags are 0x10. 0x10 & 0x31 is nonzero while
            // 0x10 & 0x29 and 0x10 & 0x25 are zero, so only the selection views update.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read Content.isSelected
                    contentIsSelected = (content != null) ? content.isSelected() : false;
                if((dirtyFlags & 0x31L) != 0) {
                    if(contentIsSelected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Content.isSelected ? View.VISIBLE : View.GONE
                    ContentIsSelectedBooleanTrueViewVISIBLEViewGONE = ((contentIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {


                    // read Content.name
                    ContentName = (content != null) ? content.getName() : null;
            }
            // The comparison is null-safe: a null id counts as not "-1" and hides selLabel, while
            // the id "-1" makes it VISIBLE.
            if ((dirtyFlags & 0x25L) != 0) {


                    // read Content.id
                    ContentId = (content != null) ? content.getId() : null;
                    // read Content.id.equals("-1")
                    contentIdEqualsDashOne = (ContentId) != null ? (ContentId) .equals("-1") : false;
                if((dirtyFlags & 0x25L) != 0) {
                    if(contentIdEqualsDashOne) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read Content.id.equals("-1") ? View.VISIBLE : View.GONE
                    contentIdEqualsDashOneViewVISIBLEViewGONE = ((contentIdEqualsDashOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView4.setVisibility(ContentIsSelectedBooleanTrueViewVISIBLEViewGONE);
            // The mboundView4 image and selLand's checked state follow the same isSelected value,
            // so they always agree after a pass.
            this.selLand.setChecked(contentIsSelected);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, ContentName);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.selLabel.setVisibility(contentIdEqualsDashOneViewVISIBLEViewGONE);
        }
    }

}
