/*
 * Implements the footer item binding by writing mImage into an ImageView and mDescription into a
 * CTextView taken from the inflated tree. Each setter stores its value, raises one dirty bit under
 * the instance lock, notifies listeners and requests a rebind. executeBindings later snapshots and
 * clears the bits and updates only the views whose inputs changed. Bit 0x4 is the full-refresh bit
 * and is part of both view masks, so invalidateAll repaints both views.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class V6NewsFooterItemBindingImpl extends V6NewsFooterItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views located by id
        // alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final pellara.widget.CTextView mboundView2;

    public V6NewsFooterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: index 0 is the root LinearLayout, 1 the ImageView and 2 the
        // CTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6NewsFooterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pellara.widget.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, but invalidateAll narrows mDirtyFlags
        // to 0x4 before the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An unrecognized id returns false, so a caller can tell the variable is not part of this
        // layout; a value of the wrong type fails the cast with ClassCastException.
        if (17 == variableId) {
            setImage((Integer) variable);
        }
        else if (45 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(@Nullable Integer Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 17 is the same id that setVariable routes to setImage.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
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
        java.lang.Integer image = mImage;
        java.lang.String description = mDescription;
        int imageInt0 = 0;

        // Mask 0x5 is the image bit plus the full-refresh bit; a null image leaves imageInt0 at 0,
        // and that 0 is what setImageResource receives.
        if ((dirtyFlags & 0x5L) != 0) {
                if (image != null) {
                    // read image
                    imageInt0 = image;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setImageResource(imageInt0);
        }
        // Mask 0x6 pairs the description bit with full refresh, so a description change alone
        // never touches the ImageView.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): description
        flag 2 (0x4L): null
    flag mapping end*/
}
