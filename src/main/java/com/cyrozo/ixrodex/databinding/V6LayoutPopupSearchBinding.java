/*
 * Declares the views and the HomeVM variable of the search popup layout, and the static ways to
 * get a binding for it. inflate builds the views from v6_layout_popup_search, and bind attaches to
 * views already inflated from it. The overloads without a DataBindingComponent pass the default
 * one. The subclass fills the four view fields and implements setVm.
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
 * The home screen's search popup: a search field with its button, the filter menu list and
 * the grouped news-filter list. The HomeVM supplies the menu entries and filter groups.
 */
public abstract class V6LayoutPopupSearchBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the views the subclass looks up. Being final, they name the
     * same views for the binding's whole life.
     */
    @NonNull
    public final com.v6.widget.cxButton.RoundRectBtn btnSearch;
    @NonNull
    public final pellara.widget.CEditText editSearch;
    @NonNull
    public final android.support.v7.widget.RecyclerView filter;
    @NonNull
    public final com.v6.widget.multiList.MultiRecyclerView filterN;
    // variables
    @Bindable
    protected com.v6.ui.home.HomeVM mVm;

    /**
     * localFieldCount is the number of observable listener slots the subclass uses. The four views
     * arrive already cast to their types.
     */
    protected V6LayoutPopupSearchBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.v6.widget.cxButton.RoundRectBtn btnSearch
        , pellara.widget.CEditText editSearch
        , android.support.v7.widget.RecyclerView filter
        , com.v6.widget.multiList.MultiRecyclerView filterN
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.btnSearch = btnSearch;
        this.editSearch = editSearch;
        this.filter = filter;
        this.filterN = filterN;
    }

    public abstract void setVm(@Nullable com.v6.ui.home.HomeVM vm);

    @Nullable
    public com.v6.ui.home.HomeVM getVm() {
        // Returns the last vm given to setVm, or null if none has been set.
        return mVm;
    }

    @NonNull
    public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the popup stays detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6LayoutPopupSearchBinding)DataBindingUtil.<V6LayoutPopupSearchBinding>inflate(inflater, R.layout.v6_layout_popup_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6LayoutPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6LayoutPopupSearchBinding)DataBindingUtil.<V6LayoutPopupSearchBinding>inflate(inflater, R.layout.v6_layout_popup_search, null, false, bindingComponent);
    }
    public static V6LayoutPopupSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_layout_popup_search layout.
     */
    public static V6LayoutPopupSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6LayoutPopupSearchBinding)bind(bindingComponent, view, R.layout.v6_layout_popup_search);
    }
}
