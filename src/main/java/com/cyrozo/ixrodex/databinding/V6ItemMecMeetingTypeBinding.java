/*
 * Abstract binding for the v6_item_mec_meeting_type layout, exposing its single title text view as
 * a public final field. The inflate overloads fill in the default binding component or a null
 * parent when those are left out, and then inflate this layout through DataBindingUtil. The bind
 * overloads wrap a view already inflated from this layout, and the subclass supplies the found
 * title view to the constructor.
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
 * Section header row naming a meeting type.
 */
public abstract class V6ItemMecMeetingTypeBinding extends ViewDataBinding {
    @NonNull
    public final pellara.widget.CTextView tvTitle;

    /**
     * localFieldCount is handed to the base class unchanged and sizes its table of observed
     * fields.
     */
    protected V6ItemMecMeetingTypeBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , pellara.widget.CTextView tvTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static V6ItemMecMeetingTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecMeetingTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params. When it is true, the view
        // is added to root.
        return (V6ItemMecMeetingTypeBinding)DataBindingUtil.<V6ItemMecMeetingTypeBinding>inflate(inflater, R.layout.v6_item_mec_meeting_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMecMeetingTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecMeetingTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6ItemMecMeetingTypeBinding)DataBindingUtil.<V6ItemMecMeetingTypeBinding>inflate(inflater, R.layout.v6_item_mec_meeting_type, null, false, bindingComponent);
    }
    public static V6ItemMecMeetingTypeBinding bind(@NonNull View view) {
        // Resolves the default component and then defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_item_mec_meeting_type layout.
     */
    public static V6ItemMecMeetingTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because the layout id selects this binding's concrete class.
        return (V6ItemMecMeetingTypeBinding)bind(bindingComponent, view, R.layout.v6_item_mec_meeting_type);
    }
}
