/*
 * Abstract typed handle for the v6_item_mec_venue layout, exposing two ImageViews and four
 * CTextViews as final public fields with no bindable variables. Callers get an instance from the
 * static inflate overloads, which inflate the layout, or from bind, which wraps an existing tree.
 * Both route through DataBindingUtil with either a supplied component or the default one. A
 * concrete subclass locates the views and fills these fields through the protected constructor.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemMecVenueBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrow;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final CTextView tvContent;
    @NonNull
    public final CTextView tvSubTitle1;
    @NonNull
    public final CTextView tvSubTitle2;
    @NonNull
    public final CTextView tvTitle;



    /**
     * Receives views already located by the subclass; localFieldCount is the number of observable
     * slots the superclass will track.
     */
    protected V6ItemMecVenueBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView imgArrow
        , ImageView ivImage
        , CTextView tvContent
        , CTextView tvSubTitle1
        , CTextView tvSubTitle2
        , CTextView tvTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.imgArrow = imgArrow;
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvSubTitle1 = tvSubTitle1;
        this.tvSubTitle2 = tvSubTitle2;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static V6ItemMecVenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecVenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast narrows the ViewDataBinding that DataBindingUtil returns for this layout id.
        // With attachToRoot true, the new view is added to root.
        return (V6ItemMecVenueBinding)DataBindingUtil.<V6ItemMecVenueBinding>inflate(inflater, R.layout.v6_item_mec_venue, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMecVenueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecVenueBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (V6ItemMecVenueBinding)DataBindingUtil.<V6ItemMecVenueBinding>inflate(inflater, R.layout.v6_item_mec_venue, null, false, bindingComponent);
    }
    public static V6ItemMecVenueBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemMecVenueBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // view is expected to be the root of a tree inflated from v6_item_mec_venue; the layout id
        // picks which binding class wraps it.
        return (V6ItemMecVenueBinding)bind(bindingComponent, view, R.layout.v6_item_mec_venue);
    }

}
