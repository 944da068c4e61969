/*
 * Drives a selectable list row from two variables, entity and isSelected. Each setter stores its
 * value, sets its own dirty bit and schedules a rebind, and executeBindings writes only the views
 * whose bits are set. Bit 0x1 is entity, 0x2 is isSelected and 0x4 is a full refresh, so the masks
 * 0x5 and 0x6 select the text and the icon. Views are found by binding tag, so sViewsWithIds is
 * null.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Shows the entity's name and a check icon that is visible only while isSelected is true.
 */
public class ItemMultiSelectBindingImpl extends ItemMultiSelectBinding {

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
    private final android.widget.ImageView mboundView2;

    public ItemMultiSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged slots: the root, the name text and the check icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMultiSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks used by executeBindings (0x5 and 0x6).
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
        // 69 and 54 are the ids this binding uses for entity and isSelected, the same ones the
        // setters pass to notifyPropertyChanged. Any other id returns false.
        if (69 == variableId) {
            setEntity((com.v6.widget.select.PickerEntity) variable);
        }
        else if (54 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.v6.widget.select.PickerEntity Entity) {
        // The field is written before the bit is set under the lock, so a pass that sees 0x1 also
        // reads the new entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the change, and requestRebind merges calls made before
        // the pass runs.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter running during the pass sets
        // its bit again and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so the pass uses the newest values.
        com.v6.widget.select.PickerEntity entity = mEntity;
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String entityName = null;
        int isSelectedViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null entity clears the text.
                if (entity != null) {
                    // read entity.getName()
                    entityName = entity.getName();
                }
        }
        // Example: setIsSelected(true) leaves 0x2. Then 0x2 & 0x5 is 0, so the name is left alone,
        // while 0x2 & 0x6 is non-zero, so the icon becomes VISIBLE. safeUnbox turns a null Boolean
        // into false, which hides the icon.
        if ((dirtyFlags & 0x6L) != 0) {
                // read isSelected ? View.VISIBLE : View.INVISIBLE
                isSelectedViewVISIBLEViewINVISIBLE = ((android.databinding.ViewDataBinding.safeUnbox(isSelected)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // The adapter skips setText when the text has not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // INVISIBLE keeps the icon's space, so the row does not shift when it is toggled.
            this.mboundView2.setVisibility(isSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): isSelected
        flag 2 (0x4L): null
    flag mapping end*/
}
