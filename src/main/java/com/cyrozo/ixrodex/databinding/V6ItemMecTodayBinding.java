/*
 * Exposes the three text views of the v6_item_mec_today layout, tvTodayActivities, tvTodayDate and
 * tvTodayOfWeek, and supplies static ways to obtain the binding. Each inflate overload ends in
 * DataBindingUtil.inflate with R.layout.v6_item_mec_today, substituting the default component and,
 * in the shorter forms, a null parent with no attachment. The bind overloads wrap a view already
 * inflated from that layout. No variables are declared, so callers fill the text views directly.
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

public abstract class V6ItemMecTodayBinding extends ViewDataBinding {
    @NonNull
    public final CTextView tvTodayActivities;
    @NonNull
    public final CTextView tvTodayDate;
    @NonNull
    public final CTextView tvTodayOfWeek;

    /**
     * The view arguments arrive from the subclass in the order of the declared fields, and each is
     * assigned once.
     */
    protected V6ItemMecTodayBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, CTextView tvTodayActivities, CTextView tvTodayDate, CTextView tvTodayOfWeek) {
        super(bindingComponent, root_, localFieldCount);
        this.tvTodayActivities = tvTodayActivities;
        this.tvTodayDate = tvTodayDate;
        this.tvTodayOfWeek = tvTodayOfWeek;
    }

    @NonNull
    public static V6ItemMecTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6ItemMecTodayBinding)DataBindingUtil.<V6ItemMecTodayBinding>inflate(inflater, R.layout.v6_item_mec_today, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemMecTodayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecTodayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is returned with no parent, so the caller attaches it.
        return (V6ItemMecTodayBinding)DataBindingUtil.<V6ItemMecTodayBinding>inflate(inflater, R.layout.v6_item_mec_today, null, false, bindingComponent);
    }

    public static V6ItemMecTodayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemMecTodayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class build the binding for an existing view; the cast
        // assumes that id yields this type.
        return (V6ItemMecTodayBinding)bind(bindingComponent, view, R.layout.v6_item_mec_today);
    }
}
