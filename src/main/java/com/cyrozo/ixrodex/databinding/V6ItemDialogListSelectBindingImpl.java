/*
 * Holds the views of a selectable list row and keeps them in step with two values: a Boolean that
 * shows or hides a check icon, and a String shown as the row's text. Each setter stores its value,
 * sets its bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the lock and updates only the views whose bits are set. Bit 0x4 stands for a full
 * refresh; invalidateAll sets it, and the constructor calls invalidateAll so the first pass writes
 * both views.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class V6ItemDialogListSelectBindingImpl extends V6ItemDialogListSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final pellara.widget.CTextView descriptionView;
    @NonNull
    private final android.widget.ImageView checkIcon;

    public V6ItemDialogListSelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root layout, the text view and the icon; no id map is given, so
        // mapBindings finds them by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ItemDialogListSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (pellara.widget.CTextView) bindings[1];
        this.descriptionView.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[2];
        this.checkIcon.setTag(null);
        setRootTag(root);
        // Without this the views would keep their layout values until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 alone falls inside both masks in
                // executeBindings, so every view is rewritten.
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
            // An unknown id returns false and stores nothing. A value of the wrong type for a
            // known id throws ClassCastException at the cast.
            if (54 == variableId) {
                setIsSelected((Boolean) variable);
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
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock. A setter that runs during this
            // pass sets fresh bits, so its rebind is not lost.
            mDirtyFlags = 0;
        }
        Boolean isSelected = mIsSelected;
        String description = mDescription;

        int isSelectedCheckIconAndroidVisibleINVISIBLEVISIBLE = 0;

        // Mask 0x5 covers isSelected or a full refresh. After only setDescription the flags are
        // 0x2, and 0x2 & 0x5 is 0, so the icon is skipped. A null Boolean unboxes to false and
        // gives INVISIBLE, which hides the icon but keeps its space.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read isSelected ? View.VISIBLE : View.INVISIBLE
                    isSelectedCheckIconAndroidVisibleINVISIBLEVISIBLE = ((android.databinding.ViewDataBinding.safeUnbox(isSelected))) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);
        }
        // Mask 0x6 covers description or a full refresh: 0x2 & 0x6 = 2 and 0x4 & 0x6 = 4, both
        // nonzero.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.checkIcon.setVisibility(isSelectedCheckIconAndroidVisibleINVISIBLEVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): description
        flag 2 (0x4L): null
    flag mapping end*/
}
