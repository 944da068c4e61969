/*
 * Concrete binding for the share-window item: it keeps a bit set of pending changes, and
 * executeBindings pushes only the changed values into the views. Each setter stores its value,
 * sets its own bit, notifies observers with the matching property id and asks for a rebind.
 * invalidateAll sets a separate bit that forces both values through. The image reaches btnMail as
 * a resource id, and the label reaches the CTextView at binding slot 2. Values are read at bind
 * time, so the newest value set before a pass is the one shown.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import pellara.widget.CTextView;

public class V6ItemShareWindowBindingImpl extends V6ItemShareWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views for binding
    @NonNull
    private final CTextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ItemShareWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-slot array by binding index: 0 is the root
        // LinearLayout, 1 is btnMail, 2 is the label CTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ItemShareWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pellara.widget.CheckableImageView) bindings[1]
            );
        // Clears the marker tags that mapBindings used to find these views, which leaves the tags
        // free afterwards.
        this.btnMail.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (CTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so the
                // next pass reapplies both image and label. It also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first binding pass clears the flags, and again
            // after any setter call.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // An unknown id returns false so the caller can tell the variable does not belong to
            // this layout. A value of the wrong type for id 17 or 62 throws ClassCastException at
            // the cast.
            if (17 == variableId) {
                setImage((Integer) variable);
            }
            else if (62 == variableId) {
                setLabel((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            // Example: calling only setLabel leaves the flags at 0x2. Since 0x2 & 0x5 is 0, the
            // image is left alone; since 0x2 & 0x6 is non-zero, the text is set.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    @Override
    public void setImage(@Nullable Integer Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so a setter that runs during this
            // pass sets a fresh bit for the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        Integer image = mImage;
        java.lang.String label = mLabel;
        int androidxDatabindingViewDataBindingSafeUnboxImage = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox maps a null image to 0, so setImageResource receives 0 rather than failing
            // on unboxing.
            androidxDatabindingViewDataBindingSafeUnboxImage = ViewDataBinding.safeUnbox(image);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnMail.setImageResource(androidxDatabindingViewDataBindingSafeUnboxImage);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): image
        flag 1 (0x2L): label
        flag 2 (0x4L): null
    flag mapping end*/
}
