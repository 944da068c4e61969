/*
 * Fills one profile-table row from a profile field and an enable flag, using a bitmask of pending
 * changes so that only the affected view updates are redone. Setters store the value, set their
 * bit under the object lock and request a rebind. executeBindings later takes and clears the mask
 * in one locked step and applies the work. Bit 0x1 marks the field, 0x2 the flag and 0x4 a full
 * refresh, so mask 0x5 means "field or everything" and 0x6 means "flag or everything". The
 * constructor forces a full refresh so that the first pass fills every view.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public class ViewCustomPTableRowBindingImpl extends ViewCustomPTableRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCustomPTableRowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has four tracked views, so the scan returns four slots: 0 the root, 1 the key
        // text, 2 the bullet, 3 the value editor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCustomPTableRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are registered, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (CTextView) bindings[2]
            , (CEditText) bindings[3]
            , (CTextView) bindings[1]
            );
        // Clears the tag each view carried from the layout, so it no longer holds the binding
        // marker.
        this.bullet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowValue.setTag(null);
        this.rowkey.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it.
        setRootTag(root);
        // Runs after all views are assigned, because the rebind it schedules writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs: 0x4 alone triggers both the field and the flag paths,
                // since masks 0x5 and 0x6 both include it.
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
        // 37 and 9 are the ids that setFields and setIsEnable notify with; any other id returns
        // false, so a caller can tell the variable is not part of this layout.
        if (37 == variableId) {
            setFields((com.cyrozo.ixrodex.entity.CustomProfileVo.Fields) variable);
        }
        else if (9 == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false.
            setIsEnable((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFields(@Nullable com.cyrozo.ixrodex.entity.CustomProfileVo.Fields Fields) {
        this.mFields = Fields;
        synchronized(this) {
            // Shares its lock with executeBindings, which reads and clears the mask under the same
            // lock, so a bit set during a bind pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 37 changed; this is separate from
        // rebinding the row's own views.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsEnable(@Nullable Boolean IsEnable) {
        this.mIsEnable = IsEnable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a setter that runs after this point
            // schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.entity.CustomProfileVo.Fields fields = mFields;
        java.lang.String fieldsName = null;
        java.lang.String fieldsTextType = null;
        Boolean isEnable = mIsEnable;
        float rowkeyGetResourcesGetDimensionRowkeyR = 0f;
        java.lang.String fieldsValue = null;
        boolean textTypeEqualsBullet = false;
        java.lang.String fieldsTextTypeToLowerCase = null;
        boolean isEnableBoolean = false;
        int bulletVISIBLE = 0;

        // Runs when the field changed or a full refresh is pending; a null fields leaves name,
        // value and type null, and the row is treated as non-bullet.
        if ((dirtyFlags & 0x5L) != 0) {



                if (fields != null) {
                    // read fields.name
                    fieldsName = fields.getName();
                    // read fields.value
                    fieldsValue = fields.getValue();
                    // read fields.textType
                    fieldsTextType = fields.getTextType();
                }


                if (fieldsTextType != null) {
                    // read fields.textType.toLowerCase()
                    fieldsTextTypeToLowerCase = fieldsTextType.toLowerCase();
                }


                // Lowercasing first makes the match ignore case, so "Bullet" and "BULLET" count
                // too; a missing type counts as not a bullet.
                if (fieldsTextTypeToLowerCase != null) {
                    // read fields.textType.toLowerCase().equals("bullet")
                    textTypeEqualsBullet = fieldsTextTypeToLowerCase.equals("bullet");
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(textTypeEqualsBullet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // read !fields.textType.toLowerCase().equals("bullet") ? @dimen/space_8 : 0
            if (!textTypeEqualsBullet) {
                // Example: textType "text" pads the key's end by the space_8 dimension in pixels,
                // while "bullet" leaves the padding at 0 and shows the bullet instead.
                rowkeyGetResourcesGetDimensionRowkeyR = this.rowkey.getResources().getDimension(R.dimen.space_8);
            }
            // read fields.textType.toLowerCase().equals("bullet") ? View.VISIBLE : View.GONE
            bulletVISIBLE = ((textTypeEqualsBullet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // read isEnable
            isEnableBoolean = android.databinding.ViewDataBinding.safeUnbox(isEnable);
        }
        // Uses the same mask that computed the values, so a field change always updates
        // visibility, value, padding and key together.
        if ((dirtyFlags & 0x5L) != 0) {

            this.bullet.setVisibility(bulletVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowValue, fieldsValue);
            // Padding end rather than right, so in a right-to-left layout the space lands on the
            // key's left side.
            android.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rowkey, rowkeyGetResourcesGetDimensionRowkeyR);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rowkey, fieldsName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the editor's enabled state depends on the flag; the key and bullet are left as
            // they are.
            this.rowValue.setEnabled(isEnableBoolean);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside a Fields object do not rebind;
        // calling setFields again is what refreshes the row.
        return false;
    }
    // dirty flag: 0x1 fields, 0x2 isEnable, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
