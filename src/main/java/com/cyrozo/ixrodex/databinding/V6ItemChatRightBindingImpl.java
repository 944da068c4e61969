/*
 * Implements the right chat row binding. It maps views into five slots, records in a dirty mask
 * whether setData (0x1) or invalidateAll (0x2) ran, and in executeBindings writes the reformatted
 * sent time, the message and the progress bar's visibility. The progress bar is hidden once the
 * item is marked sent and shown otherwise, including when the item or its sent flag is null. The
 * error image is only mapped by id and never written here.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.ChatItem;

public class V6ItemChatRightBindingImpl extends V6ItemChatRightBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the error image is found by id, and it goes in slot 4. Slots 0 to 3 come from
        // tagged views, which is why error is the one view whose tag the constructor leaves alone.
        sViewsWithIds.put(R.id.error, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public V6ItemChatRightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are the root at 0, progress bar at 1, message at 2, date at 3 and error
        // at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private V6ItemChatRightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CTextView) bindings[3]
                , (ImageView) bindings[4]
                , (CTextView) bindings[2]
                , (ProgressBar) bindings[1]
        );
        this.date.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mgs.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Queues a first full pass, so the views are set even before setData, from a null item
        // that leaves the progress bar VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing is enough, because every write in executeBindings
            // checks mask 0x3.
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
        boolean variableSet = true;
        // Variable id 5 is the only one handled, and it goes to setData. Any other id returns
        // false.
        if (5 == variableId) {
            setData((ChatItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The item is stored before bit 0x1 is raised and the rebind is queued, so the pass sees the
     * new item.
     */
    @Override
    public void setData(@Nullable ChatItem Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so setting isSent on the same ChatItem does not hide the progress
        // bar until setData or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask atomically, so a setter that runs during this pass schedules
        // its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsSentBooleanUnboxProgressVisibilityGone = false;
        int progressVisibility = 0;
        java.lang.String dataSentTime = null;
        java.lang.String covertCustomDataSentTimeYyyyMMddHHMMssMMMD = null;
        java.lang.Boolean dataIsSent = null;
        java.lang.String dataMessage = null;
        com.cyrozo.ixrodex.greendao.ChatItem data = mData;

        // Reads sentTime, isSent and message from the item. covertCustom is still called for a
        // null item, with a null time.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.sentTime
                dataSentTime = data.getSentTime();
                // read data.isSent
                dataIsSent = data.getIsSent();
                // read data.message
                dataMessage = data.getMessage();
            }

            // read pellara.widget.utils.CAppTime.covertCustom(data.sentTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false)
            covertCustomDataSentTimeYyyyMMddHHMMssMMMD = pellara.widget.utils.CAppTime.covertCustom(dataSentTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false);
            // read data.isSent.booleanValue()
            dataIsSentBooleanUnboxProgressVisibilityGone = android.databinding.ViewDataBinding.safeUnbox(dataIsSent);


            // safeUnbox turns a null isSent into false. Bits 0x8 and 0x4 only record, in the local
            // copy, which branch was taken.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataIsSentBooleanUnboxProgressVisibilityGone) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read [data.isSent.booleanValue() ? View.GONE : View.VISIBLE]
            progressVisibility = (dataIsSentBooleanUnboxProgressVisibilityGone) ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // When isSent is TRUE the progress bar is GONE. When it is FALSE or null the bar is
        // VISIBLE, so an unsent or unknown message keeps it showing.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, covertCustomDataSentTimeYyyyMMddHHMMssMMMD);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mgs, dataMessage);
            this.progressBar.setVisibility(progressVisibility);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
