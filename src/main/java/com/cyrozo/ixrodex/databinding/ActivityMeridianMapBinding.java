/*
 * Declares the binding type for the activity_meridian_map layout and keeps typed references to a
 * TitleBar, a FrameLayout named container and a LinearLayout named llFriend. It has no data
 * variables. The inflate and bind overloads route through DataBindingUtil with the layout id,
 * using an explicit or the default DataBindingComponent, and return the implementation as this
 * type.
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

public abstract class ActivityMeridianMapBinding extends ViewDataBinding {
    /**
     * In the implementation this frame fills array slot 2, found by the container id.
     */
    @NonNull
    public final android.widget.FrameLayout container;
    /**
     * Filled from slot 3, found by the ll_friend id.
     */
    @NonNull
    public final android.widget.LinearLayout llFriend;
    /**
     * Filled from slot 1; its id comes from a different R class than the other two views.
     */
    @NonNull
    public final com.v6.widget.title.TitleBar titleBar;

    protected ActivityMeridianMapBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout container
        , android.widget.LinearLayout llFriend
        , com.v6.widget.title.TitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.llFriend = llFriend;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityMeridianMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeridianMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMeridianMapBinding)DataBindingUtil.<ActivityMeridianMapBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.activity_meridian_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMeridianMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMeridianMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the root gets no layout params, and the caller attaches it.
        return (ActivityMeridianMapBinding)DataBindingUtil.<ActivityMeridianMapBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.activity_meridian_map, null, false, bindingComponent);
    }
    public static ActivityMeridianMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMeridianMapBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes that the view was inflated from activity_meridian_map.
        return (ActivityMeridianMapBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.activity_meridian_map);
    }
}
