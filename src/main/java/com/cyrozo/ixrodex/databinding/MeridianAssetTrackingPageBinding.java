/*
 * Holds typed references to a TabLayout, a TitleBar and a ScrollControlViewPager from the
 * meridian_asset_tracking_page layout. All three are set once in the constructor and marked
 * non-null. Instances come from the inflate overloads, each ending in DataBindingUtil.inflate with
 * this layout id, or from bind on a root that is already inflated, and the concrete subclass does
 * the lookup. Overloads that omit the DataBindingComponent use the default one. The root-less
 * overloads inflate without a parent and do not attach.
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
 * Exposes the title bar, the tab strip and the pager of the asset-tracking screen. No
 * variables.
 */
public abstract class MeridianAssetTrackingPageBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final com.v6.widget.title.TitleBar titleBar;
    @NonNull
    public final com.cyrozo.ixrodex.widget.ScrollControlViewPager viewPager;

    /**
     * The subclass passes the views in this parameter order, which differs from the slot order it
     * uses for lookup: the tab strip is slot 2 but comes first here, and the title bar is slot 1
     * but comes second.
     */
    protected MeridianAssetTrackingPageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.design.widget.TabLayout tabLayout
        , com.v6.widget.title.TitleBar titleBar
        , com.cyrozo.ixrodex.widget.ScrollControlViewPager viewPager
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MeridianAssetTrackingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAssetTrackingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated tree to root, while false uses root only for layout
        // params. The cast relies on this layout id resolving to this binding type.
        return (MeridianAssetTrackingPageBinding)DataBindingUtil.<MeridianAssetTrackingPageBinding>inflate(inflater, R.layout.meridian_asset_tracking_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MeridianAssetTrackingPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAssetTrackingPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (MeridianAssetTrackingPageBinding)DataBindingUtil.<MeridianAssetTrackingPageBinding>inflate(inflater, R.layout.meridian_asset_tracking_page, null, false, bindingComponent);
    }
    public static MeridianAssetTrackingPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated meridian_asset_tracking_page layout.
     */
    public static MeridianAssetTrackingPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base class creates the binding for an existing view, keyed by this layout id.
        return (MeridianAssetTrackingPageBinding)bind(bindingComponent, view, R.layout.meridian_asset_tracking_page);
    }
}
