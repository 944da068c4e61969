/*
 * Binds the social share editor layout. setShareUrl stores the string, marks it dirty and requests
 * a rebind, and executeBindings then writes the stored URL into the URL text view. No observables
 * are watched, so only setShareUrl, setVariable and invalidateAll start a pass.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class Share2SocialEditorBindingImpl extends Share2SocialEditorBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0 and the URL view, found by its binding tag rather than by id,
        // takes slot 1; the four views with ids fill slots 2 to 5, six slots in all.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.share_close, 3);
        sViewsWithIds.put(R.id.share_content, 4);
        sViewsWithIds.put(R.id.share_post, 5);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public Share2SocialEditorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Share2SocialEditorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CEditText) bindings[4]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareUrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a new URL and 0x2 a full rebind; the 0x3 mask covers both, so
                // either one rewrites the text.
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
        // Id 34 goes to setShareUrl with the value cast to String, so a non-string throws
        // ClassCastException; any other id returns false.
        if (34 == variableId) {
            setShareUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareUrl(@Nullable String ShareUrl) {
        this.mShareUrl = ShareUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * There are zero observable slots, so no field change ever needs handling.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared; a null URL is passed to setText as is.
        java.lang.String shareUrl = mShareUrl;

        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.shareUrl, shareUrl);
        }
    }
}
