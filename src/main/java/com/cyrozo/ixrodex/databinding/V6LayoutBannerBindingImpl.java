/*
 * Binds a nullable news item to a frame, an image and a text view. setBanner, or setVariable with
 * id 59, stores the item, observes it in listener slot 0 and sets dirty flag 0x1, while
 * invalidateAll sets 0x2 instead. Either flag schedules a rebind. executeBindings then takes and
 * clears the flags under the instance lock and, if either flag is set, writes the visibility,
 * image address and title in one pass. mDirtyFlags is the state that the setters, the change
 * callback and that pass share.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Shows the banner item's thumbnail and title, and hides the whole banner while banner is
 * null. The item is observed, so a notified change redraws it.
 */
public class V6LayoutBannerBindingImpl extends V6LayoutBannerBinding {

    /**
     * Null, as this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is looked up by id: all three views come from their binding tags into slots
     * 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final pellara.widget.CTextView mboundView2;

    public V6LayoutBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots, one for each bound view, before the private constructor reads
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6LayoutBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One listener slot, at index 0, which the observed banner item uses.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pellara.widget.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Ends with a full invalidate, so the first pass runs even with no banner set and hides
        // the frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 on its own already passes the 0x3 test in
                // executeBindings and every view is rewritten.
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
        if (59 == variableId) {
            setBanner((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.v6.data.response.NewsItem Banner) {
        // Registers the item before storing it, so notifications from the new item reach
        // onChangeBanner. Slot 0 holds one item at a time.
        updateRegistration(0, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts for banner, so observers of this binding hear
        // the change.
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.v6.data.response.NewsItem Banner, int fieldId) {
        // Only field id 0 marks the banner dirty. A change reported for any other id returns false
        // and triggers no rebind.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the flags in one locked step, so a change that arrives during the
            // pass sets fresh flags for a later rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.v6.data.response.NewsItem banner = mBanner;
        java.lang.String bannerThumbnailImage = null;
        java.lang.String bannerTitle = null;
        int bannerJavaLangObjectNullViewGONEViewVISIBLE = 0;

        // Example: setBanner(null) sets 0x1, and 0x1 & 0x3 is 1, so visibility becomes GONE while
        // image and title stay null. An item titled "A" gives VISIBLE and the text "A".
        if ((dirtyFlags & 0x3L) != 0) {
                // read banner == null ? View.GONE : View.VISIBLE
                bannerJavaLangObjectNullViewGONEViewVISIBLE = ((banner) == (null)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                if (banner != null) {
                    // read banner.thumbnailImage
                    bannerThumbnailImage = banner.thumbnailImage;
                    // read banner.title
                    bannerTitle = banner.title;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView0.setVisibility(bannerJavaLangObjectNullViewGONEViewVISIBLE);
            com.v6.ui.DataBinder.setImageUrl(this.mboundView1, bannerThumbnailImage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bannerTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
