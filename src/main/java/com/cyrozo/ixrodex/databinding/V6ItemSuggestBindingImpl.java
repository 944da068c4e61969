/*
 * Concrete binding for the suggestion row. setData stores an attendee bean, sets dirty bit 0x1 and
 * asks for a rebind; executeBindings then reads the bean's title, image, name and company through
 * its getters. The image string goes to DataBinder.userImage for the avatar, while company, name
 * and title go to the message, name and title text views. Bit 0x2 marks a full refresh and is set
 * by invalidateAll. Either bit rewrites all four views, because both checks use mask 0x3.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class V6ItemSuggestBindingImpl extends V6ItemSuggestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views for binding
    @NonNull
    private final LinearLayout mboundView0;

    public V6ItemSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 avatar, 2 name, 3 title and 4 message.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ItemSuggestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views show the null-bean state until setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Since 0x2 & 0x3 is non-zero, a full refresh rewrites every view even when the
                // bean is unchanged.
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
        // Id 5 matches the id that setData notifies. Other ids return false, and an object that is
        // not an AttendeesBean throws ClassCastException at the cast.
        if (5 == variableId) {
            setData((com.v6.data.response.AttendeeSearchRes.AttendeesBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.AttendeeSearchRes.AttendeesBean Data) {
        this.mData = Data;
        synchronized(this) {
            // There is no equality check, so passing the same bean again still marks it dirty and
            // rewrites all four views.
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
            // Copy-and-clear under the lock, so a setData call made during this pass sets a bit
            // for the next pass instead of being cleared unseen.
            mDirtyFlags = 0;
        }
        com.v6.data.response.AttendeeSearchRes.AttendeesBean data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataImage = null;
        java.lang.String dataName = null;
        java.lang.String dataCompany = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the getters are skipped and all four strings stay null, so
                // userImage receives null and each text view is set to null.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.image
                    dataImage = data.getImage();
                    // read data.name
                    dataName = data.getName();
                    // read data.company
                    dataCompany = data.getCompany();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.v6.ui.DataBinder.userImage(this.avatar, dataImage);
            TextViewBindingAdapter.setText(this.message, dataCompany);
            TextViewBindingAdapter.setText(this.name, dataName);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
