package com.torrito.libmeridian.databinding;

import android.databinding.Bindable;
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
 * One row of the asset-tag list: the tag's image and name.
 */
public abstract class MeridianAtTagsItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected java.lang.String mImageUrl;
    @Bindable
    protected java.lang.String mName;

    protected MeridianAtTagsItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }

    public abstract void setImageUrl(@Nullable java.lang.String imageUrl);
    public abstract void setName(@Nullable java.lang.String name);

    @Nullable
    public java.lang.String getImageUrl() {
        return mImageUrl;
    }
    @Nullable
    public java.lang.String getName() {
        return mName;
    }

    @NonNull
    public static MeridianAtTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAtTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MeridianAtTagsItemBinding)DataBindingUtil.<MeridianAtTagsItemBinding>inflate(inflater, R.layout.meridian_at_tags_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MeridianAtTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAtTagsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (MeridianAtTagsItemBinding)DataBindingUtil.<MeridianAtTagsItemBinding>inflate(inflater, R.layout.meridian_at_tags_item, null, false, bindingComponent);
    }
    public static MeridianAtTagsItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated meridian_at_tags_item layout.
     */
    public static MeridianAtTagsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (MeridianAtTagsItemBinding)bind(bindingComponent, view, R.layout.meridian_at_tags_item);
    }
}
