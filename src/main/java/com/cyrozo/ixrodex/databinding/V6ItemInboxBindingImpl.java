/*
 * Binds an inbox item onto a row showing avatar, name, title, company, last-message time, an
 * unread-count bubble and an icon for a linked profile URL. setData stores the item and requests a
 * rebind but registers no observer. Changes made inside the item therefore reach the views only
 * through another setData or invalidateAll. executeBindings clears the dirty bits under the lock,
 * reads the item's getters once and writes all views together.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class V6ItemInboxBindingImpl extends V6ItemInboxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes and no id-only views; every view in the layout carries an expression.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits are 0x1 item set and 0x2 full invalidate; mask 0x3 covers both.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public V6ItemInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots: root in 0, then avatar, icon, bubble, songLong, name, title
        // and message in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V6ItemInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which is why onFieldChange below never has a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[6]
            );
        this.avatar.setTag(null);
        this.bubbleTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.message.setTag(null);
        this.name.setTag(null);
        this.songLong.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so the next pass rewrites every view.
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
        // Only id 5, the item, is accepted; any other id returns false.
        if (5 == variableId) {
            setData((com.cyrozo.ixrodex.greendao.InboxItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.cyrozo.ixrodex.greendao.InboxItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copied and cleared under the lock so bits set during the pass are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataFirstNameDataLastName = null;
        java.lang.String dataTitle = null;
        java.lang.String dataImage = null;
        java.lang.String dataMessageUnreadNumString = null;
        boolean dataUnreadGT0 = false;
        int dataUnreadGT0ViewVISIBLEViewGONE = 0;
        java.lang.String dataLatestMessageTimeCovertCustom = null;
        java.lang.String dataCompany = null;
        java.lang.String dataFirstName = null;
        int dataLinkedInURLIsEmptyViewGONEViewVISIBLE = 0;
        boolean dataLinkedInURLIsEmpty = false;
        java.lang.String dataLatestMessageTime = null;
        java.lang.String dataLinkedInURL = null;
        java.lang.String dataLastName = null;
        com.cyrozo.ixrodex.greendao.InboxItem data = mData;
        java.lang.Integer dataMessageUnreadNum = null;
        int dataMessageUnreadNumUnboxed = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter result stays null. The name becomes "null null",
                // the bubble text becomes "null" and is hidden, and the profile icon is hidden.
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.firstName
                    dataFirstName = data.getFirstName();
                    // read data.image
                    dataImage = data.getImage();
                    // read data.linkedInURL
                    dataLinkedInURL = data.getLinkedInURL();
                    // read data.messageUnreadNum
                    dataMessageUnreadNum = data.getMessageUnreadNum();
                    // read data.latestMessageTime
                    dataLatestMessageTime = data.getLatestMessageTime();
                    // read data.company
                    dataCompany = data.getCompany();
                    // read data.lastName
                    dataLastName = data.getLastName();
                }


                // read data.firstName + " "
                dataFirstNameDataLastName = dataFirstName + " ";


                // read TextUtils.isEmpty(data.linkedInURL)
                dataLinkedInURLIsEmpty = android.text.TextUtils.isEmpty(dataLinkedInURL);


                // read "" + data.messageUnreadNum
                dataMessageUnreadNumString = ("") + (dataMessageUnreadNum);


                // read safeUnbox(data.messageUnreadNum)
                dataMessageUnreadNumUnboxed = ViewDataBinding.safeUnbox(dataMessageUnreadNum);


                // read CAppTime.covertCustom(data.latestMessageTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false)
                dataLatestMessageTimeCovertCustom = pellara.widget.utils.CAppTime.covertCustom(dataLatestMessageTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false);
            // 0x20 means the LinkedIn URL is empty and 0x10 means it is not; these local bits are
            // not read later in this method.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataLinkedInURLIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (data.firstName + " ") + (data.lastName)
                dataFirstNameDataLastName = (dataFirstNameDataLastName) + (dataLastName);


                // read TextUtils.isEmpty(data.linkedInURL) ? View.GONE : View.VISIBLE
                dataLinkedInURLIsEmptyViewGONEViewVISIBLE = ((dataLinkedInURLIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read safeUnbox(data.messageUnreadNum) > 0
                dataUnreadGT0 = (dataMessageUnreadNumUnboxed) > (0);
            // 0x8 means unread count above zero and 0x4 means not. safeUnbox turns a null count
            // into 0, which takes the 0x4 branch.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataUnreadGT0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(data.messageUnreadNum) > 0 ? View.VISIBLE : View.GONE
                dataUnreadGT0ViewVISIBLEViewGONE = ((dataUnreadGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, an unread count of 3 shows "3" with the bubble visible. A count of 0
            // keeps the text "0" but hides the bubble.
            com.v6.ui.DataBinder.userImage(this.avatar, dataImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bubbleTv, dataMessageUnreadNumString);
            this.bubbleTv.setVisibility(dataUnreadGT0ViewVISIBLEViewGONE);
            // The icon shows only when the LinkedIn URL is non-empty; the message view shows the
            // company, and songLong shows the reformatted latest-message time.
            this.mboundView2.setVisibility(dataLinkedInURLIsEmptyViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.message, dataCompany);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataFirstNameDataLastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.songLong, dataLatestMessageTimeCovertCustom);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
}
