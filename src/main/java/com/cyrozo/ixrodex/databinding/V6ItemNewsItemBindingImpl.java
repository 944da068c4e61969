/*
 * Keeps one news-item row in step with two bindable inputs: the name from a link-type bean goes
 * into a text view, and a selected flag decides whether an image view is shown. Each setter
 * records its input as a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and updates only the views whose bits are set. The
 * constructor calls invalidateAll once, so the first pass updates both views.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class V6ItemNewsItemBindingImpl extends V6ItemNewsItemBinding {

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
    private final pellara.widget.CTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public V6ItemNewsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array with the root layout and the two tagged child
        // views; there are no includes and no id-only views, so both static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ItemNewsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them. Bit 0x8 falls inside both masks used in
            // executeBindings (0x9 and 0xa), so the next pass rewrites both the text and the
            // visibility.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 5, 54 and 35 select data, isSelected and position. Any other id changes nothing and
        // returns false, and a value of the wrong type throws ClassCastException at the cast.
        if (5 == variableId) {
            setData((com.v6.data.response.SendNotificationInfo.LinkTypeBean) variable);
        }
        else if (54 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.SendNotificationInfo.LinkTypeBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Only stores the value: no dirty bit is set, no rebind is requested and executeBindings
        // never reads it, so no view changes.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered for observation, so no change
        // notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a setter that runs during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringData = null;
        com.v6.data.response.SendNotificationInfo.LinkTypeBean Data = mData;
        boolean isSelectedInt0 = false;
        int isSelectedViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean isSelected = mIsSelected;

        // Example: after setData alone the flags are 0x1. Then 0x1 & 0x9 is non-zero, so the text
        // is updated, while 0x1 & 0xa is zero, so the visibility is left as it was. A null bean
        // passes null text.
        if ((dirtyFlags & 0x9L) != 0) {



                if (Data != null) {
                    // read data.getName()
                    javaLangStringData = Data.getName();
                }
        }
        // Runs on a new isSelected or a full rebind. safeUnbox turns a null Boolean into false, so
        // an unset flag makes the image INVISIBLE, which keeps its space in the layout.
        if ((dirtyFlags & 0xaL) != 0) {



                // read (isSelected) ? true : false
                isSelectedInt0 = android.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0xaL) != 0) {
                if(isSelectedInt0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (isSelected) ? View.VISIBLE : View.INVISIBLE
                isSelectedViewINVISIBLEViewVISIBLE = ((isSelectedInt0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringData);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(isSelectedViewINVISIBLEViewVISIBLE);
        }
    }
    // dirty flag bits: 0x1 data, 0x2 isSelected, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
