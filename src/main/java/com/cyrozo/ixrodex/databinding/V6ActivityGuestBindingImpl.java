/*
 * Binds the guest layout to its views only. It maps six id-only views plus the root into a 7-slot
 * array, hands them to the superclass and registers no observables. The ChatVm passed through
 * setVm or setVariable is stored but never read here. executeBindings only clears the dirty mask,
 * so invalidateAll and rebinds change no view.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ActivityGuestBindingImpl extends V6ActivityGuestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 6 are filled from these ids. Slot 0 is the root, which the constructor passes
        // on as contentBody.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView3, 1);
        sViewsWithIds.put(R.id.btn_block, 2);
        sViewsWithIds.put(R.id.btn_login_as_guest, 3);
        sViewsWithIds.put(R.id.btn_create_profile, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.link, 6);
    }
    // Dirty flag field for Binding
    private long mDirtyFlags = -1L;

    public V6ActivityGuestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ActivityGuestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 means nothing is ever registered. bindings[0], the root FrameLayout,
        // becomes contentBody and is the only view whose tag gets cleared.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[5]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[6]
            );
        this.contentBody.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets. It keeps hasPendingBindings true until
                // executeBindings has run.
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
        // Id 30 is cast to ChatVm and stored. Any other id returns false, and nothing is stored.
        boolean variableSet = true;
        // 30 is the id of the "vm" variable
        if (30 == variableId) {
            setVm((com.v6.ui.chatroom.ChatVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.chatroom.ChatVm vm) {
        // Only assigns the field. No dirty bit is set, no property change is announced and no
        // rebind is requested.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the mask under the lock. There is no bound value to apply
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
