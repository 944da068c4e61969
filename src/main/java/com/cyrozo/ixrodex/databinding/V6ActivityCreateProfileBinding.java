/*
 * Declares the views of the create-profile layout, fourteen in all, eight of them CEditText
 * fields, together with a bindable RegisterVm variable. A subclass supplies the views through the
 * constructor and implements setVm; getVm returns whatever mVm holds. The inflate and bind
 * overloads all resolve to R.layout.v6_activity_create_profile and use the default component when
 * none is passed. A caller inflates or binds first and then sets the vm, which the subclass is
 * responsible for storing in mVm.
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

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.v6.ui.guest.RegisterVm;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityCreateProfileBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RoundRectBtn btnNext;
    @NonNull
    public final CEditText edtCompany;
    @NonNull
    public final CEditText edtEmail;
    @NonNull
    public final CEditText edtFirstName;
    @NonNull
    public final CEditText edtJob;
    @NonNull
    public final CEditText edtLastName;
    @NonNull
    public final CEditText edtPhone;
    @NonNull
    public final CEditText edtPwd1;
    @NonNull
    public final CEditText edtPwd2;
    @NonNull
    public final LinearLayout form;
    @NonNull
    public final ImageView imageAvatar;
    @NonNull
    public final RoundRectBtn importFromLinkedIn;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final CTextView updateMyAvatar;
    // variables
    @Bindable
    protected RegisterVm mVm;

    /**
     * Views arrive in the order the subclass lists them. Since all fourteen parameters share a few
     * types, swapping two arguments of the same type still compiles and silently binds the wrong
     * view.
     */
    protected V6ActivityCreateProfileBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundRectBtn btnNext
        , CEditText edtCompany
        , CEditText edtEmail
        , CEditText edtFirstName
        , CEditText edtJob
        , CEditText edtLastName
        , CEditText edtPhone
        , CEditText edtPwd1
        , CEditText edtPwd2
        , LinearLayout form
        , ImageView imageAvatar
        , RoundRectBtn importFromLinkedIn
        , ImageView logo
        , CTextView updateMyAvatar
        ) {
        // localFieldCount is passed on to ViewDataBinding, and each view reference is final and
        // assigned only here.
        super(bindingComponent, root, localFieldCount);
        this.btnNext = btnNext;
        this.edtCompany = edtCompany;
        this.edtEmail = edtEmail;
        this.edtFirstName = edtFirstName;
        this.edtJob = edtJob;
        this.edtLastName = edtLastName;
        this.edtPhone = edtPhone;
        this.edtPwd1 = edtPwd1;
        this.edtPwd2 = edtPwd2;
        this.form = form;
        this.imageAvatar = imageAvatar;
        this.importFromLinkedIn = importFromLinkedIn;
        this.logo = logo;
        this.updateMyAvatar = updateMyAvatar;
    }
    @Nullable
    public RegisterVm getVm() {
        // Returns null until the subclass has stored a vm; this getter only reads mVm.
        return mVm;
    }
    /**
     * The concrete binding implements this. Because getVm only reads mVm, the implementation must
     * assign mVm itself for getVm to reflect the new value.
     */
    public abstract void setVm(@Nullable RegisterVm Vm);

    @NonNull
    public static V6ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static V6ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, so the returned root is not added to
        // any ViewGroup.
        return (V6ActivityCreateProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_activity_create_profile, null, false, bindingComponent);
    }

    @NonNull
    public static V6ActivityCreateProfileBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return (V6ActivityCreateProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_activity_create_profile, root, attachToRoot, bindingComponent);
    }
    public static V6ActivityCreateProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static V6ActivityCreateProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated view, and the cast assumes that the view came from
        // v6_activity_create_profile.
        return (V6ActivityCreateProfileBinding)bind(bindingComponent, view, R.layout.v6_activity_create_profile);
    }
}
