/*
 * Typed handle for the v6_item_suvey layout. It exposes a contents LinearLayout, an indicator
 * ImageView and a title CTextView, plus one bindable Notication item. The inflate overloads build
 * the layout through DataBindingUtil and bind it in one call, with or without a parent and with
 * the default or a supplied DataBindingComponent; bind wraps a view already inflated from that
 * layout. setItem is abstract, so how an item reaches the views is left to a subclass. getItem
 * returns the last stored value, which may be null.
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

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;

public abstract class V6ItemSuveyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contents;
    @NonNull
    public final ImageView indicator;
    @NonNull
    public final CTextView title;
    /**
     * Last value passed to setItem; null until an item is set.
     */
    @Bindable
    protected Notication mItem;

    protected V6ItemSuveyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contents, ImageView indicator, CTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contents = contents;
        this.indicator = indicator;
        this.title = title;
    }
    public abstract void setItem(@Nullable Notication item);
    @Nullable
    public Notication getItem() {
        return mItem;
    }

    @NonNull
    public static V6ItemSuveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. root supplies layout params, and it receives the
        // view as a child only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSuveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (V6ItemSuveyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_suvey, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemSuveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSuveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated detached, with no parent, so the XML root's layout params are not resolved
        // against a parent.
        return (V6ItemSuveyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_suvey, null, false, component);
    }
    public static V6ItemSuveyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemSuveyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from v6_item_suvey, using the given component, and casts
        // the result to this type.
        return (V6ItemSuveyBinding)bind(component, view, R.layout.v6_item_suvey);
    }
}
