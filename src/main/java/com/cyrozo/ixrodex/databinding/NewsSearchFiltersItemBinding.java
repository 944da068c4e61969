/*
 * Abstract binding for news_search_filters_item whose only bindable variable is a FiltersVo. It
 * exposes no view fields, so the subclass binds the row's views from that value. setVo is left to
 * the subclass, and getVo returns whatever mVo holds. Instances come from the inflate overloads,
 * which call DataBindingUtil.inflate with this layout id, or from bind on an existing root.
 * Overloads without a DataBindingComponent use the default one.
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
 * One row of a news filter group: the filter's name and a check box for its local selection.
 */
public abstract class NewsSearchFiltersItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.v6.data.response.NewsFiltersVo.FiltersVo mVo;

    /**
     * localFieldCount tells the base class how many observable objects the subclass may register,
     * and the subclass passes 1 for the bound FiltersVo.
     */
    protected NewsSearchFiltersItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        ) {
        super(bindingComponent, root_, localFieldCount);
    }

    /**
     * The subclass both stores the value and registers it for change notifications, so setting a
     * new value moves observation to that object.
     */
    public abstract void setVo(@Nullable com.v6.data.response.NewsFiltersVo.FiltersVo vo);

    /**
     * Returns mVo as last stored, which can be null because the setter accepts null.
     */
    @Nullable
    public com.v6.data.response.NewsFiltersVo.FiltersVo getVo() {
        return mVo;
    }

    @NonNull
    public static NewsSearchFiltersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsSearchFiltersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the row to root, while false only borrows root's layout params.
        // The cast relies on this layout id resolving to this binding type.
        return (NewsSearchFiltersItemBinding)DataBindingUtil.<NewsSearchFiltersItemBinding>inflate(inflater, R.layout.news_search_filters_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NewsSearchFiltersItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewsSearchFiltersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (NewsSearchFiltersItemBinding)DataBindingUtil.<NewsSearchFiltersItemBinding>inflate(inflater, R.layout.news_search_filters_item, null, false, bindingComponent);
    }
    public static NewsSearchFiltersItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated news_search_filters_item layout.
     */
    public static NewsSearchFiltersItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base class builds the binding on an existing row root, keyed by this layout id.
        return (NewsSearchFiltersItemBinding)bind(bindingComponent, view, R.layout.news_search_filters_item);
    }
}
