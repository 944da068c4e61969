/*
 * Gives callers typed handles to the views of the v6_item_select_prefer item layout and to two
 * bindable values, mContent and mIsShowLabel, whose setters are left to a subclass. The static
 * inflate overloads build the layout through DataBindingUtil and fall back to its default binding
 * component when none is passed. The bind overloads wrap a view that is already inflated. The view
 * references are fixed at construction, and only the bound values change afterwards.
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

public abstract class V6ItemSelectPreferBinding extends ViewDataBinding {

    @NonNull
    public final ImageView background;

    @NonNull
    public final CTextView name;

    @NonNull
    public final CTextView selLabel;

    @NonNull
    public final CheckableImageView selLand;

    /**
     * Written only through the subclass setter; getContent returns the last stored value, which
     * may be null.
     */
    @Bindable
    protected PreferRes.Data.ContentFilters mContent;

    /**
     * Read back as stored by getIsShowLabel, null until a value is set.
     */
    @Bindable
    protected Boolean mIsShowLabel;

    /**
     * The subclass locates the views and passes them in; localFieldCount is the number of
     * observable slots the base reserves for tracking bound objects.
     */
    protected V6ItemSelectPreferBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView background
        , CTextView name
        , CTextView selLabel
        , CheckableImageView selLand
        ) {
        super(bindingComponent, root, localFieldCount);
        this.background = background;
        this.name = name;
        this.selLabel = selLabel;
        this.selLand = selLand;
    }
    public abstract void setContent(@Nullable PreferRes.Data.ContentFilters mContent);

    @Nullable
    public PreferRes.Data.ContentFilters getContent() {
        return mContent;
    }

    public abstract void setIsShowLabel(@Nullable Boolean isShowLabel);

    @Nullable
    public Boolean getIsShowLabel() {
        return mIsShowLabel;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add the
     * view itself.
     */
    @NonNull
    public static V6ItemSelectPreferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSelectPreferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6ItemSelectPreferBinding>inflate(inflater, R.layout.v6_item_select_prefer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemSelectPreferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so no container layout parameters are applied until
     * the view is added somewhere.
     */
    @NonNull
    public static V6ItemSelectPreferBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return DataBindingUtil.<V6ItemSelectPreferBinding>inflate(inflater, R.layout.v6_item_select_prefer, null, false, bindingComponent);
    }
    public static V6ItemSelectPreferBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Uses the layout id to produce the binding for a view inflated from this layout, and casts it
     * to this type.
     */
    public static V6ItemSelectPreferBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6ItemSelectPreferBinding) bind(bindingComponent, view, R.layout.v6_item_select_prefer);
    }
}
