/*
 * Abstract view holder for meridian_asset_tracking_tab: an ImageView, a CTextView and one bindable
 * Boolean variable. The concrete subclass implements setIsSelected, and getIsSelected returns
 * whatever was last stored, including null. Instances come from the inflate overloads or from bind
 * on an existing root, each resolved through this layout id. The default DataBindingComponent is
 * used when none is given.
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
 * One custom tab of the asset-tracking tab strip: an icon and a name. isSelected drives their
 * selected state.
 */
public abstract class MeridianAssetTrackingTabBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final pellara.widget.CTextView name;
    // variables
    /**
     * Boxed, so null (never set) reads as not selected.
     */
    @Bindable
    protected java.lang.Boolean mIsSelected;

    protected MeridianAssetTrackingTabBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.ImageView icon
        , pellara.widget.CTextView name
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.icon = icon;
        this.name = name;
    }

    /**
     * The view's selected state changes only when the subclass's executeBindings runs, not at the
     * moment this setter returns.
     */
    public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);

    /**
     * Returns the stored value without unboxing, so it can be null until setIsSelected is called.
     */
    @Nullable
    public java.lang.Boolean getIsSelected() {
        return mIsSelected;
    }

    @NonNull
    public static MeridianAssetTrackingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAssetTrackingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the tab root is added to root or only gets root's layout
        // params. The cast relies on the layout id resolving to this binding type.
        return (MeridianAssetTrackingTabBinding)DataBindingUtil.<MeridianAssetTrackingTabBinding>inflate(inflater, R.layout.meridian_asset_tracking_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MeridianAssetTrackingTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MeridianAssetTrackingTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (MeridianAssetTrackingTabBinding)DataBindingUtil.<MeridianAssetTrackingTabBinding>inflate(inflater, R.layout.meridian_asset_tracking_tab, null, false, bindingComponent);
    }
    public static MeridianAssetTrackingTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated meridian_asset_tracking_tab layout.
     */
    public static MeridianAssetTrackingTabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding for an existing root, keyed by this layout id.
        return (MeridianAssetTrackingTabBinding)bind(bindingComponent, view, R.layout.meridian_asset_tracking_tab);
    }
}
