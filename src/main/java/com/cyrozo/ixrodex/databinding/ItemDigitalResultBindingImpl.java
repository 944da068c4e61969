/*
 * Shows a DigitalResultVo's name, score and score type in three text views inside a LinearLayout.
 * The constructor maps four views, none of them by id, stores them, clears their tags and marks
 * all bits dirty. setVo, or setVariable with id 33, stores the value, sets bit 0x1 and requests a
 * rebind. executeBindings clears the bits under the lock and copies the three getters' results
 * into the views. The Vo is not observed, so changes inside it appear only after another setVo or
 * invalidateAll.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemDigitalResultBindingImpl extends ItemDigitalResultBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view here gets its slot, 0 to 3, from mapBindings without an id lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout layoutContent;
    @NonNull
    private final pellara.widget.CTextView tvName;
    @NonNull
    private final pellara.widget.CTextView tvScore;
    @NonNull
    private final pellara.widget.CTextView tvScoreType;
    // variables
    private long mDirtyFlags = -1L;

    public ItemDigitalResultBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDigitalResultBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is registered for change observation.
        super(bindingComponent, root, 0
            );
        this.layoutContent = (android.widget.LinearLayout) bindings[0];
        this.layoutContent.setTag(null);
        this.tvName = (pellara.widget.CTextView) bindings[1];
        this.tvName.setTag(null);
        this.tvScore = (pellara.widget.CTextView) bindings[2];
        this.tvScore.setTag(null);
        this.tvScoreType = (pellara.widget.CTextView) bindings[3];
        this.tvScoreType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping; the 0x3 mask in
                // executeBindings picks it up.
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
        // Only id 33 is accepted; any other id returns false.
        if (33 == variableId) {
            setVo((com.v6.data.entity.DigitalResultVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.v6.data.entity.DigitalResultVo Vo) {
        // There is no updateRegistration here, so the Vo is stored but changes inside it trigger
        // no rebind.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voName = null;
        java.lang.String voScoreType = null;
        java.lang.String voScore = null;
        com.v6.data.entity.DigitalResultVo vo = mVo;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null vo all three strings stay null, and the text views are set to null
                // text.
                if (vo != null) {
                    // read vo.name
                    voName = vo.getName();
                    // read vo.scoreType
                    voScoreType = vo.getScoreType();
                    // read vo.score
                    voScore = vo.getScore();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, voName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, voScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvScoreType, voScoreType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is registered for observation.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
    flag mapping end*/
}
