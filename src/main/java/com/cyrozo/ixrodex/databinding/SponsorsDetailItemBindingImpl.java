/*
 * Fills a sponsor item row from a SponsorItemEntity. The entity's description goes into the text
 * view, its logo image string is passed with the logo frame to DataBinder.loadPhotoWithProgress,
 * and the go button is shown only when the room id is non-empty. setEntity stores the entity, sets
 * dirty bit 0x1 and requests a rebind; executeBindings reads the three getters in one pass and
 * applies them together. A null entity leaves all three values null, so the button is hidden.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity;

public class SponsorsDetailItemBindingImpl extends SponsorsDetailItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.middle, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView2;

    public SponsorsDetailItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, covering indexes 0 to 5 used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SponsorsDetailItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tag of each bound view before setRootTag links the root to this binding.
        this.btnGo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pellara.widget.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sponsorsLogo.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x2, so the first executeBindings pass runs even if setEntity is
        // never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 is handled; any other id returns false and changes nothing.
        if (69 == variableId) {
            setEntity((SponsorsEntity.SponsorItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable SponsorsEntity.SponsorItemEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the entity is null.
        java.lang.String entityImage = null;
        java.lang.String entityDescription = null;
        java.lang.String entityRoomId = null;
        int topRightBtnTopRightBtnVISIBLEGone = 0;
        boolean topRightBtnTopRightBtnEmptyIs = false;
        com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity.SponsorItemEntity entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity entityRoomId stays null, and TextUtils.isEmpty(null) is true,
                // so the button is set to GONE.
                if (entity != null) {
                    // read entity.logoImage
                    entityImage = entity.getLogoImage();
                    // read entity.description
                    entityDescription = entity.getDescription();
                    // read entity.roomId
                    entityRoomId = entity.getRoomId();
                }


                // read TextUtils.isEmpty(entity.roomId)
                topRightBtnTopRightBtnEmptyIs = android.text.TextUtils.isEmpty(entityRoomId);
            if((dirtyFlags & 0x3L) != 0) {
                if(topRightBtnTopRightBtnEmptyIs) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(entity.roomId) ? GONE : VISIBLE
                topRightBtnTopRightBtnVISIBLEGone = ((topRightBtnTopRightBtnEmptyIs) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // All three views are updated together on any dirty bit. For example, after invalidateAll
        // (0x2) with no entity, the button becomes GONE, the text is set to null and
        // loadPhotoWithProgress is called with a null image.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnGo.setVisibility(topRightBtnTopRightBtnVISIBLEGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, entityDescription);
            DataBinder.loadPhotoWithProgress(this.sponsorsLogo, entityImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(entity.roomId)
        flag 3 (0x8L): TextUtils.isEmpty(entity.roomId)
    flag mapping end*/
}
