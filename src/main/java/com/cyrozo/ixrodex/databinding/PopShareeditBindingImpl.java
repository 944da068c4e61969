/*
 * Wraps the inflated share-edit popup layout: a static table gives seven view ids their slots in
 * the bindings array, and the constructor hands those views to the superclass and marks the root
 * as bound. The layout has no variables or observables, so each rebind pass only clears the dirty
 * state.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class PopShareeditBindingImpl extends PopShareeditBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout, so the ids take slots 1 to 7; the 8 passed to mapBindings
        // below must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_input, 1);
        sViewsWithIds.put(R.id.tv_url, 2);
        sViewsWithIds.put(R.id.btn_linkin, 3);
        sViewsWithIds.put(R.id.btn_twitter, 4);
        sViewsWithIds.put(R.id.btn_facebook, 5);
        sViewsWithIds.put(R.id.btn_post, 6);
        sViewsWithIds.put(R.id.tv_close, 7);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PopShareeditBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopShareeditBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not in slot order, so each cast
        // index must match the slot its id was given above; a mismatch binds the wrong view or
        // throws ClassCastException. The 0 means no observable slots, so onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0
            , (pellara.widget.CheckableImageView) bindings[5]
            , (pellara.widget.CheckableImageView) bindings[3]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CheckableImageView) bindings[4]
            , (pellara.widget.CEditText) bindings[1]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; with nothing bound, its only effect is that
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

}
