/*
 * Fills the share window with five share targets, each of them an included item layout with its
 * own binding. On a full refresh it gives each item its icon and label. Every executeBindings pass
 * then runs the items' pending bindings, so the parent and its children rebind together.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all reach the five children. Dirty bits
 * 0x1 to 0x10 mark the five children and 0x20 marks a full refresh.
 */
package com.cyrozo.ixrodex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public class V6ShareWindowBindingImpl extends V6ShareWindowBinding  {

    /**
     * Records where the item layouts are included among the 9 slots: slot 1 holds one include at
     * slot 3, and slot 2 holds four includes at slots 4 to 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The cancel button is the only view looked up by id, at slot 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"v6_item_share_window"},
            new int[] {3},
            new int[] {R.layout.v6_item_share_window});
        sIncludes.setIncludes(2, 
            new String[] {"v6_item_share_window", "v6_item_share_window", "v6_item_share_window", "v6_item_share_window"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.v6_item_share_window,R.layout.v6_item_share_window,R.layout.v6_item_share_window,R.layout.v6_item_share_window});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 8);
    }
    /**
     * Every bit is set until the constructor's invalidateAll replaces this with 0x20; it is read
     * and written only under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Slot 1's container holds the Mail item, and slot 2's holds the Message, LinkedIn, Twitter
     * and Facebook items.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public V6ShareWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order decides which item is which: slot 3 is Mail, 4 Message, 5 LinkedIn, 6 Twitter and
     * 7 Facebook, passed up in the parent's parameter order. The 5 is the number of observable
     * slots that onFieldChange handles.
     */
    private V6ShareWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (CTextView) bindings[8]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[7]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[5]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[3]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[4]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full bit and invalidates each child, so the next pass redoes the icon and label
     * setup here as well as each item's own bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        shareMail.invalidateAll();
        shareMessage.invalidateAll();
        shareLinkedIn.invalidateAll();
        shareTwitter.invalidateAll();
        shareFacebook.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or any child has dirty bits, stopping at the first one
     * found.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareMail.hasPendingBindings()) {
            return true;
        }
        if (shareMessage.hasPendingBindings()) {
            return true;
        }
        if (shareLinkedIn.hasPendingBindings()) {
            return true;
        }
        if (shareTwitter.hasPendingBindings()) {
            return true;
        }
        if (shareFacebook.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing and reports every id as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Passes the same owner on to each of the five items.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        shareMail.setLifecycleOwner(lifecycleOwner);
        shareMessage.setLifecycleOwner(lifecycleOwner);
        shareLinkedIn.setLifecycleOwner(lifecycleOwner);
        shareTwitter.setLifecycleOwner(lifecycleOwner);
        shareFacebook.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0 to 4 map to the LinkedIn, Twitter, Mail, Message and Facebook items; an unknown slot
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareLinkedIn((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
            case 1 :
                return onChangeShareTwitter((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
            case 2 :
                return onChangeShareMail((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
            case 3 :
                return onChangeShareMessage((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
            case 4 :
                return onChangeShareFacebook((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with fieldId 0 marks this item's bit 0x1 and asks for a rebind; other ids are
     * ignored.
     */
    private boolean onChangeShareLinkedIn(com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding ShareLinkedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, marking 0x2 for the Twitter item.
     */
    private boolean onChangeShareTwitter(com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding ShareTwitter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, marking 0x4 for the Mail item.
     */
    private boolean onChangeShareMail(com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding ShareMail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, marking 0x8 for the Message item.
     */
    private boolean onChangeShareMessage(com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding ShareMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule, marking 0x10 for the Facebook item.
     */
    private boolean onChangeShareFacebook(com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding ShareFacebook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, then applies the fixed icons and labels only when
     * 0x20 is set; bits 0x1 to 0x10 are not tested here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.shareFacebook.setImage(R.mipmap.v6_share_facebook);
            this.shareFacebook.setLabel("Facebook");
            this.shareLinkedIn.setImage(R.mipmap.v6_share_linkedin);
            this.shareLinkedIn.setLabel("LinkedIn");
            this.shareMail.setImage(R.mipmap.v6_share_mail);
            this.shareMail.setLabel("Mail");
            this.shareMessage.setImage(R.mipmap.v6_share_message);
            this.shareMessage.setLabel("Message");
            this.shareTwitter.setImage(R.mipmap.v6_share_twitter);
            this.shareTwitter.setLabel("Twitter");
        }
        // Runs on every pass, whatever the flags, so each item's pending bindings, including the
        // image and label just set, are executed now.
        executeBindingsOn(shareMail);
        executeBindingsOn(shareMessage);
        executeBindingsOn(shareLinkedIn);
        executeBindingsOn(shareTwitter);
        executeBindingsOn(shareFacebook);
    }
}
