/*
 * Gives callers typed handles to the views of the v6_item_select_region item layout and to one
 * bindable value, mRegions, whose setter is left to a subclass. The inflate overloads build the
 * layout through DataBindingUtil, using the default binding component unless one is passed. The
 * bind overloads wrap a view already inflated from the same layout. The view references are fixed
 * at construction, and only mRegions changes afterwards.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pellara.widget.CTextView;
import pellara.widget.CheckableImageView;

import com.v6.data.response.PreferRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSelectRegionBinding extends ViewDataBinding {

    @NonNull
    public final ImageView background;

    @NonNull
    public final CTextView name;

    @NonNull
    public final CTextView nameDes;

    @NonNull
    public final CTextView selLabel;

    @NonNull
    public final CheckableImageView selLand;

    /**
     * Written only through the subclass setter; getRegions returns the last stored value, which
     * may be null.
     */
    @Bindable
    protected PreferRes.Data.Regions mRegions;

    /**
     * The subclass locates the views and passes them in; localFieldCount is the number of
     * observable slots the base reserves for tracking bound objects.
     */
    protected V6ItemSelectRegionBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView background
        , CTextView name
        , CTextView nameDes
        , CTextView selLabel
        , CheckableImageView selLand
        ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.name = name;
        this.nameDes = nameDes;
        this.selLabel = selLabel;
        this.selLand = selLand;
    }
    public abstract void setRegions(@Nullable PreferRes.Data.Regions regions);

    @Nullable
    public PreferRes.Data.Regions getRegions() {
        return mRegions;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    @NonNull
    public static V6ItemSelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6ItemSelectRegionBinding>inflate(inflater, R.layout.v6_item_select_region, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemSelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so no container layout parameters are applied until
     * the view is added.
     */
    @NonNull
    public static V6ItemSelectRegionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6ItemSelectRegionBinding>inflate(inflater, R.layout.v6_item_select_region, null, false, bindingComponent);
    }
    public static V6ItemSelectRegionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses the layout id to produce the binding for a view inflated from this layout, and casts it
     * to this type.
     */
    public static V6ItemSelectRegionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6ItemSelectRegionBinding) bind(bindingComponent, view, R.layout.v6_item_select_region);
    }
}
