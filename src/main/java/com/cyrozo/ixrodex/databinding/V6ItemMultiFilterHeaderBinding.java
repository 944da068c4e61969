/*
 * Abstract base for the two-column filter header binding. It provides static inflate and bind
 * entry points that pass v6_item_multi_filter_header to DataBindingUtil and cast the result to
 * this type. The concrete subclass supplies the flag handling. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the fuller ones, so each path ends in a
 * single DataBindingUtil call with this layout id.
 */
package com.cyrozo.ixrodex.databinding;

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
 * Binding for the two-column filter header. It has no bound views or variables.
 */
public abstract class V6ItemMultiFilterHeaderBinding extends ViewDataBinding {

    protected V6ItemMultiFilterHeaderBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        // localFieldCount is the number of observable fields the binding watches; the concrete
        // subclass passes 0.
        super(bindingComponent, root_, localFieldCount);
    }

    @NonNull
    public static V6ItemMultiFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. When root is non-null and attachToRoot is true,
        // the inflated view is added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMultiFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, a non-null root is used only to supply layout params for the
        // inflated view.
        return (V6ItemMultiFilterHeaderBinding)DataBindingUtil.<V6ItemMultiFilterHeaderBinding>inflate(inflater, R.layout.v6_item_multi_filter_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMultiFilterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMultiFilterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6ItemMultiFilterHeaderBinding)DataBindingUtil.<V6ItemMultiFilterHeaderBinding>inflate(inflater, R.layout.v6_item_multi_filter_header, null, false, bindingComponent);
    }
    public static V6ItemMultiFilterHeaderBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component, the same one the inflate overloads fall back
        // to.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_item_multi_filter_header layout.
     */
    public static V6ItemMultiFilterHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's static bind looks up the binding for this layout id, and the result is
        // cast to this class.
        return (V6ItemMultiFilterHeaderBinding)bind(bindingComponent, view, R.layout.v6_item_multi_filter_header);
    }
}
