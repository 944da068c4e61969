/*
 * Wires fixed behaviour into the login input panel. On a full binding pass it scales the terms
 * checkbox and makes the frame around it clickable, forwarding those clicks to the checkbox. With
 * no bound variables, the only dirty bit is the full-refresh bit, which the constructor sets, so
 * executeBindings does this work after construction and again after any invalidateAll. Clicks run
 * from the frame through a listener created with this binding and id 1, into
 * _internalCallbackOnClick.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public class ViewLoginInputBindingImpl extends ViewLoginInputBinding implements com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding logic are found by id, and each id maps to its slot in the
        // bindings array; slots 0 to 2 hold the root, the checkbox frame and the checkbox, which
        // are located through their tags instead.
        sViewsWithIds.put(R.id.error_body, 3);
        sViewsWithIds.put(R.id.info_icon, 4);
        sViewsWithIds.put(R.id.error_text, 5);
        sViewsWithIds.put(R.id.edit_text, 6);
        sViewsWithIds.put(R.id.term_of_use, 7);
        sViewsWithIds.put(R.id.term_of_use_description, 8);
        sViewsWithIds.put(R.id.login_term_link, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
        sViewsWithIds.put(R.id.link, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ViewLoginInputBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: nine mapped by id, plus the root, the frame and the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewLoginInputBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of these casts must match the base constructor's parameters; a mismatched slot
        // fails with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[10]
            , (CEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (CTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (CTextView) bindings[11]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (CTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (CTextView) bindings[8]
            );
        // Only the views this class binds, plus the root, have their layout tags cleared.
        this.loginTermCheck.setTag(null);
        this.loginTermCheckLayout.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 1);
        // Called last, after the listener exists, because the pass it schedules installs
        // mCallback4 on the frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With a single bit there is nothing to combine, so assigning 0x1 both marks and
                // replaces.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, because the layout declares no variables to
        // assign.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // Scale properties exist from API 11, so older builds skip the resize but still get
            // the click listener.
            if (getBuildSdkInt() >= 11) {
            // The same factor is applied on both axes so the checkbox keeps its shape.
            this.loginTermCheck.setScaleX(com.v6.utils.UiUtils.INSTANCE.autoCheckboxSize());
            this.loginTermCheck.setScaleY(com.v6.utils.UiUtils.INSTANCE.autoCheckboxSize());
            }
            // Installed only on a full refresh, which happens on the first pass and after each
            // invalidateAll.
            this.loginTermCheckLayout.setOnClickListener(mCallback4);
        }
    }

    // a click on the surrounding layout is forwarded to the checkbox
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // performClick toggles the checkbox and fires its click listener just as a direct tap
        // would; sourceId is not checked because only one callback exists.
        if (loginTermCheck != null) {
            loginTermCheck.performClick();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
    // dirty flag: 0x1 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
