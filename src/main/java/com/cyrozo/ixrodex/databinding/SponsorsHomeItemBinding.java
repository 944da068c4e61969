/*
 * Abstract base binding for the sponsors_home_item layout with two variables, a description string
 * and an item click listener, and no public view fields. Its static inflate and bind factories
 * target R.layout.sponsors_home_item; overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those without a parent inflate with null and
 * attachToRoot false.
 */
package com.cyrozo.ixrodex.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class SponsorsHomeItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Text for the item; written by setDescription in the subclass and read back by
     * getDescription.
     */
    @android.databinding.Bindable
    protected String mDescription;
    /**
     * Click handler for the item; written by setOnItemClickListener in the subclass, null until
     * set.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener mOnItemClickListener;

    /**
     * Takes no view arguments, because the subclass keeps the root text view in a private field.
     */
    protected SponsorsHomeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * Implementations must store the value and schedule a rebind so the text view shows it.
     */
    public abstract void setDescription(@Nullable String Description);
    @Nullable
    public String getDescription() {
        return mDescription;
    }
    /**
     * Implementations must store the listener and schedule a rebind so it reaches the view.
     */
    public abstract void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }
    @NonNull
    public static SponsorsHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SponsorsHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SponsorsHomeItemBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.sponsors_home_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SponsorsHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SponsorsHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SponsorsHomeItemBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.sponsors_home_item, null, false, bindingComponent);
    }
    public static SponsorsHomeItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static SponsorsHomeItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Casts the inherited bind result for sponsors_home_item to this type; the view passed in
        // is expected to be the root of that layout.
        return (SponsorsHomeItemBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.sponsors_home_item);
    }
}
