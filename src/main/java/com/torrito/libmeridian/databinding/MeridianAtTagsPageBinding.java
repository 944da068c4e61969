package com.torrito.libmeridian.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrito.libmeridian.R;

/**
 * The asset-tag page: one list. No variables.
 */
public abstract class MeridianAtTagsPageBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView container;

    protected MeridianAtTagsPageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.RecyclerView container
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.container = container;
    }

    @NonNull
    public static MeridianAtTagsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAtTagsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MeridianAtTagsPageBinding)DataBindingUtil.<MeridianAtTagsPageBinding>inflate(inflater, R.layout.meridian_at_tags_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MeridianAtTagsPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAtTagsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (MeridianAtTagsPageBinding)DataBindingUtil.<MeridianAtTagsPageBinding>inflate(inflater, R.layout.meridian_at_tags_page, null, false, bindingComponent);
    }
    public static MeridianAtTagsPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated meridian_at_tags_page layout.
     */
    public static MeridianAtTagsPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MeridianAtTagsPageBinding)bind(bindingComponent, view, R.layout.meridian_at_tags_page);
    }
}
