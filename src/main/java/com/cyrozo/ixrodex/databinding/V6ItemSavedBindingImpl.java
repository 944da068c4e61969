/*
 * Fills a saved-news row from a NewsItem: the thumbnail URL goes to the image through
 * DataBinder.setImageUrl, and the content type name and title go to two text views. setData also
 * registers the item for observation in local field slot 0. A whole-object change notification
 * from the item then sets dirty bit 0x1 through onFieldChange and follows the same rebind path as
 * a fresh setData. executeBindings copies and clears the flags under the lock before it reads the
 * item's fields.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ItemSavedBindingImpl extends V6ItemSavedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4 to 6. The array has 7 slots, so slots 0 to 3 hold the root, the
        // content type text, the image and the title text.
        sViewsWithIds.put(R.id.save_time, 4);
        sViewsWithIds.put(R.id.right_content, 5);
        sViewsWithIds.put(R.id.remove, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;
    @NonNull
    private final pellara.widget.CTextView mboundView3;

    public V6ItemSavedBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ItemSavedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observation slot that setData uses.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (pellara.widget.CTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (pellara.widget.CTextView) bindings[4]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (pellara.widget.CTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.NewsItem Data) {
        // Registering first moves the listener from any earlier item to this one, so only the
        // current item can mark the binding dirty.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id falls through to false.
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to a single property is ignored and returning false requests no rebind, so
        // updating one field of the item does not refresh the row.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.data.response.NewsItem data = mData;
        java.lang.String dataContentTypeName = null;
        java.lang.String dataTitle = null;
        java.lang.String dataThumbnailImage = null;

        // Example: a notification with field id 0 sets 0x1, and 0x1 & 0x3 is non-zero, so all
        // three views are rewritten. A null item passes null to the image adapter and to both text
        // views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.contentTypeName
                    dataContentTypeName = data.contentTypeName;
                    // read data.title
                    dataTitle = data.title;
                    // read data.thumbnailImage
                    dataThumbnailImage = data.thumbnailImage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.v6.ui.DataBinder.setImageUrl(this.image, dataThumbnailImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataContentTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
    }
    // dirty flag bits: 0x1 data, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
