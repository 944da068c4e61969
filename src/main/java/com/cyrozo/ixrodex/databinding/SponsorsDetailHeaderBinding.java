/*
 * Declares the handle for the sponsors detail header layout's single text view and a bindable
 * header string. Static factories inflate that layout or attach to one that is already inflated; a
 * subclass implements setHeader.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import pellara.widget.CTextView;

public abstract class SponsorsDetailHeaderBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final CTextView test;
    /**
     * Holds the value from the subclass setHeader; getHeader returns null until it is set.
     */
    @Bindable
    protected String mHeader;

    protected SponsorsDetailHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CTextView test
    ) {
        // localFieldCount comes from the subclass and sizes the base class's slots for observable
        // listeners.
        super(bindingComponent, root, localFieldCount);
        this.test = test;
    }
    public abstract void setHeader(@Nullable String header);
    @Nullable
    public String getHeader() {
        return mHeader;
    }

    /**
     * Inflates with the default component; attachToRoot decides whether root becomes the parent or
     * only supplies layout parameters.
     */
    @NonNull
    public static SponsorsDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SponsorsDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SponsorsDetailHeaderBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.sponsors_detail_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SponsorsDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static SponsorsDetailHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SponsorsDetailHeaderBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.sponsors_detail_header, null, false, bindingComponent);
    }
    public static SponsorsDetailHeaderBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects the root view of a sponsors_detail_header layout inflated with binding tags; the
     * result is cast to this type.
     */
    public static SponsorsDetailHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SponsorsDetailHeaderBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.sponsors_detail_header);
    }
}
