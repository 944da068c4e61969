/*
 * Binds one attendee list row. The constructor finds the views once, then setData and
 * setIsSelected store their values and set dirty bits. executeBindings later copies the name,
 * title, company and avatar into the views, shows the LinkedIn icon, and checks the box.
 * mDirtyFlags is the shared state: 0x1 marks data, 0x2 marks the selection flag and 0x4 marks a
 * full refresh. executeBindings clears it and applies only the view groups whose bits were set.
 * Changes made inside an AttendeeItemVo after setData do not reach the views, because nothing is
 * registered for observation, so setData must be called again to refresh.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ItemSelectAttendeeBindingImpl extends V6ItemSelectAttendeeBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 7 holds avatar_layout, a view located by id only; it is handed to the base class
        // but no binding writes to it.
        sViewsWithIds.put(R.id.avatar_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * ImageView in slot 2; its visibility is the LinkedIn result computed in executeBindings.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public V6ItemSelectAttendeeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array, with slot 0 the root LinearLayout;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V6ItemSelectAttendeeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable object is tracked, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[3]
            );
        // Clears the tag that was used to locate each bound view once the view has been mapped.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.selectBox.setTag(null);
        this.tvLeaderCompany.setTag(null);
        this.tvLeaderDescription.setTag(null);
        this.tvLeaderName.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone matches both the 0x5 data mask and the 0x6
                // selection mask, so pending single bits are covered and the all-ones start value
                // is replaced.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch by variable id: 5 goes to setData and 54 to setIsSelected. Any other id returns
        // false so the caller knows this layout has no such variable, and a value of the wrong
        // type fails the cast.
        if (5 == variableId) {
            setData((com.cyrozo.ixrodex.entity.AttendeeItemVo) variable);
        }
        else if (54 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.cyrozo.ixrodex.entity.AttendeeItemVo Data) {
        // The field is written before the dirty bit, so a pass triggered by requestRebind reads
        // the new value.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Always false, since no observable is registered and no field change can schedule a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock; a setter that runs afterwards sets fresh bits and
            // requests another pass, so its update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.entity.AttendeeItemVo data = mData;
        String dataImage = null;
        String dataCompany = null;
        boolean isLinkedInShown = false;
        int mboundView2Androidge1 = 0;
        java.lang.Boolean isSelected = mIsSelected;
        boolean tvLeaderDescriptionJavaLangBooleanFalseDataIsLinkedInShownMboundView2Androidge1 = false;
        java.lang.String dataTitle = null;
        java.lang.String dataName = null;
        boolean isSelectedBoolean = false;

        // Mask 0x5 is data (0x1) or full refresh (0x4). All attendee fields are read together;
        // when data is null the strings stay null and the flag stays false, so the texts are
        // cleared and the icon is hidden.
        if ((dirtyFlags & 0x5L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.image
                    dataImage = data.image;
                    // read data.name
                    dataName = data.name;
                    // read data.isLinkedInShown
                    isLinkedInShown = data.isLinkedInShown;
                    // read data.company
                    dataCompany = data.company;
                }


            // The icon needs both conditions: isLinkedInShown true with linkedInURL "abc" gives
            // VISIBLE, while isLinkedInShown true with an empty or null URL, or isLinkedInShown
            // false, gives GONE.
            if((dirtyFlags & 0x5L) != 0) {
                if(isLinkedInShown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read data.isLinkedInShown ? (!TextUtils.isEmpty(data.linkedInURL)) : false
                tvLeaderDescriptionJavaLangBooleanFalseDataIsLinkedInShownMboundView2Androidge1 = ((isLinkedInShown) ? (!android.text.TextUtils.isEmpty(data != null ? data.linkedInURL : null)) : (false));
            if((dirtyFlags & 0x5L) != 0) {
                if(tvLeaderDescriptionJavaLangBooleanFalseDataIsLinkedInShownMboundView2Androidge1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // LinkedIn icon is shown only when enabled and a URL is present
                mboundView2Androidge1 = ((tvLeaderDescriptionJavaLangBooleanFalseDataIsLinkedInShownMboundView2Androidge1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }


        // Mask 0x6 is the selection flag (0x2) or full refresh. safeUnbox turns a null Boolean
        // into false, so an unset flag leaves the box unchecked.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isSelected)
                isSelectedBoolean = android.databinding.ViewDataBinding.safeUnbox(isSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All five writes share the 0x5 gate, so setIsSelected alone never touches the avatar
            // or the texts; the image string is passed on as is, null included.
            com.v6.ui.DataBinder.userImage(this.avatar, dataImage);
            this.mboundView2.setVisibility(mboundView2Androidge1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderCompany, dataCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderDescription, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderName, dataName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only a selection change or full refresh touches the checkbox; setData alone leaves
            // its checked state as it was.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, isSelectedBoolean);
        }
    }

}
