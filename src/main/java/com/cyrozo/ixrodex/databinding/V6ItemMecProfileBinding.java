/*
 * Exposes the views of the v6_item_mec_profile layout, an avatar image and three text views, as
 * public final fields, and offers static entry points that either inflate that layout or wrap a
 * view already inflated from it. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.v6_item_mec_profile, filling in the default binding component or a null, unattached
 * parent when the caller leaves them out. The concrete subclass locates the views and hands them
 * in through the protected constructor. No variables are declared, so the binding only gives typed
 * access to the views.
 */
package com.cyrozo.ixrodex.databinding;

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

import com.cyrozo.ixrodex.R;

public abstract class V6ItemMecProfileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final CTextView tvCompany;
    @NonNull
    public final CTextView tvName;
    @NonNull
    public final CTextView tvTitle;

    /**
     * Each view field is assigned once here and never changes; localFieldCount goes to the base
     * class as the number of observable fields it must track.
     */
    protected V6ItemMecProfileBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, ImageView ivAvatar, CTextView tvCompany, CTextView tvName, CTextView tvTitle) {
        super(bindingComponent, root_, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.tvCompany = tvCompany;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static V6ItemMecProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6ItemMecProfileBinding)DataBindingUtil.<V6ItemMecProfileBinding>inflate(inflater, R.layout.v6_item_mec_profile, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemMecProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemMecProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root comes back detached, so the caller
        // must add it to a hierarchy itself.
        return (V6ItemMecProfileBinding)DataBindingUtil.<V6ItemMecProfileBinding>inflate(inflater, R.layout.v6_item_mec_profile, null, false, bindingComponent);
    }

    public static V6ItemMecProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemMecProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class build the binding that matches an already inflated
        // view; the cast relies on that id resolving to this type.
        return (V6ItemMecProfileBinding)bind(bindingComponent, view, R.layout.v6_item_mec_profile);
    }
}
