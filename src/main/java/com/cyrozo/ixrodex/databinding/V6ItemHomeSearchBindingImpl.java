/*
 * Binds a news item onto a search-result row showing type name, title, a "Published" date line and
 * one image. setData records a dirty bit, observes the item and requests a rebind. executeBindings
 * clears the bits under the lock and derives the values. It adds local flag bits that decide which
 * fields are read, then writes all four views together.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class V6ItemHomeSearchBindingImpl extends V6ItemHomeSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes. The only view with an id and no expression is mapped to slot
        // 5.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.right_content, 5);
    }
    /**
     * Bits are 0x1 item changed and 0x2 full invalidate. Mask 0x3 means either one.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;
    @NonNull
    private final pellara.widget.CTextView mboundView3;

    public V6ItemHomeSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array: expression views in slots 0 to 4 and right_content in
        // slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ItemHomeSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, the item, which setData registers in slot 0.
        super(bindingComponent, root, 1
            , (pellara.widget.CTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.CTextView.setTag(null);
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
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.NewsItem Data) {
        // Observing the item in slot 0 makes its whole-object notifications (fieldId 0) mark bit
        // 0x1 through onChangeData.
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
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing under the lock keeps bits set during the pass for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataContentTypeName = null;
        java.lang.String dataTimezone = null;
        java.lang.String dataTitle = null;
        java.lang.String dataDateCreated = null;
        com.v6.data.response.NewsItem data = mData;
        boolean dataTypeEqualsUMessage = false;
        java.lang.String dataDateCreatedCovertWithTimeZone = null;
        java.lang.String dataImage = null;
        java.lang.String dataContentImage = null;
        java.lang.String dataThumbnailImage = null;
        java.lang.String dataType = null;
        java.lang.String dataPublishedType = null;
        boolean dataTypeEqualsUImage = false;
        boolean dataTypeEqualsUImageOrUMessage = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves type null. Neither type test then matches, so the thumbnail
                // branch is chosen and it also reads nothing.
                if (data != null) {
                    // read data.contentTypeName
                    dataContentTypeName = data.contentTypeName;
                    // read data.timezone
                    dataTimezone = data.timezone;
                    // read data.title
                    dataTitle = data.title;
                    // read data.dateCreated
                    dataDateCreated = data.dateCreated;
                    // read data.type
                    dataType = data.type;
                }


                // read CAppTime.covertWithTimeZone(data.dateCreated, data.timezone, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy")
                dataDateCreatedCovertWithTimeZone = pellara.widget.utils.CAppTime.covertWithTimeZone(dataDateCreated, dataTimezone, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy");


                // read data.type.equals("uImage")
                dataTypeEqualsUImage = (dataType) != null ? dataType.equals("uImage") : false;
            // Bit 0x8 marks type "uImage". Bit 0x4 marks the other case, and only then is the
            // "uMessage" test below evaluated.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeEqualsUImage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ("Published  ") + (CAppTime.covertWithTimeZone(data.dateCreated, data.timezone, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy"))
                dataPublishedType = ("Published  ") + (dataDateCreatedCovertWithTimeZone);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

                // read data.type.equals("uMessage")
                dataTypeEqualsUMessage = (dataType) != null ? dataType.equals("uMessage") : false;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read data.type.equals("uImage") ? true : data.type.equals("uMessage")
                dataTypeEqualsUImageOrUMessage = ((dataTypeEqualsUImage) ? (true) : (dataTypeEqualsUMessage));
            // 0x20 means the content image is needed and 0x10 means the thumbnail is needed. For
            // example, type "uMessage" fails the uImage test (0x4), passes uMessage, sets 0x20,
            // and only contentImage is read.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeEqualsUImageOrUMessage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

                // Read only when the type is uImage or uMessage, because dataImage uses
                // contentImage just then.
                if (data != null) {
                    // read data.contentImage
                    dataContentImage = data.contentImage;
                }
        }
        // Read only for other types, including a null type, for which dataImage becomes the
        // thumbnail.
        if ((dirtyFlags & 0x10L) != 0) {

                if (data != null) {
                    // read data.thumbnailImage
                    dataThumbnailImage = data.thumbnailImage;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read (data.type.equals("uImage") || data.type.equals("uMessage")) ? data.contentImage : data.thumbnailImage
                dataImage = ((dataTypeEqualsUImageOrUMessage) ? (dataContentImage) : (dataThumbnailImage));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The date line is built by string concatenation, so a null from covertWithTimeZone
            // would show as "Published  null".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.CTextView, dataPublishedType);
            com.v6.ui.DataBinder.setImageUrl(this.image, dataImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataContentTypeName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
        }
    }
}
