/*
 * Abstract binding for the v6_item_mec_community_item layout. It exposes an ImageView and a title
 * text view as public final fields. The inflate overloads differ only in whether a parent, an
 * attach choice and a binding component are given. Each one reaches DataBindingUtil.inflate with
 * this layout id, using the default component when none is passed. The bind overloads wrap a view
 * that is already inflated, and the Impl subclass supplies the looked-up views.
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

import com.cyrozo.ixrodex.R;

/**
 * One community tile: a logo with the community name under it.
 */
public abstract class V6ItemMecCommunityItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final pellara.widget.CTextView tvTitle;

    /**
     * Stores the views the subclass found. localFieldCount is passed on unchanged and is 0 for
     * this layout.
     */
    protected V6ItemMecCommunityItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.ImageView ivImage
        , pellara.widget.CTextView tvTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static V6ItemMecCommunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecCommunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is used only for layout params. When it is true, the
        // new view is added to root.
        return (V6ItemMecCommunityItemBinding)DataBindingUtil.<V6ItemMecCommunityItemBinding>inflate(inflater, R.layout.v6_item_mec_community_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMecCommunityItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecCommunityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6ItemMecCommunityItemBinding)DataBindingUtil.<V6ItemMecCommunityItemBinding>inflate(inflater, R.layout.v6_item_mec_community_item, null, false, bindingComponent);
    }
    public static V6ItemMecCommunityItemBinding bind(@NonNull View view) {
        // Resolves the default component first and then defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_item_mec_community_item layout.
     */
    public static V6ItemMecCommunityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id chooses the concrete binding class, which is why the cast succeeds.
        return (V6ItemMecCommunityItemBinding)bind(bindingComponent, view, R.layout.v6_item_mec_community_item);
    }
}
