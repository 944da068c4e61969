/*
 * Binds a CenterPickerBuilder to the dialog list layout; the only value pushed to the views is the
 * builder's title, shown as the TitleBar's main title. setBuilder and invalidateAll set bits in a
 * dirty mask and request a rebind, and executeBindings consumes the mask under the lock. Nothing
 * is observed, so a later title change on the same builder appears only after another setBuilder
 * or invalidateAll.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.v6.widget.select.CenterPickerBuilder;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public class V6DialogListSelectBindingImpl extends V6DialogListSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots with no includes: slot 0 is the root LinearLayout, slot 1 the TitleBar found
        // by its tag, and slot 2 the RecyclerView found by its content id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public V6DialogListSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6DialogListSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange below has no case to handle.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit; the 0x3 mask in executeBindings covers it together
                // with the builder bit 0x1.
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
        // 53 is the only variable id handled; any other id returns false and changes nothing.
        if (53 == variableId) {
            setBuilder((CenterPickerBuilder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuilder(@Nullable CenterPickerBuilder Builder) {
        this.mBuilder = Builder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a setBuilder during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // builder.title
        String builderTitle = null;
        // builder != null
        boolean builderJavaLangObjectNull = false;
        // builder
        CenterPickerBuilder builder = mBuilder;

        // With a null builder the title stays null, and setMainTitle is still called with null.
        builderJavaLangObjectNull = (builder) != (null);
        if ((dirtyFlags & 0x3L) != 0 && builderJavaLangObjectNull) {
            builderTitle = builder.getTitle();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.title.setMainTitle(builderTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): builder
        flag 1 (0x2L): null
    flag mapping end*/
}
