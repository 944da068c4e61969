/*
 * Declares the binding contract for the profile header layout: nine non-null view references, two
 * bindable inputs (a hide flag for email and LinkedIn, and a User), and factory methods.
 * Subclasses must implement both setters, while the getters only return the stored fields. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.v6_include_profile_header, and
 * bind wraps a view already inflated from that layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;

public abstract class V6IncludeProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout btnBlock;
    @NonNull
    public final RoundRectBtn btnEmail;
    @NonNull
    public final CTextView btnFollowers;
    @NonNull
    public final RoundRectBtn btnLinkedin;
    @NonNull
    public final ImageView userAvatar;
    @NonNull
    public final CTextView userCompany;
    @NonNull
    public final CTextView userPhone;
    @NonNull
    public final CTextView userTitle;
    @NonNull
    public final CTextView username;
    /**
     * Boxed, so it can be null. The implementing subclass unboxes it with safeUnbox, which treats
     * null as false and leaves the button block visible.
     */
    @Bindable
    protected Boolean mIsHideEmailAndLinkedIn;
    /**
     * Read back by getUser. It is written only through setUser, so that the implementation can
     * mark it dirty and schedule a rebind.
     */
    @Bindable
    protected User mUser;

    /**
     * Stores the given views unchanged. The implementing subclass passes 0 for localFieldCount, so
     * the base class watches no observable fields for this layout.
     */
    protected V6IncludeProfileHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout btnBlock, RoundRectBtn btnEmail, CTextView btnFollowers, RoundRectBtn btnLinkedin, ImageView userAvatar, CTextView userCompany, CTextView userPhone, CTextView userTitle, CTextView username) {
        super(bindingComponent, root, localFieldCount);
        this.btnBlock = btnBlock;
        this.btnEmail = btnEmail;
        this.btnFollowers = btnFollowers;
        this.btnLinkedin = btnLinkedin;
        this.userAvatar = userAvatar;
        this.userCompany = userCompany;
        this.userPhone = userPhone;
        this.userTitle = userTitle;
        this.username = username;
    }

    public abstract void setIsHideEmailAndLinkedIn(@Nullable Boolean isHideEmailAndLinkedIn);

    @Nullable
    public Boolean getIsHideEmailAndLinkedIn() {
        return mIsHideEmailAndLinkedIn;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static V6IncludeProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6IncludeProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6IncludeProfileHeaderBinding)DataBindingUtil.<V6IncludeProfileHeaderBinding>inflate(inflater, R.layout.v6_include_profile_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6IncludeProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6IncludeProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (V6IncludeProfileHeaderBinding)DataBindingUtil.<V6IncludeProfileHeaderBinding>inflate(inflater, R.layout.v6_include_profile_header, null, false, bindingComponent);
    }
    public static V6IncludeProfileHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view rather than inflating a new one. The layout id selects which binding
     * is created for that view.
     */
    public static V6IncludeProfileHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6IncludeProfileHeaderBinding)bind(bindingComponent, view, R.layout.v6_include_profile_header);
    }
}
