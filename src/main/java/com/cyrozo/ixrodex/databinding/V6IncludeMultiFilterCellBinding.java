/*
 * Abstract binding for the multi-filter cell layout v6_include_multi_filter_cell. It exposes a
 * checkbox named icon and a label text view as public fields, plus a bindable NewTypeRes.Data
 * item. Static inflate and bind factories pass the layout id to DataBindingUtil with the default
 * or a caller-supplied component. How data reaches the views is left to the setData
 * implementation.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class V6IncludeMultiFilterCellBinding extends ViewDataBinding {

        /**
         * The bound item; it stays null until setData is called.
         */
        @Bindable
        protected com.v6.data.response.NewTypeRes.Data mData;
    @Nullable
    public com.v6.data.response.NewTypeRes.Data getData() {
        return mData;
    }
    /**
     * The implementation decides which of the cell's views react to the new item.
     */
    public abstract void setData(@Nullable com.v6.data.response.NewTypeRes.Data Data);

    // views
    @NonNull
    public final android.widget.CheckBox icon;
    @NonNull
    public final pellara.widget.CTextView label;

    /**
     * The two views arrive already located by the subclass and are stored in the public final
     * fields.
     */
    protected V6IncludeMultiFilterCellBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount

        , android.widget.CheckBox icon
        , pellara.widget.CTextView label
        ) {
            super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    @NonNull
    public static V6IncludeMultiFilterCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every inflate variant ends here or in the parent-less variant below, passing the fixed
     * layout id.
     */
    @NonNull
    public static V6IncludeMultiFilterCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6IncludeMultiFilterCellBinding)DataBindingUtil.<V6IncludeMultiFilterCellBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_include_multi_filter_cell, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6IncludeMultiFilterCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment, so the caller supplies layout params on
     * insertion.
     */
    @NonNull
    public static V6IncludeMultiFilterCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6IncludeMultiFilterCellBinding)DataBindingUtil.<V6IncludeMultiFilterCellBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_include_multi_filter_cell, null, false, bindingComponent);
    }
    public static V6IncludeMultiFilterCellBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from this layout instead of creating one.
     */
    public static V6IncludeMultiFilterCellBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6IncludeMultiFilterCellBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_include_multi_filter_cell);
    }
}
