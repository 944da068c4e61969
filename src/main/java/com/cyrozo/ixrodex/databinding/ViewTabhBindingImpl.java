/*
 * Binds a LinearLayout row holding an icon view and a text view to four variables: a NewsVm, an
 * Integer model, a Boolean isSocial and a String description. Each setter stores its value, sets
 * one bit in mDirtyFlags under the instance lock and asks for a rebind; changes inside vm.data
 * arrive through onFieldChange and set their own bits. executeBindings takes and clears those bits
 * and recomputes only the values whose inputs changed. It then sets the icon's selected state from
 * the item's isLike, the root's visibility from isSocial and model, and the text chosen by model.
 * Bit 0x40 from invalidateAll makes every branch run.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;

import java.util.List;

public class ViewTabhBindingImpl extends ViewTabhBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewTabhBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped from the layout: index 0 is the root LinearLayout, 1 the icon and
        // 2 the name text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewTabhBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the number of listener slots used with updateRegistration: slot 0 for
        // vm.data and slot 1 for the item it holds.
        super(bindingComponent, root, 2
            , (com.cyrozo.ixrodex.ui.main.news.TabBubbleView) bindings[1]
            , (pellara.widget.CTextView) bindings[2]
            );
        // Tags are cleared on each mapped view, and the root view is then tagged with this
        // binding.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are filled even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are dropped; 0x40 alone is
                // enough because each top-level mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set by vm.data changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one the matching setter passes to notifyPropertyChanged; an unknown
        // id leaves all state untouched and returns false.
        if (30 == variableId) {
            setVm((com.v6.ui.home.tab0.NewsVm) variable);
        }
        else if (13 == variableId) {
            setModel((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setIsSocial((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.tab0.NewsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 is part of masks 0x47 and 0x6f, so a new vm refreshes the icon's selected
            // state and the text but not the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable java.lang.Integer Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is part of both 0x6f and 0x58, so changing model can change both the text
            // and the visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setIsSocial(@Nullable java.lang.Boolean IsSocial) {
        this.mIsSocial = IsSocial;
        synchronized(this) {
            // Bit 0x10 is part of 0x58 only, so isSocial affects visibility alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // Bit 0x20 is part of 0x6f only: a new description reaches the text, but it is shown
            // only when model is neither 0 nor 1.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; any
        // other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmData((android.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
            case 1 :
                return onChangeVmDataGet((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmData(android.databinding.ObservableField<com.v6.data.response.NewsItem> VmData, int fieldId) {
        // Only fieldId 0 marks vm.data dirty; returning true tells the base class that a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataGet(com.v6.data.response.NewsItem VmDataGet, int fieldId) {
        // Same rule for the item held by vm.data, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter called during the bind sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsVm vm = mVm;
        java.lang.Integer model = mModel;
        java.lang.Boolean isSocial = mIsSocial;
        java.lang.String description = mDescription;
        ObservableField<NewsItem> vmData = null;
        NewsItem vmDataGet = null;
        boolean vmDataGetBoolean = false;
        boolean modelIs0 = false;
        boolean isSocialBoolean = false;
        java.lang.String vmDynamicLikesVmIntString = null;
        boolean isSocialAndModelNot2 = false;
        boolean modelIs1 = false;
        int rootVisibility = 0;
        java.lang.String nameText = null;

        // Mask 0x47 covers vm, vm.data, its item and invalidateAll; re-reading here keeps both
        // listener slots on the current objects.
        if ((dirtyFlags & 0x47L) != 0) {
            if (vm != null) {
                // read vm.data
                vmData = vm.data;
            }
            // Passing null drops the listener in slot 0, so a vm set to null stops receiving
            // updates from its old field.
            updateRegistration(0, vmData);

            if (vmData != null) {
                // read vm.data.get()
                vmDataGet = vmData.get();
            }
            updateRegistration(1, vmDataGet);

            if (vmDataGet != null) {
                // read vm.data.get().isLike
                vmDataGetBoolean = vmDataGet.isLike;
            }
        }

        // safeUnbox turns a null model into 0, so with no model the likes branch is taken; bits
        // 0x4000 and 0x2000 exist only in this local copy and steer the later blocks.
        if ((dirtyFlags & 0x6fL) != 0) {
            // read ViewDataBinding.safeUnbox(model) == 0
            modelIs0 = ViewDataBinding.safeUnbox(model) == 0;
            // 0x4000: model == 0, 0x2000: model != 0
            if (modelIs0) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }
        // A null isSocial unboxes to false.
        if ((dirtyFlags & 0x58L) != 0) {
            // read ViewDataBinding.safeUnbox(isSocial)
            isSocialBoolean = ViewDataBinding.safeUnbox(isSocial);
            // 0x100: isSocial, 0x80: !isSocial
            if (isSocialBoolean) {
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
        }
        // Runs only when model is 0. Example: likes 5 gives the text "5 ", and a missing item
        // gives "0 ".
        if ((dirtyFlags & 0x4000L) != 0) {
            if (vm != null) {
                // read vm.data
                vmData = vm.data;
            }
            updateRegistration(0, vmData);

            if (vmData != null) {
                // read vm.data.get()
                vmDataGet = vmData.get();
            }
            updateRegistration(1, vmDataGet);

            // read vm.data.get().likes + " "
            vmDynamicLikesVmIntString = (vmDataGet != null ? vmDataGet.likes : 0) + " ";
        }
        // Entered when model is not 0 or isSocial is true; model is unboxed again because modelIs0
        // does not keep the number.
        if ((dirtyFlags & 0x2100L) != 0) {
            // read ViewDataBinding.safeUnbox(model)
            int modelInt = ViewDataBinding.safeUnbox(model);

            // 0x100 is set only by the isSocial block above, so this means isSocial && model != 2.
            isSocialAndModelNot2 = (dirtyFlags & 0x100L) != 0 && modelInt != 2;

            if ((dirtyFlags & 0x2000L) != 0) {
                modelIs1 = modelInt == 1;
                // 0x1000: model == 1, 0x800: model != 1
                if (modelIs1) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
        }
        // Example: isSocial true with model 1 makes the row INVISIBLE, which keeps its space;
        // isSocial true with model 2, or isSocial false, leaves it VISIBLE.
        if ((dirtyFlags & 0x58L) != 0) {
            if (!isSocialBoolean) {
                isSocialAndModelNot2 = false;
            }
            if (isSocialAndModelNot2) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            // read isSocial && model != 2 ? View.INVISIBLE : View.VISIBLE
            rootVisibility = isSocialAndModelNot2 ? View.INVISIBLE : View.VISIBLE;
        }
        // Runs only when model is 1: the text becomes the comment count, e.g. a list of 3 comments
        // gives "3" and a null list gives "0".
        if ((dirtyFlags & 0x1000L) != 0) {
            if (vm != null) {
                // read vm.data
                vmData = vm.data;
            }
            updateRegistration(0, vmData);

            if (vmData != null) {
                // read vm.data.get()
                vmDataGet = vmData.get();
            }
            updateRegistration(1, vmDataGet);

            List vmCommentsVmDataGet = null;
            if (vmDataGet != null) {
                // read vm.data.get().comments
                vmCommentsVmDataGet = vmDataGet.comments;
            }

            // read "" + (vm.data.get().comments != null ? vm.data.get().comments.size() : 0)
            nameText = "" + (vmCommentsVmDataGet != null ? vmCommentsVmDataGet.size() : 0);
        }
        // When model is neither 0 nor 1, the description replaces the text. Without 0x2000 the
        // text is cleared here and set again below if model is 0.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (!modelIs1) {
                nameText = description;
            }
        }
        else {
            nameText = null;
        }
        // Final choice of text: model 0 shows the likes string. Outside mask 0x6f the text stays
        // null, but it is not written either.
        if ((dirtyFlags & 0x6fL) != 0) {
            if (modelIs0) {
                nameText = vmDynamicLikesVmIntString;
            }
        }
        else {
            nameText = null;
        }

        // Each view is written only when its mask matched, so unrelated changes leave it as it
        // was.
        if ((dirtyFlags & 0x47L) != 0) {
            this.icon.setSelected(vmDataGetBoolean);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x6fL) != 0) {
            TextViewBindingAdapter.setText(this.name, nameText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
