/*
 * Binds a FiltersVo to the row's text view and check box and keeps them in step with it. setVo
 * registers the value as observed object 0, so its property changes arrive through onFieldChange
 * and onChangeVo. Those map each change to a dirty bit: 0x1 for the value as a whole, 0x2 for its
 * mLocalSelected property, and 0x4 for a full refresh from invalidateAll. executeBindings reads
 * and clears the bits under the lock and writes only the views each bit affects.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Observes the bound FiltersVo, so a change of mLocalSelected (for example when the "All"
 * row selects every entry) re-checks the box without a new setVo.
 */
public class NewsSearchFiltersItemBindingImpl extends NewsSearchFiltersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;
    @NonNull
    private final android.widget.CheckBox mboundView2;

    public NewsSearchFiltersItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 slots are the root, the name text and the check box, all found by their layout
        // tags since no id table is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsSearchFiltersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot in the base class, used for the FiltersVo.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckBox) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (33 == variableId) {
            setVo((com.v6.data.response.NewsFiltersVo.FiltersVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.v6.data.response.NewsFiltersVo.FiltersVo Vo) {
        // Registration comes first so the previous value stops being observed and the new one is
        // watched under local id 0; a null value only drops the old registration.
        updateRegistration(0, Vo);
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 33 is the property id for vo, the same id setVariable matches.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVo((com.v6.data.response.NewsFiltersVo.FiltersVo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVo(com.v6.data.response.NewsFiltersVo.FiltersVo Vo, int fieldId) {
        // Id 0 is the all-properties notification, so it is treated like a new value and sets 0x1,
        // which also refreshes the name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 58: mLocalSelected
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Any other property change returns false and schedules nothing, because neither view
        // reads that property.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.data.response.NewsFiltersVo.FiltersVo vo = mVo;
        java.lang.String voName = null;
        boolean voMLocalSelected = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // The name is read only when bit 0x1 or 0x4 is set, so a bare 0x2 skips it.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (vo != null) {
                        // read vo.name
                        voName = vo.getName();
                    }
            }
                // The selection is read for any bit in 0x7, since a new value, a refresh or a
                // selection change can each alter it. With a null vo it stays false and the box is
                // unchecked.
                if (vo != null) {
                    // read vo.mLocalSelected
                    voMLocalSelected = vo.getMLocalSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after mLocalSelected changes, the word is 0x2. Because 0x2 & 0x7 is nonzero
            // the box is set, while 0x2 & 0x5 is 0, so the text is left alone.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView2, voMLocalSelected);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This runs for a new value or a refresh, and with a null vo it passes null as the
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, voName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): vo.mLocalSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
