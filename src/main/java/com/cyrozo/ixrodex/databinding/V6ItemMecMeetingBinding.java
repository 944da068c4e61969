/*
 * Abstract binding for the v6_item_mec_meeting layout. It exposes one image view and four text
 * views as public final fields. The inflate overloads all reach DataBindingUtil.inflate with this
 * layout id, substituting the default binding component or a null parent when those are left out.
 * The bind overloads wrap a view that is already inflated. The Impl subclass finds the five views
 * and hands them to the protected constructor.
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
 * One meeting row of the meeting centre: image, title, two sub-titles and a description.
 */
public abstract class V6ItemMecMeetingBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final pellara.widget.CTextView tvContent;
    @NonNull
    public final pellara.widget.CTextView tvSubTitle1;
    @NonNull
    public final pellara.widget.CTextView tvSubTitle2;
    @NonNull
    public final pellara.widget.CTextView tvTitle;

    /**
     * Parameters come in field-name order, not in their order within the layout. The subclass must
     * therefore pass each view to the parameter of the same name, not by position in the view
     * tree.
     */
    protected V6ItemMecMeetingBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.ImageView ivImage
        , pellara.widget.CTextView tvContent
        , pellara.widget.CTextView tvSubTitle1
        , pellara.widget.CTextView tvSubTitle2
        , pellara.widget.CTextView tvTitle
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.ivImage = ivImage;
        this.tvContent = tvContent;
        this.tvSubTitle1 = tvSubTitle1;
        this.tvSubTitle2 = tvSubTitle2;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static V6ItemMecMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params. With true, the inflated view
        // is added to it.
        return (V6ItemMecMeetingBinding)DataBindingUtil.<V6ItemMecMeetingBinding>inflate(inflater, R.layout.v6_item_mec_meeting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemMecMeetingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the four-argument form with a null parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemMecMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (V6ItemMecMeetingBinding)DataBindingUtil.<V6ItemMecMeetingBinding>inflate(inflater, R.layout.v6_item_mec_meeting, null, false, bindingComponent);
    }
    public static V6ItemMecMeetingBinding bind(@NonNull View view) {
        // Fetches the default component and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated v6_item_mec_meeting layout.
     */
    public static V6ItemMecMeetingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because the layout id picks this binding's concrete class.
        return (V6ItemMecMeetingBinding)bind(bindingComponent, view, R.layout.v6_item_mec_meeting);
    }
}
