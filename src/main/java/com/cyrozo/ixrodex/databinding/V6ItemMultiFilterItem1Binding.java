/*
 * Abstract base for one single-column filter row. It exposes the container LinearLayout and the
 * included cell's binding, holds one bindable NewTypeRes.Data named left, and offers static
 * inflate and bind entry points for v6_item_multi_filter_item_1. The constructor registers the
 * cell as a contained binding, so the row and the cell take part in the same rebind. The subclass
 * implements setLeft and forwards the value to the cell.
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
 * One row of the single-column filter list: a container holding an included
 * v6_include_multi_filter_cell for the left NewTypeRes.Data.
 */
public abstract class V6ItemMultiFilterItem1Binding extends ViewDataBinding {
    /**
     * LinearLayout in slot 1 that hosts the included cell.
     */
    @NonNull
    public final android.widget.LinearLayout leftContainer;
    /**
     * Child binding of the included v6_include_multi_filter_cell. The row sends left to it through
     * setData.
     */
    @Nullable
    public final com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding leftInclude;
    // variables
    @Bindable
    protected com.v6.data.response.NewTypeRes.Data mLeft;

    protected V6ItemMultiFilterItem1Binding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.LinearLayout leftContainer
        , com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding leftInclude
        ) {
        // localFieldCount is 0 in the subclass, since this row observes no fields.
        super(bindingComponent, root_, localFieldCount);
        this.leftContainer = leftContainer;
        this.leftInclude = leftInclude;
        // Registers the include as a child of this row, so a rebind the cell requests is routed
        // through the row.
        setContainedBinding(this.leftInclude);
    }

    /**
     * Implemented to store the value, set dirty flag 0x1, notify id 27 and schedule a rebind. Null
     * is accepted and reaches the cell unchanged.
     */
    public abstract void setLeft(@Nullable com.v6.data.response.NewTypeRes.Data left);

    /**
     * Returns the last value given to setLeft, or null if none has been set.
     */
    @Nullable
    public com.v6.data.response.NewTypeRes.Data getLeft() {
        return mLeft;
    }

    @NonNull
    public static V6ItemMultiFilterItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMultiFilterItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root is used only for the inflated view's layout
        // params.
        return (V6ItemMultiFilterItem1Binding)DataBindingUtil.<V6ItemMultiFilterItem1Binding>inflate(inflater, R.layout.v6_item_multi_filter_item_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMultiFilterItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMultiFilterItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6ItemMultiFilterItem1Binding)DataBindingUtil.<V6ItemMultiFilterItem1Binding>inflate(inflater, R.layout.v6_item_multi_filter_item_1, null, false, bindingComponent);
    }
    public static V6ItemMultiFilterItem1Binding bind(@NonNull View view) {
        // Uses the default component before looking up the binding for this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_item_multi_filter_item_1 layout.
     */
    public static V6ItemMultiFilterItem1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's static bind resolves the binding for v6_item_multi_filter_item_1, and
        // the result is cast to this type.
        return (V6ItemMultiFilterItem1Binding)bind(bindingComponent, view, R.layout.v6_item_multi_filter_item_1);
    }
}
