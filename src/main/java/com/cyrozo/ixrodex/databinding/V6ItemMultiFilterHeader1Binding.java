/*
 * Abstract handle for the v6_item_multi_filter_header_1 layout that exposes no views and no
 * variables. The static inflate overloads create it through DataBindingUtil, using the default
 * component unless one is given. bind wraps a view tree that is already inflated. Every overload
 * casts the result to this type, so callers get a typed binding for the layout even though it
 * carries no fields.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemMultiFilterHeader1Binding extends ViewDataBinding {



    protected V6ItemMultiFilterHeader1Binding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
    ) {
        // localFieldCount is passed straight to the superclass; this handle adds no state of its
        // own.
        super(bindingComponent, root_, localFieldCount);
    }
    @NonNull
    public static V6ItemMultiFilterHeader1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMultiFilterHeader1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root; with false, root only supplies layout
        // params.
        return (V6ItemMultiFilterHeader1Binding)DataBindingUtil.<V6ItemMultiFilterHeader1Binding>inflate(inflater, R.layout.v6_item_multi_filter_header_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMultiFilterHeader1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMultiFilterHeader1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the caller must attach the returned root view.
        return (V6ItemMultiFilterHeader1Binding)DataBindingUtil.<V6ItemMultiFilterHeader1Binding>inflate(inflater, R.layout.v6_item_multi_filter_header_1, null, false, bindingComponent);
    }
    public static V6ItemMultiFilterHeader1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemMultiFilterHeader1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view should be the root inflated from v6_item_multi_filter_header_1.
        return bind(bindingComponent, view, R.layout.v6_item_multi_filter_header_1);
    }

}
