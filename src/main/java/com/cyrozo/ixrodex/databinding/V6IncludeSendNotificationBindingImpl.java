/*
 * Concrete binding for the send-notification row. It locates the views once, records which bound
 * values changed in a bit mask, and on the next binding pass copies only the changed values into
 * the views. The description becomes the text of edit, the title becomes the text of the view in
 * slot 1, and hasArrow toggles the image in slot 3 between VISIBLE and GONE. Setters and
 * setVariable mark bits and request a rebind. executeBindings then consumes and clears the mask
 * under the same lock.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public class V6IncludeSendNotificationBindingImpl extends V6IncludeSendNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only two views are looked up by id: edit_layout goes to slot 4 and selected_description
        // to slot 5, the last two of the six slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_layout, 4);
        sViewsWithIds.put(R.id.selected_description, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final CTextView mboundView1;
    @NonNull
    private final ImageView mboundView3;

    public V6IncludeSendNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns six views indexed by slot. The private
        // constructor then casts each slot into its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6IncludeSendNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CTextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (CTextView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these slot views. The two
        // views found by id are left alone.
        this.edit.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the image starts GONE and both texts are set from
        // their still-null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask executeBindings tests (0x9, 0xa, 0xc), so this
                // single bit refreshes all three views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any mask bit is still set. executeBindings clears the
            // mask when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setTitle((String) variable);
        }
        else if (26 == variableId) {
            setHasArrow((Boolean) variable);
        }
        else if (45 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // The field is written outside the lock; only the flag update is synchronized, so that
        // update cannot race with executeBindings clearing the mask.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setHasArrow(@Nullable Boolean HasArrow) {
        this.mHasArrow = HasArrow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and zeroing the mask under one lock means a setter that runs during this pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean hasArrow = mHasArrow;
        java.lang.String description = mDescription;
        int hasArrowViewGONE = 0;

        // Example: after setHasArrow(null) the mask is 0x2, and 0x2 & 0xa is nonzero. safeUnbox
        // turns the null into false, so the image becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read hasArrow ? View.VISIBLE : View.GONE
            hasArrowViewGONE = ViewDataBinding.safeUnbox(hasArrow)? View.VISIBLE : View.GONE;
        }

        // 0xc combines the description bit (0x4) with the full-refresh bit (0x8). The title check
        // below uses 0x9 the same way.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.edit, description);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.mboundView3.setVisibility(hasArrowViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): hasArrow
        flag 2 (0x4L): description
        flag 3 (0x8L): null
    flag mapping end*/
}
