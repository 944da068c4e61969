/*
 * Provides the attendee row's binding. It exposes the row's avatar, labels and image views as
 * public final fields and holds the AttendeeItemVo being shown. Callers get an instance from an
 * inflate overload, which inflates R.layout.v6_item_attendee, or from bind on a view already
 * inflated from that layout. V6ItemAttendeeBindingImpl implements setData, which pushes an item
 * into the views. getData returns the last item stored.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import pellara.widget.CTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

public abstract class V6ItemAttendeeBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final SimpleDraweeView avatar;
    @NonNull
    public final FrameLayout avatarLayout;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final RelativeLayout smBlock;
    @NonNull
    public final CTextView smLb1;
    @NonNull
    public final CTextView smLb2;
    @NonNull
    public final CTextView smPercent;
    @NonNull
    public final CTextView tvLeaderCompany;
    @NonNull
    public final CTextView tvLeaderDescription;
    @NonNull
    public final CTextView tvLeaderName;
    @Bindable
    protected AttendeeItemVo mData;

    /**
     * V6ItemAttendeeBindingImpl calls this with views cast from its bindings array. The parameter
     * order must match that call: seven arguments share the CTextView type, so a swap would still
     * compile but would fill the wrong label.
     */
    protected V6ItemAttendeeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    SimpleDraweeView avatar, FrameLayout avatarLayout, ImageView imageView5, RelativeLayout smBlock, CTextView smLb1, CTextView smLb2, CTextView smPercent, CTextView tvLeaderCompany, CTextView tvLeaderDescription, CTextView tvLeaderName) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.imageView5 = imageView5;
        this.smBlock = smBlock;
        this.smLb1 = smLb1;
        this.smLb2 = smLb2;
        this.smPercent = smPercent;
        this.tvLeaderCompany = tvLeaderCompany;
        this.tvLeaderDescription = tvLeaderDescription;
        this.tvLeaderName = tvLeaderName;
    }

    public abstract void setData(@Nullable AttendeeItemVo data);

    @Nullable
    public AttendeeItemVo getData() {
        return mData;
    }

    @NonNull
    public static V6ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent
        // registered on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated row is added to root at once. When it is false,
        // root only supplies layout parameters and the caller adds the view later.
        return (V6ItemAttendeeBinding) DataBindingUtil
                .<V6ItemAttendeeBinding>inflate(inflater, R.layout.v6_item_attendee, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static V6ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static V6ItemAttendeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the row gets no container layout
        // parameters until it is added somewhere.
        return (V6ItemAttendeeBinding) DataBindingUtil.<V6ItemAttendeeBinding>inflate(inflater,
                R.layout.v6_item_attendee, null, false, bindingComponent);
    }

    public static V6ItemAttendeeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static V6ItemAttendeeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a v6_item_attendee layout for the cast to this binding type
        // to hold.
        return (V6ItemAttendeeBinding) bind(bindingComponent, view, R.layout.v6_item_attendee);
    }
}
