/*
 * Binds one NewsItem to a 19-view item layout. The constructor maps the views into an array,
 * passes 18 of them to the superclass, keeps tvDescription itself and marks everything dirty.
 * setData, or setVariable with id 5, registers the item as observed slot 0, sets the data bit and
 * requests a rebind; onFieldChange sets the same bit when that item reports a whole-object change.
 * executeBindings takes and clears the dirty bits under the lock, reads the item's fields once,
 * and writes four texts, two counts and two image URLs into the views. Every access to mDirtyFlags
 * synchronizes on this.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.R;

public class ItemContentBindingImpl extends ItemContentBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Layout ids map to slots 8 to 18 of the bindings array. Slots 0 to 7 hold views that have
        // no entry here, and the constructor clears their tags.
        sViewsWithIds.put(R.id.body, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.footer, 12);
        sViewsWithIds.put(R.id.layout_like, 13);
        sViewsWithIds.put(R.id.chk_like, 14);
        sViewsWithIds.put(R.id.tv_like, 15);
        sViewsWithIds.put(R.id.layout_save, 16);
        sViewsWithIds.put(R.id.chk_save, 17);
        sViewsWithIds.put(R.id.layout_share, 18);
    }
    // views
    @NonNull
    private final pellara.widget.CTextView tvDescription;
    // variables
    private long mDirtyFlags = -1L;

    public ItemContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 19 entries, so the highest slot index the private constructor reads
        // is 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; setData's updateRegistration uses slot 0
        // for the NewsItem.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[15]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[10]
            , (pellara.widget.CTextView) bindings[1]
            );
        // These are the views from slots 0 to 7; their tags are cleared once mapBindings has
        // located them.
        this.indicator.setTag(null);
        this.tvDescription = (pellara.widget.CTextView) bindings[4];
        this.tvDescription.setTag(null);
        this.middle.setTag(null);
        this.root.setTag(null);
        this.ttitle.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvSave.setTag(null);
        this.tvType.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll runs after every view
        // field is assigned, so the bind pass it schedules finds them all set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit and 0x1 the data bit, and executeBindings rebinds
                // when either is set (mask 0x3). mDirtyFlags starts at -1, so all bits are set
                // before this runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; other ids return false and change nothing, and a value of another
        // type fails the cast with ClassCastException.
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
        // updateRegistration moves the observation in slot 0 to the new item, so that item's
        // change reports reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners under the same id 5 that setVariable matches; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a whole-object change, marks the data dirty and returns true;
            // reports for any other fieldId return false and trigger no rebind.
            case 0 /* * */: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setData that arrives during the
            // bind sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataContentTypeName = null;
        java.lang.String dataToStringLikes = null;
        java.lang.String dataDescription = null;
        java.lang.String dataContentTypeLogo = null;
        java.lang.String dataThumbnailImage = null;
        java.lang.String dataTitle = null;
        com.v6.data.response.NewsItem data = mData;
        java.lang.String javaLangStringValueOfDataTitleJavaLangObjectCommentSize = null;
        int dataTitleJavaLangObjectCommentSize = 0;
        int dataLikes = 0;
        java.util.List<com.v6.data.response.NewsItem.Comments> dataTitleJavaLangObjectComments = null;

        // With null data every local keeps its default: views receive null text and null URLs, and
        // both counts show "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.contentTypeName
                    dataContentTypeName = data.contentTypeName;
                    // read data.contentTypeLogo
                    dataContentTypeLogo = data.contentTypeLogo;
                    // read data.title
                    dataTitle = data.title;
                    // read data.comments
                    dataTitleJavaLangObjectComments = data.comments;
                    // read data.description
                    dataDescription = data.description;
                    // read data.likes
                    dataLikes = data.likes;
                    // read data.thumbnailImage
                    dataThumbnailImage = data.thumbnailImage;
                }
                // The comments list can be null even when data is not; the count then stays 0. A
                // list of 3 comments gives "3".
                if (dataTitleJavaLangObjectComments != null) {
                    // read data.comments.size()
                    dataTitleJavaLangObjectCommentSize = dataTitleJavaLangObjectComments.size();
                }


                // read String.valueOf(data.likes)
                dataToStringLikes = java.lang.String.valueOf(dataLikes);
                // read String.valueOf(data.comments.size())
                javaLangStringValueOfDataTitleJavaLangObjectCommentSize = java.lang.String.valueOf(dataTitleJavaLangObjectCommentSize);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // indicator and middle use two different DataBinder classes. tvSave receives the
            // comment count built above.
            DataBinder.setImageUrl(this.indicator, dataContentTypeLogo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, dataDescription);
            com.cyrozo.ixrodex.DataBinder.setItemImageUrl(this.middle, dataThumbnailImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ttitle, dataTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, dataToStringLikes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSave, javaLangStringValueOfDataTitleJavaLangObjectCommentSize);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataContentTypeName);
        }
    }
    /* flag mapping
        index 0 {mDirtyFlags}{0x1L} com.v6.data.response.NewsItem Data
    flag mapping end*/
}
