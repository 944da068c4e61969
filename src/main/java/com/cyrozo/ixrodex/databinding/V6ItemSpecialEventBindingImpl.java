/*
 * Concrete binding for the special-event item: setData stores a SpeacilEventRes and marks it
 * dirty, and executeBindings copies its fields into the views in one pass. Title, subtitle and
 * description go straight to text views. The date view shows what CAppTime.covertToDuration
 * returns for the start and end date-time strings. The promo image string both decides the image
 * view's visibility and is passed to DataBinder.setImageUrl. Two flags drive the pass, 0x1 for a
 * new record and 0x2 for a full refresh, and either one rewrites every bound view.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.v6.data.response.SpeacilEventRes;
import com.cyrozo.ixrodex.R;

public class V6ItemSpecialEventBindingImpl extends V6ItemSpecialEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // btn has no binding expression, so mapBindings finds it by its view id and stores it at
        // slot 6, after the root and the five bound views in slots 0 to 5.
        sViewsWithIds.put(R.id.btn, 6);
    }

    // views for binding
    @NonNull
    private final LinearLayout mboundView0;

    public V6ItemSpecialEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 image, 2 title, 3 subTitle, 4 date, 5
        // description and 6 btn.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ItemSpecialEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[6]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            );
        // Tags are cleared only on views that were found by binding tag; btn is absent because it
        // was found by id.
        this.date.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subTitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass. Since 0x2 & 0x3 is non-zero, every view is refreshed
                // even if data never changed.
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
        // 5 is the same id that setData passes to notifyPropertyChanged. Any other id is refused
        // with false, and a non-SpeacilEventRes value throws at the cast.
        if (5 == variableId) {
            setData((SpeacilEventRes) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable SpeacilEventRes Data) {
        this.mData = Data;
        synchronized(this) {
            // There is no equality check, so setting the same record again still sets 0x1 and
            // rewrites every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock, so a change made during this pass lands in a new pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        com.v6.data.response.SpeacilEventRes data = mData;
        java.lang.String dataEndDateTime = null;
        java.lang.String dataDescription = null;
        java.lang.String dataPromoImage = null;
        java.lang.String dataSubtitle = null;
        int dataPromoImageEmpty = 0;
        java.lang.String commonsToDurationDataStartDataEnd = null;
        java.lang.String dataDataStartDateTime = null;
        java.lang.String dataTitle = null;
        boolean dataPromoImageIsEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves every field null. The text views are set to null,
                // TextUtils.isEmpty(null) is true so the image becomes GONE, and covertToDuration
                // receives two nulls.
                if (data != null) {
                    // read data.endDateTime
                    dataEndDateTime = data.endDateTime;
                    // read data.startDateTime
                    dataDataStartDateTime = data.startDateTime;
                    // read data.title
                    dataTitle = data.title;
                    // read data.promoImage
                    dataPromoImage = data.promoImage;
                    // read data.subtitle
                    dataSubtitle = data.subtitle;
                    // read data.description
                    dataDescription = data.description;
                }


                // read CAppTime.covertToDuration(data.startDateTime, data.endDateTime)
                commonsToDurationDataStartDataEnd = pellara.widget.utils.CAppTime.covertToDuration(dataDataStartDateTime, dataEndDateTime);
                // read TextUtils.isEmpty(data.promoImage)
                dataPromoImageIsEmpty = android.text.TextUtils.isEmpty(dataPromoImage);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPromoImageIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                    // Example: a promoImage of null or "" makes isEmpty true, which sets GONE; any
                    // non-empty string sets VISIBLE.
                    dataPromoImageEmpty = dataPromoImageIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six writes share one mask, so a new record always refreshes the date, the texts,
            // the visibility and the image together.
            TextViewBindingAdapter.setText(this.date, commonsToDurationDataStartDataEnd);
            TextViewBindingAdapter.setText(this.description, dataDescription);
            // Visibility is applied first. setImageUrl is still called when the string is null or
            // empty, and it receives that same value.
            this.image.setVisibility(dataPromoImageEmpty);
            com.v6.ui.DataBinder.setImageUrl(this.image, dataPromoImage);
            TextViewBindingAdapter.setText(this.subTitle, dataSubtitle);
            TextViewBindingAdapter.setText(this.title, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(data.promoImage) == false
        flag 3 (0x8L): TextUtils.isEmpty(data.promoImage) == true
    flag mapping end*/
}
