/*
 * Abstract base for one two-column filter row. It exposes the left and right container
 * LinearLayouts and the bindings of the cell included in each, holds two bindable NewTypeRes.Data
 * values named left and right, and offers static inflate and bind entry points for
 * v6_item_multi_filter_item. The constructor registers both cells as contained bindings, so their
 * rebinds run with the row's. The subclass implements both setters and forwards each value to the
 * matching cell.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.ixrodex.R;

/**
 * One row of the two-column filter grid. Each column is a container holding an included
 * v6_include_multi_filter_cell that shows the left or right NewTypeRes.Data.
 */
public abstract class V6ItemMultiFilterItemBinding extends ViewDataBinding {
    /**
     * Container in slot 1 that holds the left cell.
     */
    @NonNull
    public final android.widget.LinearLayout leftContainer;
    /**
     * Binding of the cell included in leftContainer; it receives left through setData.
     */
    @Nullable
    public final com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding leftInclude;
    /**
     * Container in slot 2 that holds the right cell.
     */
    @NonNull
    public final android.widget.LinearLayout rightContainer;
    /**
     * Binding of the cell included in rightContainer; it receives right through setData.
     */
    @Nullable
    public final com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding rightInclude;
    // variables
    @Bindable
    protected com.v6.data.response.NewTypeRes.Data mLeft;
    @Bindable
    protected com.v6.data.response.NewTypeRes.Data mRight;

    protected V6ItemMultiFilterItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout leftContainer
        , com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding leftInclude
        , android.widget.LinearLayout rightContainer
        , com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding rightInclude
        ) {
        // The row observes no fields; the subclass passes 0 for localFieldCount.
        super(bindingComponent, root_, localFieldCount);
        this.leftContainer = leftContainer;
        this.leftInclude = leftInclude;
        // Each include is registered as a child, so a rebind the cell requests goes through this
        // row.
        setContainedBinding(this.leftInclude);
        this.rightContainer = rightContainer;
        this.rightInclude = rightInclude;
        // The right cell is registered the same way, so both columns share the row's rebind.
        setContainedBinding(this.rightInclude);
    }

    /**
     * Implemented to store the value, set flag 0x1, notify id 27 and schedule a rebind. Null is
     * passed on to the left cell.
     */
    public abstract void setLeft(@Nullable com.v6.data.response.NewTypeRes.Data left);
    /**
     * Implemented the same way with flag 0x2 and id 63, feeding the right cell.
     */
    public abstract void setRight(@Nullable com.v6.data.response.NewTypeRes.Data right);

    /**
     * Last value given to setLeft, or null before any call.
     */
    @Nullable
    public com.v6.data.response.NewTypeRes.Data getLeft() {
        return mLeft;
    }
    /**
     * Last value given to setRight, or null before any call.
     */
    @Nullable
    public com.v6.data.response.NewTypeRes.Data getRight() {
        return mRight;
    }

    @NonNull
    public static V6ItemMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and keeps the caller's root and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root is used only for layout params.
        return (V6ItemMultiFilterItemBinding)DataBindingUtil.<V6ItemMultiFilterItemBinding>inflate(inflater, R.layout.v6_item_multi_filter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMultiFilterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6ItemMultiFilterItemBinding)DataBindingUtil.<V6ItemMultiFilterItemBinding>inflate(inflater, R.layout.v6_item_multi_filter_item, null, false, bindingComponent);
    }
    public static V6ItemMultiFilterItemBinding bind(@NonNull View view) {
        // Resolves the binding for the view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_item_multi_filter_item layout.
     */
    public static V6ItemMultiFilterItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's static bind looks up the binding for this layout id, and the result is
        // cast to this class.
        return (V6ItemMultiFilterItemBinding)bind(bindingComponent, view, R.layout.v6_item_multi_filter_item);
    }
}
