/*
 * Implements the attendee row binding. It maps the inflated views into slots, records in a bit
 * mask which inputs changed, and copies AttendeeItemVo fields into the views when executeBindings
 * runs. setData stores the item, raises bit 0x1 and requests a rebind, while invalidateAll raises
 * bit 0x2. executeBindings clears the mask and, when either bit was set, fills the avatar, name,
 * company and title. It shows the slot-2 image only when the item enables it and has a non-empty
 * LinkedIn URL. The mask is touched only under synchronized (this), so a change made while a pass
 * is pending is not lost.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pellara.widget.CTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

public class V6ItemAttendeeBindingImpl extends V6ItemAttendeeBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views found by resource id to their slots in the bindings array. executeBindings
        // writes none of these slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar_layout, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.sm_block, 8);
        sViewsWithIds.put(R.id.sm_percent, 9);
        sViewsWithIds.put(R.id.sm_lb1, 10);
        sViewsWithIds.put(R.id.sm_lb2, 11);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;

    public V6ItemAttendeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array. Slots 6 to 11 come from sViewsWithIds, and the rest
        // are views the layout tags for binding, which is why the private constructor clears those
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The slots handed to super are avatar 1, avatarLayout 6, imageView5 7, smBlock 8, smLb1 10,
     * smLb2 11, smPercent 9, company 5, description 4 and name 3. Slot 2, the LinkedIn image,
     * stays here because the base class has no field for it. localFieldCount is 0 because no
     * observable fields are tracked.
     */
    private V6ItemAttendeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (SimpleDraweeView) bindings[1]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[8]
                , (CTextView) bindings[10]
                , (CTextView) bindings[11]
                , (CTextView) bindings[9]
                , (CTextView) bindings[5]
                , (CTextView) bindings[4]
                , (CTextView) bindings[3]
        );
        this.avatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvLeaderCompany.setTag(null);
        this.tvLeaderDescription.setTag(null);
        this.tvLeaderName.setTag(null);
        // Tags the root with this binding so DataBindingUtil can later find it from the view.
        setRootTag(root);
        // Queues a full first pass so the views are set even if setData is never called. With a
        // null item the texts become null and the slot-2 image is GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 is enough to force a full pass, since every view write in
            // executeBindings is gated on mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is accepted, and it is routed to setData. Passing a
        // non-AttendeeItemVo for that id throws ClassCastException. Any other id returns false and
        // changes nothing.
        boolean variableSet = true;
        if (5 == variableId) {
            setData((AttendeeItemVo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is raised and the rebind is requested, because the
     * scheduled pass reads mData. notifyPropertyChanged(5) informs observers of the data property.
     */
    @Override
    public void setData(@Nullable AttendeeItemVo Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside AttendeeItemVo is observed, so editing an item in place shows only after
        // setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A setData arriving after this point raises a
        // fresh bit and schedules another pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        java.lang.String dataCompany = null;
        java.lang.String dataTitle = null;
        int dataLinkedInURLEmptyViewGoneViewVisible = 0;
        java.lang.String dataImage = null;
        boolean dataLinkedInURLEmpty = false;
        boolean dataIsLinkedInShown = false;
        com.cyrozo.ixrodex.entity.AttendeeItemVo data = mData;
        java.lang.String dataLinkedInURL = null;

        // Mask 0x3 covers both the setData bit and the invalidateAll bit. A null item leaves every
        // string null and isLinkedInShown false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.name
                dataName = data.name;
                // read data.company
                dataCompany = data.company;
                // read data.title
                dataTitle = data.title;
                // read data.image
                dataImage = data.image;
                // read data.isLinkedInShown
                dataIsLinkedInShown = data.isLinkedInShown;
            }


            // 0x20 and 0x10 only record, in the local copy, which branch of isLinkedInShown was
            // taken. Only 0x20 leads to reading the URL.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIsLinkedInShown) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }

        // The URL is read only when the icon is enabled. Otherwise dataLinkedInURLEmpty keeps its
        // false default, which cannot show the icon because visibility also requires
        // isLinkedInShown. TextUtils.isEmpty treats null and "" alike.
        if ((dirtyFlags & 0x20L) != 0) {

            // read TextUtils.isEmpty(data.linkedInURL)
            if (data != null) {
                // read data.linkedInURL
                dataLinkedInURL = data.linkedInURL;
            }
            dataLinkedInURLEmpty = android.text.TextUtils.isEmpty(dataLinkedInURL);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // the LinkedIn icon shows only when enabled and a URL is present
            boolean dataLinkedInVisible = dataIsLinkedInShown && !dataLinkedInURLEmpty;

            if ((dirtyFlags & 0x3L) != 0) {
                if (dataLinkedInVisible) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // With isLinkedInShown true and linkedInURL "", empty is true and visible is false, so
            // the image is GONE. With a non-empty URL it is VISIBLE. A null item always yields
            // GONE.
            dataLinkedInURLEmptyViewGoneViewVisible =
                    (!dataLinkedInVisible) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The raw image string goes to DataBinder.userImage, and all five writes happen
            // together whenever bit 0x1 or 0x2 was set.
            com.v6.ui.DataBinder.userImage(this.avatar, dataImage);
            this.mboundView2.setVisibility(dataLinkedInURLEmptyViewGoneViewVisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderCompany, dataCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderDescription, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderName, dataName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
