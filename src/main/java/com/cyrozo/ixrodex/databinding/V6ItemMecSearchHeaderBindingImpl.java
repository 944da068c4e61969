/*
 * Concrete search-header binding. It finds the root RelativeLayout, the title and the content
 * view, then recomputes the title text whenever the bean changes or a full invalidation marks it
 * dirty. State lives in the mDirtyFlags mask under synchronized(this): setVm sets bit 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears the mask before reading mVm. The
 * content view is exposed but never written here.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ItemMecSearchHeaderBindingImpl extends V6ItemMecSearchHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only tv_content is found by id, in slot 2. The title has a binding expression and is
        // reached through its binding tag in slot 1, so the array needs 3 slots.
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public V6ItemMecSearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ItemMecSearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the mapping tags on the root and the title once the views have been located.
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full invalidation. It is separate from the vm bit 0x1, but
                // both lie inside the 0x3 mask that executeBindings tests, so either one refreshes
                // the title.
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
        // Id 30 is the vm variable; any other id is left alone and reported as not set by
        // returning false.
        if (30 == variableId) {
            setVm((com.v6.ui.mec.binder.ResultHeadBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.mec.binder.ResultHeadBean Vm) {
        // The bean is stored before the flag is set and the rebind requested, so the next
        // executeBindings reads the new value.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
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
            // The mask is copied and cleared under the lock, so a setVm that arrives during
            // binding sets a fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        com.v6.ui.mec.binder.ResultHeadBean vmVar = mVm;
        boolean vmHasResult = false;
        java.lang.String vmHasResultTvTitleAndroidStringMecSearchResultTitleTvTitleAndroidStringMecSearchNotResultTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean counts as having no result. For example, setVm(null) followed by a
                // rebind leaves vmHasResult false and shows mec_search_not_result_title, while a
                // bean whose hasResult() is true shows mec_search_result_title.
                if (vmVar != null) {
                    // read vm.hasResult()
                    vmHasResult = vmVar.hasResult();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmHasResult) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // pick the title text depending on whether there are results
                vmHasResultTvTitleAndroidStringMecSearchResultTitleTvTitleAndroidStringMecSearchNotResultTitle = ((vmHasResult) ? (tvTitle.getResources().getString(R.string.mec_search_result_title)) : (tvTitle.getResources().getString(R.string.mec_search_not_result_title)));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmHasResultTvTitleAndroidStringMecSearchResultTitleTvTitleAndroidStringMecSearchNotResultTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
