/*
 * Fills a notification row: the item's name becomes the title text and its message the description
 * text. setItem marks bit 0x1 and requests a rebind, and executeBindings reads both strings from
 * the item and writes them together. Only the item reference is tracked, so a change inside an
 * item that is already set reaches the views only after another setItem or an invalidateAll.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cyrozo.ixrodex.R;

public class V6ItemNotiysBindingImpl extends V6ItemNotiysBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id take slots 3 to 8. mapBindings sizes its array at 9, so slots 0 to 2
        // hold the root and the two expression-bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_body, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.contents, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.layout_menu, 7);
        sViewsWithIds.put(R.id.tv_delete, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ItemNotiysBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V6ItemNotiysBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must match the superclass parameter order: 3 content body, 5 contents, 6 date, 2
        // description, 4 indicator, 7 menu, 1 title, 8 delete.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (pellara.widget.CTextView) bindings[1]
            , (pellara.widget.CTextView) bindings[8]
            );
        // Only the three expression-bound views have their tags cleared: description, the root and
        // title.
        this.description.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 18 is the item; any other id returns false and changes nothing.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.greendao.Notication item = mItem;
        java.lang.String itemMessage = null;
        java.lang.String itemName = null;

        // Mask 0x3 covers a new item (0x1) and the full rebind (0x2) that the constructor's
        // invalidateAll sets, so the first pass always writes both texts. A null item passes null
        // to both text views.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemMessage);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, since nothing is registered for observation in this
        // binding.
        return false;
    }
    // dirty flag bits: 0x1 item, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
