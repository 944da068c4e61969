/*
 * Typed handle for the v6_item_suggest layout. It exposes avatar, message, name and title views
 * and holds one bindable AttendeeSearchRes.AttendeesBean. The inflate overloads create the layout
 * through DataBindingUtil and bind it in one call, with or without a parent and with the default
 * or a supplied DataBindingComponent; bind wraps a view already inflated from that layout. setData
 * is abstract, and the concrete subclass maps the bean's fields onto the views. getData returns
 * the last stored bean, which may be null.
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

import pellara.widget.CTextView;

import com.v6.data.response.AttendeeSearchRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSuggestBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final CTextView message;
    @NonNull
    public final CTextView name;
    @NonNull
    public final CTextView title;
    /**
     * Null until setData is called; a null bean is bound as all-null fields, leaving the text
     * views set to null.
     */
    @Bindable
    protected AttendeeSearchRes.AttendeesBean mData;

    protected V6ItemSuggestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView avatar, CTextView message, CTextView name, CTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.message = message;
        this.name = name;
        this.title = title;
    }
    public abstract void setData(@Nullable AttendeeSearchRes.AttendeesBean data);
    @Nullable
    public AttendeeSearchRes.AttendeesBean getData() {
        return mData;
    }

    @NonNull
    public static V6ItemSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. root supplies layout params, and it receives the
        // view as a child only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (V6ItemSuggestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_suggest, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSuggestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated detached, with no parent, so the XML root's layout params are not resolved
        // against a parent.
        return (V6ItemSuggestBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_suggest, null, false, component);
    }
    public static V6ItemSuggestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemSuggestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from v6_item_suggest, using the given component, and casts
        // the result to this type.
        return (V6ItemSuggestBinding)bind(component, view, R.layout.v6_item_suggest);
    }
}
