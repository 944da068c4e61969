/*
 * Abstract binding for v6_item_news_item. It holds three bindable variables, a
 * SendNotificationInfo.LinkTypeBean, a Boolean selection flag and an Integer position, each with
 * an abstract setter and a plain getter. Static inflate and bind entry points route to
 * DataBindingUtil with this layout id. No views are exposed as fields; the concrete subclass
 * applies the variables to the layout.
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

import com.cyrozo.ixrodex.R;

/**
 * Row of the news picker: the item's name and a check image for the selected row. position
 * is kept for the click handler.
 */
public abstract class V6ItemNewsItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.v6.data.response.SendNotificationInfo.LinkTypeBean mData;
    @Bindable
    protected java.lang.Boolean mIsSelected;
    @Bindable
    protected java.lang.Integer mPosition;

    /**
     * No bound view is passed up, only the count of observed fields.
     */
    protected V6ItemNewsItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }

    /**
     * Abstract setter; the type is a reference, so null is accepted.
     */
    public abstract void setData(@Nullable com.v6.data.response.SendNotificationInfo.LinkTypeBean data);
    /**
     * Takes a boxed Boolean, so null is accepted as well as true and false.
     */
    public abstract void setIsSelected(@Nullable java.lang.Boolean isSelected);
    /**
     * Takes a boxed Integer, so null is accepted along with any index.
     */
    public abstract void setPosition(@Nullable java.lang.Integer position);

    @Nullable
    public com.v6.data.response.SendNotificationInfo.LinkTypeBean getData() {
        // Returns the last value given to setData, or null.
        return mData;
    }
    @Nullable
    public java.lang.Boolean getIsSelected() {
        // The value is boxed and may be null; unboxing a null to boolean throws
        // NullPointerException.
        return mIsSelected;
    }
    @Nullable
    public java.lang.Integer getPosition() {
        // Boxed and possibly null; read it as Integer before any int use.
        return mPosition;
    }

    @NonNull
    public static V6ItemNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, a non-null root is used only for the inflated view's layout
        // params.
        return (V6ItemNewsItemBinding)DataBindingUtil.<V6ItemNewsItemBinding>inflate(inflater, R.layout.v6_item_news_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemNewsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6ItemNewsItemBinding)DataBindingUtil.<V6ItemNewsItemBinding>inflate(inflater, R.layout.v6_item_news_item, null, false, bindingComponent);
    }
    public static V6ItemNewsItemBinding bind(@NonNull View view) {
        // Uses the default component to look up the view's binding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_item_news_item layout.
     */
    public static V6ItemNewsItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // ViewDataBinding's static bind resolves the binding for v6_item_news_item, and the result
        // is cast to this type.
        return (V6ItemNewsItemBinding)bind(bindingComponent, view, R.layout.v6_item_news_item);
    }
}
