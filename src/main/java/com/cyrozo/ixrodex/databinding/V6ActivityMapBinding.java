/*
 * Declares the typed binding for the v6_activity_map layout: it holds final references to six of
 * its views and offers static inflate and bind entry points. The overloads without a
 * DataBindingComponent use DataBindingUtil's default component. The inflate overloads without root
 * arguments create the layout with no parent and do not attach it. Views are located and assigned
 * by V6ActivityMapBindingImpl, which passes them into the protected constructor.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

public abstract class V6ActivityMapBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout content;
    @NonNull
    public final LinearLayout contentBody;
    @NonNull
    public final CTextView floor;
    @NonNull
    public final CTextView mode;
    @NonNull
    public final LinearLayout navOverlayContainer;
    @NonNull
    public final CTextView update;

    /**
     * The views arrive in a fixed order from the subclass's bindings array. _localFieldCount is
     * how many observable registration ids the subclass uses, which is 0 for this layout.
     */
    protected V6ActivityMapBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout content, LinearLayout contentBody, CTextView floor, CTextView mode,
            LinearLayout navOverlayContainer, CTextView update) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.contentBody = contentBody;
        this.floor = floor;
        this.mode = mode;
        this.navOverlayContainer = navOverlayContainer;
        this.update = update;
    }

    @NonNull
    public static V6ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class registered for v6_activity_map, and the cast
        // relies on that class extending this one.
        return (V6ActivityMapBinding)DataBindingUtil.<V6ActivityMapBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_activity_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passing null as parent with attachToRoot false means the caller must add the returned
        // root view to a parent itself.
        return (V6ActivityMapBinding)DataBindingUtil.<V6ActivityMapBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_activity_map, null, false, bindingComponent);
    }
    /**
     * Wraps an already inflated view of this layout rather than inflating a new one.
     */
    public static V6ActivityMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ActivityMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the binding machinery check that the view really belongs to
        // v6_activity_map.
        return (V6ActivityMapBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_activity_map);
    }
}
