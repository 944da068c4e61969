/*
 * Typed handle for the v6_item_special_event layout. It exposes the button, date, description,
 * image, subtitle and title views and holds one bindable SpeacilEventRes. The inflate overloads
 * create the layout through DataBindingUtil and bind it in one call, with or without a parent and
 * with the default or a given DataBindingComponent; bind wraps a view already inflated from that
 * layout. setData is abstract, and the concrete subclass fills the views from the record. getData
 * returns whatever was last stored, which may be null.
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

import com.v6.data.response.SpeacilEventRes;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSpecialEventBinding extends ViewDataBinding {
    @NonNull
    public final RoundRectBtn btn;
    @NonNull
    public final CTextView date;
    @NonNull
    public final CTextView description;
    @NonNull
    public final ImageView image;
    @NonNull
    public final CTextView subTitle;
    @NonNull
    public final CTextView title;
    @Bindable
    protected SpeacilEventRes mData;

    protected V6ItemSpecialEventBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RoundRectBtn btn, CTextView date, CTextView description, ImageView image, CTextView subTitle
        , CTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.date = date;
        this.description = description;
        this.image = image;
        this.subTitle = subTitle;
        this.title = title;
    }
    public abstract void setData(@Nullable SpeacilEventRes data);
    @Nullable
    public SpeacilEventRes getData() {
        return mData;
    }

    @NonNull
    public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. root supplies layout params, and it receives the
        // view as a child only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (V6ItemSpecialEventBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_special_event, root, attachToRoot, component);
    }
    @NonNull
    public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSpecialEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated detached, with no parent, so the XML root's layout params are not resolved
        // against a parent.
        return (V6ItemSpecialEventBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_special_event, null, false, component);
    }
    public static V6ItemSpecialEventBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemSpecialEventBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from v6_item_special_event, using the given component, and
        // casts the result to this type.
        return (V6ItemSpecialEventBinding)bind(component, view, R.layout.v6_item_special_event);
    }
}
