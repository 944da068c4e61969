/*
 * Declares the typed holder for the find-friend row layout, with its image and name views as
 * public final fields and static inflate and bind helpers. Every helper ends in DataBindingUtil
 * with R.layout.v6_item_find_friend. The overloads without a component pass the default one, and
 * the implementing subclass supplies the two views it finds in the inflated tree.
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

public abstract class V6ItemFindFriendBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final CTextView tvName;

    /**
     * The implementing subclass calls this, passing in the image and name views it located.
     */
    protected V6ItemFindFriendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivImage
        , CTextView tvName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    @NonNull
    public static V6ItemFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root. Either way, a non-null root
        // supplies the layout parameters.
        return android.databinding.DataBindingUtil.<V6ItemFindFriendBinding>inflate(inflater, R.layout.v6_item_find_friend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemFindFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and attachToRoot false, so the caller must add the returned
        // root view to a container itself.
        return android.databinding.DataBindingUtil.<V6ItemFindFriendBinding>inflate(inflater, R.layout.v6_item_find_friend, null, false, bindingComponent);
    }
    public static V6ItemFindFriendBinding bind(@NonNull View view) {
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemFindFriendBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (V6ItemFindFriendBinding)bind(bindingComponent, view, R.layout.v6_item_find_friend);
    }

}
