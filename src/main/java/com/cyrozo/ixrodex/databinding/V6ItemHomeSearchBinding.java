/*
 * Declares the public shape of the search-result item binding. It exposes the three views with ids
 * in the layout plus the bindable news item. The static inflate and bind methods resolve to the
 * layout-specific implementation through DataBindingUtil.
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

/**
 * Code working with this item uses this type. Its concrete subclass fills the fields and
 * implements setData.
 */
public abstract class V6ItemHomeSearchBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected com.v6.data.response.NewsItem mData;
    @NonNull
    public final pellara.widget.CTextView CTextView;
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final android.widget.RelativeLayout rightContent;
    /**
     * Subclasses pass views already located by mapBindings. The local field count tells the base
     * class how many observable slots to allocate.
     */
    protected V6ItemHomeSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , pellara.widget.CTextView CTextView
        , android.widget.ImageView image
        , android.widget.RelativeLayout rightContent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CTextView = CTextView;
        this.image = image;
        this.rightContent = rightContent;
    }
    //getters and abstract setters
    @Nullable
    public com.v6.data.response.NewsItem getData() {
        return mData;
    }
    public abstract void setData(@Nullable com.v6.data.response.NewsItem Data);
    //static methods
    @NonNull
    public static V6ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the implementation registered for layout
        // v6_item_home_search.
        return (V6ItemHomeSearchBinding)DataBindingUtil.<V6ItemHomeSearchBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_item_home_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemHomeSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return (V6ItemHomeSearchBinding)DataBindingUtil.<V6ItemHomeSearchBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_item_home_search, null, false, bindingComponent);
    }
    public static V6ItemHomeSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemHomeSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Creates a binding for a view that was already inflated from this layout; the layout id
        // selects the implementation class.
        return (V6ItemHomeSearchBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_item_home_search);
    }

}
