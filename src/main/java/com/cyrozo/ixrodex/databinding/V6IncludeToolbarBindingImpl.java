/*
 * Concrete toolbar binding. It maps the toolbar layout into eleven slots, keeps a bit mask of
 * which of the five bound values changed, and on each binding pass recomputes only the affected
 * views. Title and second title become text, and an empty second title hides its view. The back
 * flag shows or hides btnBack, and the avatar URL goes to DataBinder.userImage for iconPhoto.
 * Titlemode picks which image views are visible and sets the filter's alpha. Setters mark bits and
 * request a rebind, while executeBindings copies and clears the mask under lock and then works
 * only from that copy.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.ui.DataBinder;
import com.v6.utils.UiUtils;
import com.cyrozo.ixrodex.R;

public class V6IncludeToolbarBindingImpl extends V6IncludeToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the Toolbar is looked up by id, and it lands in slot 10 of the eleven.
        sViewsWithIds.put(R.id.toolbar, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public V6IncludeToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns eleven views indexed by slot. Slot 0 is the root LinearLayout, slots
        // 1 through 9 hold the image and text views, and slot 10 is the Toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private V6IncludeToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example btnWriteMsg is slot 7 while
        // btnSearch is slot 8. Any edit here must follow the slot numbers, not the position in the
        // argument list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ImageView) bindings[2]
            , (CTextView) bindings[3]
            , (CTextView) bindings[4]
            , (Toolbar) bindings[10]
            );
        // Tags are cleared only on views found by slot; toolbar is not touched here because it was
        // found by id.
        this.btnBack.setTag(null);
        this.btnFilter.setTag(null);
        this.btnMore.setTag(null);
        this.btnSearch.setTag(null);
        this.btnSearchMark.setTag(null);
        this.btnWriteMsg.setTag(null);
        this.iconPhoto.setTag(null);
        this.ltMainTitle.setTag(null);
        this.ltSecondTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs a full first pass with every value null. btnBack hides, titlemode unboxes to 0 so
        // search, filter and photo show, and the second title hides.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x21, 0x22, 0x24, 0x28, 0x30),
                // so this one bit refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any mask bit remains set. executeBindings zeroes the mask
            // when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setTitle((String) variable);
        }
        else if (66 == variableId) {
            setSecondTitle((String) variable);
        }
        else if (24 == variableId) {
            setBackBtnVisible((Boolean) variable);
        }
        else if (20 == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (42 == variableId) {
            setTitlemode((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // Every setter follows the same sequence: store the value, set its bit under the lock,
        // notify with the same id setVariable uses, then request a pass.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setSecondTitle(@Nullable String SecondTitle) {
        this.mSecondTitle = SecondTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setBackBtnVisible(@Nullable Boolean BackBtnVisible) {
        this.mBackBtnVisible = BackBtnVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setTitlemode(@Nullable Integer Titlemode) {
        this.mTitlemode = Titlemode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs while this pass executes
        // sets its bit in the field for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String secondTitle = mSecondTitle;
        java.lang.Boolean backBtnVisible = mBackBtnVisible;
        java.lang.String avatarUrl = mAvatarUrl;
        java.lang.Integer titlemode = mTitlemode;
        java.lang.String ltMainTitleShouldCapitalTitle = null;
        // The title is passed through UiUtils.INSTANCE.shouldCapitalTitle, and that result, not
        // the raw title, becomes ltMainTitle's text.
        if ((dirtyFlags & 0x21L) != 0) {
            ltMainTitleShouldCapitalTitle = UiUtils.INSTANCE.shouldCapitalTitle(title);
        }
        boolean isEmptySecondTitle = false;
        int secondTitleViewGONEViewVISIBLE = 0;
        if ((dirtyFlags & 0x22L) != 0) {
            // TextUtils.isEmpty is true for both null and empty, so either one hides ltSecondTitle
            // and gives it empty text.
            isEmptySecondTitle = TextUtils.isEmpty(secondTitle);
            if((dirtyFlags & 0x22L) != 0) {
                if(isEmptySecondTitle) {
                        // Bits from 0x40 upward are set only on the local copy, never on
                        // mDirtyFlags, so they last for this pass alone. The one read later is
                        // 0x1000000, which is set below when titlemode is not 400.
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            // read isEmpty(secondTitle) ? View.GONE : View.VISIBLE
            secondTitleViewGONEViewVISIBLE = isEmptySecondTitle? View.GONE : View.VISIBLE;
        }
        int btnBackViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset back flag leaves btnBack GONE.
            boolean safeUnboxBackBtnVisible = ViewDataBinding.safeUnbox(backBtnVisible);
            if((dirtyFlags & 0x24L) != 0) {
                if(safeUnboxBackBtnVisible) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // read backBtnVisible ? View.VISIBLE : View.GONE
            btnBackViewVISIBLEViewGONE = safeUnboxBackBtnVisible ? View.VISIBLE : View.GONE;
        }
        int safeUnboxTitlemode = 0;
        boolean titlemodeIsMode3 = false;
        boolean titlemodeIsMode0 = false;
        boolean titlemodeIsMode101 = false;
        boolean titlemodeIsMode100 = false;
        boolean titlemodeIsMode400 = false;
        int btnWriteMsgViewVISIBLEViewGONE = 0;
        int btnSearchMarkViewVISIBLEViewGONE = 0;
        float btnFilterAlpha = 0.0F;
        int btnSearchViewVISIBLEViewGONE = 0;
        // The branches below give this mode table. Mode 0 shows btnSearch, btnFilter and
        // iconPhoto. Mode 3 shows btnWriteMsg and iconPhoto. Mode 100 shows btnFilter at alpha 0,
        // so it takes space but cannot be seen. Mode 101 shows btnSearchMark. Modes 4 and 400 show
        // btnMore. Any other value hides all six of these views; btnBack is not affected by the
        // mode.
        if ((dirtyFlags & 0x30L) != 0) {
            // A null titlemode unboxes to 0 and so behaves exactly like mode 0.
            safeUnboxTitlemode = ViewDataBinding.safeUnbox(titlemode);
            titlemodeIsMode3 = (safeUnboxTitlemode) == (3);
            titlemodeIsMode0 = (safeUnboxTitlemode) == (0);
            titlemodeIsMode101 = (safeUnboxTitlemode) == (101);
            titlemodeIsMode100 = (safeUnboxTitlemode) == (100);
            titlemodeIsMode400 = (safeUnboxTitlemode) == (400);
            if ((dirtyFlags & 0x30L) != 0) {
                if(titlemodeIsMode3) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if(titlemodeIsMode0) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if(titlemodeIsMode101) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if(titlemodeIsMode100) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // 0x1000000 records that titlemode was recomputed in this pass and is not 400. The
                // mode-4 test further down runs only in that case.
                if(titlemodeIsMode400) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // read titlemode == 3 ? View.VISIBLE : View.GONE
            btnWriteMsgViewVISIBLEViewGONE = titlemodeIsMode3? View.VISIBLE : View.GONE;
            // read titlemode == 101 ? View.VISIBLE : View.GONE
            btnSearchMarkViewVISIBLEViewGONE = titlemodeIsMode101? View.VISIBLE : View.GONE;
            // read titlemode == 100 ? 0 : 1
            btnFilterAlpha = titlemodeIsMode100? 0.0F : 1.0F;
            // read titlemode == 0 ? View.VISIBLE : View.GONE
            btnSearchViewVISIBLEViewGONE = titlemodeIsMode0? View.VISIBLE : View.GONE;
        }
        int iconPhotoViewVISIBLEViewGONE = 0;
        int btnFilterViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x30L) != 0) {
            // Example: mode 3 makes the first flag true and the second false, so iconPhoto shows
            // while btnFilter is GONE.
            boolean titlemodeIsMode0OrMode3 = titlemodeIsMode0 || titlemodeIsMode3;
            boolean titlemodeIsMode0OrMode100 = titlemodeIsMode0 || titlemodeIsMode100;
            if ((dirtyFlags & 0x30L) != 0) {
                if(titlemodeIsMode0OrMode3) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if(titlemodeIsMode0OrMode100) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read (titlemode == 0 || titlemode == 3) ? View.VISIBLE : View.GONE
            iconPhotoViewVISIBLEViewGONE = titlemodeIsMode0OrMode3? View.VISIBLE : View.GONE;
            // read (titlemode == 0 || titlemode == 100) ? View.VISIBLE : View.GONE
            btnFilterViewVISIBLEViewGONE = titlemodeIsMode0OrMode100? View.VISIBLE : View.GONE;
        }
        java.lang.String ltSecondTitleSecondTitleEmpty = null;
        if ((dirtyFlags & 0x22L) != 0) {
            // read isEmpty(secondTitle) ? "" : secondTitle
            ltSecondTitleSecondTitleEmpty = isEmptySecondTitle ? "" : secondTitle;
        }
        // Example: titlemode 4 is not 400, so 0x1000000 was set and this yields true, making
        // btnMore visible. With 400 the bit set was 0x2000000 instead, so this stays false and
        // btnMore shows through the 400 test.
        boolean titlemodeIsMode4 = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
            titlemodeIsMode4 = (safeUnboxTitlemode) == (4);
        }
        int btnMoreViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x30L) != 0) {
            boolean titlemodeIsMode400OrMode4 = titlemodeIsMode400 || titlemodeIsMode4;
            if ((dirtyFlags & 0x30L) != 0) {
                if(titlemodeIsMode400OrMode4) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read (titlemode == 400 || titlemode == 4) ? View.VISIBLE : View.GONE
            btnMoreViewVISIBLEViewGONE = titlemodeIsMode400OrMode4? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.btnBack.setVisibility(btnBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // View.setAlpha exists only from API 11, so builds reporting a lower level skip it and
            // leave the filter's alpha as it was.
            if(getBuildSdkInt() >= 11) {
                this.btnFilter.setAlpha(btnFilterAlpha);
            }
            this.btnFilter.setVisibility(btnFilterViewVISIBLEViewGONE);
            this.btnMore.setVisibility(btnMoreViewVISIBLEViewGONE);
            this.btnSearch.setVisibility(btnSearchViewVISIBLEViewGONE);
            this.btnSearchMark.setVisibility(btnSearchMarkViewVISIBLEViewGONE);
            this.btnWriteMsg.setVisibility(btnWriteMsgViewVISIBLEViewGONE);
            this.iconPhoto.setVisibility(iconPhotoViewVISIBLEViewGONE);
        }
        // userImage receives the URL whenever the URL bit or the full-refresh bit is set, even
        // while iconPhoto is GONE for the current mode.
        if ((dirtyFlags & 0x28L) != 0) {
            DataBinder.userImage(this.iconPhoto, avatarUrl);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.ltMainTitle, ltMainTitleShouldCapitalTitle);
        }
        // Text and visibility are set together, so an empty second title both clears the text and
        // takes the view out of layout.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.ltSecondTitle, ltSecondTitleSecondTitleEmpty);
            this.ltSecondTitle.setVisibility(secondTitleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): secondTitle
        flag 2 (0x4L): backBtnVisible
        flag 3 (0x8L): avatarUrl
        flag 4 (0x10L): titlemode
        flag 5 (0x20L): null
    flag mapping end*/
}
