/*
 * Abstract binding for the v6_item_saved layout. It keeps the four views the layout names by id
 * and the bindable NewsItem, and offers inflate and bind entry points that resolve
 * R.layout.v6_item_saved through DataBindingUtil or ViewDataBinding.bind, using the default
 * component when none is passed. The subclass supplies the views and implements setData.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemSavedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView image;
    @NonNull
    public final pellara.widget.CTextView remove;
    @NonNull
    public final android.widget.RelativeLayout rightContent;
    @NonNull
    public final pellara.widget.CTextView saveTime;
    // variables
    @Bindable
    protected com.v6.data.response.NewsItem mData;

    /**
     * The four views come from id-mapped slots of the subclass's binding array; the image and text
     * views that expressions fill are kept only by the subclass.
     */
    protected V6ItemSavedBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView image, pellara.widget.CTextView remove, android.widget.RelativeLayout rightContent
        , pellara.widget.CTextView saveTime) {
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
        this.remove = remove;
        this.rightContent = rightContent;
        this.saveTime = saveTime;
    }
    public abstract void setData(@Nullable com.v6.data.response.NewsItem Data);
    @Nullable
    public com.v6.data.response.NewsItem getData() {
        // Returns the last NewsItem passed to setData, or null before the first call.
        return mData;
    }

    @NonNull
    public static V6ItemSavedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSavedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the new view is added to root; the cast throws
        // ClassCastException if the layout maps to another binding class.
        return (V6ItemSavedBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_saved, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemSavedBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSavedBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is given, so no container layout parameters are applied and the caller must
        // attach the view.
        return (V6ItemSavedBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_saved, null, false, bindingComponent);
    }
    public static V6ItemSavedBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemSavedBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6ItemSavedBinding)bind(bindingComponent, view, R.layout.v6_item_saved);
    }
}
