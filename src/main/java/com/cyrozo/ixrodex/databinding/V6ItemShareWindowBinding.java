/*
 * Typed handle for the v6_item_share_window layout. It exposes the CheckableImageView btnMail and
 * holds two bindable values: a label string and an image resource Integer. The static inflate
 * overloads build the layout and bind it in one call, while bind wraps a view already inflated
 * from that layout; each routes through DataBindingUtil or ViewDataBinding and casts the result to
 * this type. The setters are abstract, so the concrete subclass decides how a new label or image
 * reaches the views. The getters only return the last value stored.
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

import pellara.widget.CheckableImageView;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemShareWindowBinding extends ViewDataBinding {
    @NonNull
    public final CheckableImageView btnMail;
    @Bindable
    protected String mLabel;
    @Bindable
    protected Integer mImage;

    protected V6ItemShareWindowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CheckableImageView btnMail
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMail = btnMail;
    }
    public abstract void setLabel(@Nullable String label);
    @Nullable
    public String getLabel() {
        return mLabel;
    }
    public abstract void setImage(@Nullable Integer image);
    @Nullable
    public Integer getImage() {
        return mImage;
    }

    @NonNull
    public static V6ItemShareWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. root supplies layout params, and it receives the
        // view as a child only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemShareWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (V6ItemShareWindowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_share_window, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemShareWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemShareWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and attachToRoot false, the view is created detached, so the XML root's
        // layout params are not resolved against any parent.
        return (V6ItemShareWindowBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_share_window, null, false, component);
    }
    public static V6ItemShareWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemShareWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from v6_item_share_window, using the given component, and
        // casts the result to this type.
        return (V6ItemShareWindowBinding)bind(component, view, R.layout.v6_item_share_window);
    }
}
