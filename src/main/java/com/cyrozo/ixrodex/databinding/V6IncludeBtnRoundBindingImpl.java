/*
 * Binds the round-button layout: a root LinearLayout, an icon ImageView and a name text view.
 * setIcon and setName set dirty bits and request a rebind. executeBindings then hides the image
 * when icon is null and writes name into the text view. No observable fields are watched, so only
 * the setters and invalidateAll trigger refreshes.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class V6IncludeBtnRoundBindingImpl extends V6IncludeBtnRoundBinding  {

    /**
     * No included layouts or id-only views; all three views come from layout tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final pellara.widget.CTextView mboundView2;
    // General
    private long mDirtyFlags = -1L;

    public V6IncludeBtnRoundBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6IncludeBtnRoundBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, so onFieldChange never receives callbacks.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pellara.widget.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits: 0x2 icon, 0x4 name, 0x8 full pass. Setting 0x8 makes both masks 0xa and 0xc
     * match, so the first pass writes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Accepts ids 64 (isCheck), 44 (icon) and 2 (name); other ids return false, and a value of the
     * wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 64: isCheck
        if (64 == variableId) {
            setIsCheck((java.lang.Boolean) variable);
        }
        // 44: icon
        else if (44 == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        // 2: name
        else if (2 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; unlike the other setters it sets no dirty bit and requests no rebind.
     */
    public void setIsCheck(@Nullable java.lang.Boolean IsCheck) {
        this.mIsCheck = IsCheck;
    }
    public void setIcon(@Nullable java.lang.Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No fields are registered, so there is nothing to map to a dirty bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock so that setter calls made during the pass are
     * kept for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer icon = mIcon;
        java.lang.String name = mName;
        int iconJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean iconJavaLangObjectNull = false;

        // Example: icon null gives GONE for the image; any non-null resource value, even 0, gives
        // VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {

                    // icon == null
                    iconJavaLangObjectNull = (icon) == (null);
                if((dirtyFlags & 0xaL) != 0) {
                    if(iconJavaLangObjectNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // icon == null ? View.GONE : View.VISIBLE
                iconJavaLangObjectNullViewGONEViewVISIBLE = ((iconJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(iconJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // Runs when name changed or on a full pass; a null name is handed to the adapter as is.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
}
