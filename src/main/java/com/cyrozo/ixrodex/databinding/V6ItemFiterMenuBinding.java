/*
 * Declares the typed holder for the filter menu item layout, with its container, two text views
 * and icon as public fields and one bindable NewTypeRes.Data item. setData is left to the
 * subclass, which stores the item and schedules the view updates. getData returns whatever was
 * stored last, or null before any set. The static inflate and bind helpers all go through
 * DataBindingUtil with R.layout.v6_item_fiter_menu, using the default component when none is
 * passed.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemFiterMenuBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contents;
    @NonNull
    public final CTextView hideLabel;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final CTextView label;
    /**
     * setData in the subclass writes this and also marks it dirty. Setting the field alone would
     * not update the views.
     */
    @Bindable
    protected NewTypeRes.Data mData;

    protected V6ItemFiterMenuBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LinearLayout contents
        , CTextView hideLabel
        , ImageView icon
        , CTextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contents = contents;
        this.hideLabel = hideLabel;
        this.icon = icon;
        this.label = label;
    }

    /**
     * Implementations must store the item, mark it dirty and request a rebind so the views follow.
     */
    public abstract void setData(@Nullable NewTypeRes.Data data);

    @Nullable
    public NewTypeRes.Data getData() {
        return mData;
    }

    @NonNull
    public static V6ItemFiterMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemFiterMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Either way, a non-null root
        // supplies the layout parameters.
        return android.databinding.DataBindingUtil.<V6ItemFiterMenuBinding>inflate(inflater, R.layout.v6_item_fiter_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemFiterMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemFiterMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and without attaching, so the caller must place the
        // returned root view itself.
        return android.databinding.DataBindingUtil.<V6ItemFiterMenuBinding>inflate(inflater, R.layout.v6_item_fiter_menu, null, false, bindingComponent);
    }
    public static V6ItemFiterMenuBinding bind(@NonNull View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemFiterMenuBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (V6ItemFiterMenuBinding)bind(bindingComponent, view, R.layout.v6_item_fiter_menu);
    }

}
