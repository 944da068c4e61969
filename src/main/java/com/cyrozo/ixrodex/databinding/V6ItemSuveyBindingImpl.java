/*
 * Binds a Notication to a row. setItem, or setVariable with id 18, stores the item, flags it dirty
 * and schedules a rebind. executeBindings then reads the item's name and writes it into the title
 * CTextView. The indicator ImageView and the contents LinearLayout are mapped by id and handed to
 * the base class, but no expression here touches them. The dirty-flag field is read and cleared
 * under the object's lock.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

/**
 * Puts the notification's name into the title. The read indicator is set by the view holder.
 */
public class V6ItemSuveyBindingImpl extends V6ItemSuveyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // indicator and contents have ids but no expression, so they take slots 2 and 3. title,
        // which is bound, takes slot 1, so mapBindings is asked for 4 slots.
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.contents, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ItemSuveyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ItemSuveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in contents, indicator, title order, which is the order the base
        // constructor expects.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // title is a bound view, so its mapping tag is cleared along with the root's.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. It passes the 0x3 test, so the title is rewritten on
                // the next bind even if setItem is never called.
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
        // Id 18 is the id setItem notifies. Any other id returns false and leaves mItem unchanged.
        if (18 == variableId) {
            setItem((com.cyrozo.ixrodex.greendao.Notication) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.cyrozo.ixrodex.greendao.Notication Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed.
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 18 are told before the rebind is scheduled.
        notifyPropertyChanged(18);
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
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.greendao.Notication item = mItem;
        // Stays null when item is null, so the title is then set to null text.
        java.lang.String itemName = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read. With
        // the flags at 0 both blocks are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same 0x3 mask as the read above, so the text is written only in the same
            // passes that read the name.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
