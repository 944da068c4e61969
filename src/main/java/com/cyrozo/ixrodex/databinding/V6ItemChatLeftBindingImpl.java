/*
 * Implements the left chat row binding. It maps three views into slots, keeps a dirty mask, and on
 * each pass writes the reformatted sent time into date and the message into mgs. setData raises
 * bit 0x1 and invalidateAll raises 0x2, and each requests a rebind. executeBindings clears the
 * mask under the lock and updates both labels whenever either bit was set.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.greendao.ChatItem;

public class V6ItemChatLeftBindingImpl extends V6ItemChatLeftBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id. All three slots come from views the layout tags for binding.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public V6ItemChatLeftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are the root LinearLayout at 0, the message at 1 and the date at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private V6ItemChatLeftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CTextView) bindings[2]
                , (CTextView) bindings[1]
        );
        this.date.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mgs.setTag(null);
        setRootTag(root);
        // Queues a full pass at construction, so both labels are written even before setData, from
        // a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 rather than OR-ing suffices, because every write in executeBindings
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
        // Only variable id 5 maps to setData. Any other id returns false without changing state.
        if (5 == variableId) {
            setData((ChatItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * mData is stored before bit 0x1 is raised and the rebind is queued, so the pass reads the new
     * item.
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
        // ChatItem is not observed, so a message edited in place is not redrawn until setData or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask atomically, so a setter that runs during the pass schedules
        // its own pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSentTime = null;
        java.lang.String covertCustomDataSentTimeYyyyMMddHHMMssMMMD = null;
        java.lang.String dataMessage = null;
        com.cyrozo.ixrodex.greendao.ChatItem data = mData;

        // For a null item, sentTime and message stay null, yet covertCustom is still called with
        // the null time. The time is passed with input pattern yyyy-MM-dd HH:mm:ss, output pattern
        // MMM d, hh:mm a and a final false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.sentTime
                dataSentTime = data.getSentTime();
                // read data.message
                dataMessage = data.getMessage();
            }

            // read pellara.widget.utils.CAppTime.covertCustom(data.sentTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false)
            covertCustomDataSentTimeYyyyMMddHHMMssMMMD = pellara.widget.utils.CAppTime.covertCustom(dataSentTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Both labels are rewritten on every pass, since setData and invalidateAll are the
            // only triggers.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.date, covertCustomDataSentTimeYyyyMMddHHMMssMMMD);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mgs, dataMessage);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
