/*
 * Gives typed access to the one text view of the v6_item_mec_search_type layout, tvType, and
 * creates the binding in one of two ways. The inflate overloads build a fresh tree from
 * R.layout.v6_item_mec_search_type through DataBindingUtil, using the default component and a
 * null, unattached parent when those arguments are omitted. The bind overloads wrap a view already
 * inflated from that layout. The layout declares no variables, so text is set on tvType by the
 * caller.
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

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemMecSearchTypeBinding extends ViewDataBinding {
    @NonNull
    public final CTextView tvType;

    /**
     * The subclass passes in the view it located, and the field keeps that reference for the life
     * of the binding.
     */
    protected V6ItemMecSearchTypeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, CTextView tvType) {
        super(bindingComponent, root_, localFieldCount);
        this.tvType = tvType;
    }

    @NonNull
    public static V6ItemMecSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6ItemMecSearchTypeBinding)DataBindingUtil.<V6ItemMecSearchTypeBinding>inflate(inflater, R.layout.v6_item_mec_search_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemMecSearchTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecSearchTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root is returned unattached for the caller to place.
        return (V6ItemMecSearchTypeBinding)DataBindingUtil.<V6ItemMecSearchTypeBinding>inflate(inflater, R.layout.v6_item_mec_search_type, null, false, bindingComponent);
    }

    public static V6ItemMecSearchTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemMecSearchTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base bind builds the binding from the layout id; the cast assumes that id maps to
        // this type.
        return (V6ItemMecSearchTypeBinding)bind(bindingComponent, view, R.layout.v6_item_mec_search_type);
    }
}
