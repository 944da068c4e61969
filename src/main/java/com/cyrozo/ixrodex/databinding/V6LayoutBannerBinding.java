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
 * The sticky-content banner at the top of the news list. The banner variable is the sticky
 * NewsItem; with none the banner is gone.
 */
public abstract class V6LayoutBannerBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.v6.data.response.NewsItem mBanner;

    protected V6LayoutBannerBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }

    public abstract void setBanner(@Nullable com.v6.data.response.NewsItem banner);

    @Nullable
    public com.v6.data.response.NewsItem getBanner() {
        return mBanner;
    }

    @NonNull
    public static V6LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6LayoutBannerBinding)DataBindingUtil.<V6LayoutBannerBinding>inflate(inflater, R.layout.v6_layout_banner, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6LayoutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6LayoutBannerBinding)DataBindingUtil.<V6LayoutBannerBinding>inflate(inflater, R.layout.v6_layout_banner, null, false, bindingComponent);
    }
    public static V6LayoutBannerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_layout_banner layout.
     */
    public static V6LayoutBannerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6LayoutBannerBinding)bind(bindingComponent, view, R.layout.v6_layout_banner);
    }
}
