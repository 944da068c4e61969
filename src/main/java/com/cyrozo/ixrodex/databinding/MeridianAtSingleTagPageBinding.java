/*
 * Creates the binding for meridian_at_single_tag_page either by inflating the layout or by
 * wrapping a root that is already inflated. Each path ends in DataBindingUtil or the base class
 * with this layout id. Overloads that omit the DataBindingComponent fall back to the default one.
 * The concrete subclass supplies the lookup, which keeps only the root.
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
 * Binding for a layout with no bound views or variables; only the root is reachable.
 */
public abstract class MeridianAtSingleTagPageBinding extends ViewDataBinding {

    /**
     * Only the component, the root and the count of observable objects are passed; no view
     * parameters follow because no views are exposed as fields.
     */
    protected MeridianAtSingleTagPageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }

    @NonNull
    public static MeridianAtSingleTagPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component so this overload matches the four-argument one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAtSingleTagPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the tree is added to root; with false, root only provides layout
        // params. The cast relies on this layout id resolving to this binding type.
        return (MeridianAtSingleTagPageBinding)DataBindingUtil.<MeridianAtSingleTagPageBinding>inflate(inflater, R.layout.meridian_at_single_tag_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MeridianAtSingleTagPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAtSingleTagPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (MeridianAtSingleTagPageBinding)DataBindingUtil.<MeridianAtSingleTagPageBinding>inflate(inflater, R.layout.meridian_at_single_tag_page, null, false, bindingComponent);
    }
    /**
     * Delegates with the default component.
     */
    public static MeridianAtSingleTagPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated meridian_at_single_tag_page layout.
     */
    public static MeridianAtSingleTagPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MeridianAtSingleTagPageBinding)bind(bindingComponent, view, R.layout.meridian_at_single_tag_page);
    }
}
