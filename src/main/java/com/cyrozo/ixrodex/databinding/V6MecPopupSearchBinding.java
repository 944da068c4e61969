/*
 * Declares the three views of the meeting-centre search popup and the static ways to get a binding
 * for it. inflate builds the views from v6_mec_popup_search, and bind wraps views already inflated
 * from it. The overloads without a DataBindingComponent pass the default one. The subclass
 * constructor sets the view fields once, and they stay the same for the binding's life.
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
 * The meeting centre's search popup: a title bar, a search field and the result list. No
 * variables.
 */
public abstract class V6MecPopupSearchBinding extends ViewDataBinding {
    @NonNull
    public final pellara.widget.CEditText editSearch;
    @NonNull
    public final com.v6.widget.recyclerView.IRecyclerView recyclerView;
    @NonNull
    public final com.v6.widget.title.TitleBar searchTitle;

    /**
     * localFieldCount is the number of observable listener slots, and the subclass passes 0. The
     * three views arrive already cast.
     */
    protected V6MecPopupSearchBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , pellara.widget.CEditText editSearch
        , com.v6.widget.recyclerView.IRecyclerView recyclerView
        , com.v6.widget.title.TitleBar searchTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.editSearch = editSearch;
        this.recyclerView = recyclerView;
        this.searchTitle = searchTitle;
    }

    @NonNull
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the views stay detached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6MecPopupSearchBinding)DataBindingUtil.<V6MecPopupSearchBinding>inflate(inflater, R.layout.v6_mec_popup_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6MecPopupSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6MecPopupSearchBinding)DataBindingUtil.<V6MecPopupSearchBinding>inflate(inflater, R.layout.v6_mec_popup_search, null, false, bindingComponent);
    }
    public static V6MecPopupSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_mec_popup_search layout.
     */
    public static V6MecPopupSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6MecPopupSearchBinding)bind(bindingComponent, view, R.layout.v6_mec_popup_search);
    }
}
