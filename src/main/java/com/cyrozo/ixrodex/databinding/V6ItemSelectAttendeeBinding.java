/*
 * Abstract binding for the v6_item_select_attendee layout. It holds an avatar drawee view, its
 * frame, a selection check box and three text views, plus two bindable values: an attendee item
 * and a selected flag. Static inflate overloads load the layout through DataBindingUtil, with or
 * without a parent and a DataBindingComponent, and bind overloads attach to a view already
 * inflated from it. The setters are left to a subclass, which decides how each value reaches the
 * views.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public abstract class V6ItemSelectAttendeeBinding extends ViewDataBinding {

    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatar;
    @NonNull
    public final android.widget.FrameLayout avatarLayout;
    @NonNull
    public final android.widget.CheckBox selectBox;
    @NonNull
    public final pellara.widget.CTextView tvLeaderCompany;
    @NonNull
    public final pellara.widget.CTextView tvLeaderDescription;
    @NonNull
    public final pellara.widget.CTextView tvLeaderName;
    // variables
    @Bindable
    protected com.cyrozo.ixrodex.entity.AttendeeItemVo mData;
    @Bindable
    protected java.lang.Boolean mIsSelected;

    /**
     * Each view arrives already cast by the subclass, and the final fields keep pointing at the
     * same views for the binding's lifetime.
     */
    protected V6ItemSelectAttendeeBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root_, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView avatar, android.widget.FrameLayout avatarLayout
        , android.widget.CheckBox selectBox, pellara.widget.CTextView tvLeaderCompany, pellara.widget.CTextView tvLeaderDescription
        , pellara.widget.CTextView tvLeaderName) {
        super(bindingComponent, root_, localFieldCount);
        this.avatar = avatar;
        this.avatarLayout = avatarLayout;
        this.selectBox = selectBox;
        this.tvLeaderCompany = tvLeaderCompany;
        this.tvLeaderDescription = tvLeaderDescription;
        this.tvLeaderName = tvLeaderName;
    }
    public abstract void setData(@Nullable com.cyrozo.ixrodex.entity.AttendeeItemVo Data);
    /**
     * Takes a boxed Boolean, so null can be passed as well as true or false.
     */
    public abstract void setIsSelected(@Nullable java.lang.Boolean IsSelected);
    @Nullable
    public com.cyrozo.ixrodex.entity.AttendeeItemVo getData() {
        // Returns the last attendee set, or null if setData has not been called.
        return mData;
    }
    @Nullable
    public java.lang.Boolean getIsSelected() {
        // Returns the stored Boolean as is, so callers must handle null.
        return mIsSelected;
    }

    @NonNull
    public static V6ItemSelectAttendeeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSelectAttendeeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast throws ClassCastException if R.layout.v6_item_select_attendee resolves to a
        // binding of another type.
        return (V6ItemSelectAttendeeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_select_attendee, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ItemSelectAttendeeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ItemSelectAttendeeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the caller must add the returned root view to
        // a container.
        return (V6ItemSelectAttendeeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_item_select_attendee, null, false, bindingComponent);
    }
    public static V6ItemSelectAttendeeBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static V6ItemSelectAttendeeBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells bind which binding class to build for the view.
        return (V6ItemSelectAttendeeBinding)bind(bindingComponent, view, R.layout.v6_item_select_attendee);
    }
}
