/*
 * Abstract binding for the v6_item_mec_community layout. It exposes the layout's FlowLayout and
 * title text view as public final fields. Each inflate overload ends in DataBindingUtil with this
 * layout id, using the default binding component when none is given. The bind overloads wrap a
 * view that is already inflated. The Impl subclass looks up the views and passes them into the
 * protected constructor.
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
 * One community group row of the meeting centre: a title above a flow of community tiles.
 */
public abstract class V6ItemMecCommunityBinding extends ViewDataBinding {
    @NonNull
    public final com.v6.ui.mec.widget.FlowLayout flCommunities;
    @NonNull
    public final pellara.widget.CTextView tvTitle;

    /**
     * localFieldCount is the number of observable slots the subclass needs. The Impl passes 0
     * because nothing in this layout is observed.
     */
    protected V6ItemMecCommunityBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.v6.ui.mec.widget.FlowLayout flCommunities
        , pellara.widget.CTextView tvTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.flCommunities = flCommunities;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static V6ItemMecCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which stays null unless the app sets one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the new view is added to root. With false, root only supplies
        // layout params, and a null root supplies none.
        return (V6ItemMecCommunityBinding)DataBindingUtil.<V6ItemMecCommunityBinding>inflate(inflater, R.layout.v6_item_mec_community, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMecCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6ItemMecCommunityBinding)DataBindingUtil.<V6ItemMecCommunityBinding>inflate(inflater, R.layout.v6_item_mec_community, null, false, bindingComponent);
    }
    public static V6ItemMecCommunityBinding bind(@NonNull View view) {
        // Resolves the default component first and then defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_item_mec_community layout.
     */
    public static V6ItemMecCommunityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the layout id selects this binding's concrete class.
        return (V6ItemMecCommunityBinding)bind(bindingComponent, view, R.layout.v6_item_mec_community);
    }
}
