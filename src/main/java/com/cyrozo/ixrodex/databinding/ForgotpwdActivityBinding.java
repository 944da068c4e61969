/*
 * Abstract binding for the forgot-password layout, exposing its one view, the CTextView textbody.
 * The static inflate and bind overloads all resolve to forgotpwd_activity and cast the result to
 * this type. The overloads without a component argument use DataBindingUtil's default component.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ForgotpwdActivityBinding extends ViewDataBinding {

    @NonNull
    public final pellara.widget.CTextView textbody;

    protected ForgotpwdActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root,
        int localFieldCount
        , pellara.widget.CTextView textbody
    ) {
        // The local field count comes from the subclass and sizes the observable slots that
        // ViewDataBinding keeps.
        super(bindingComponent, root, localFieldCount);
        this.textbody = textbody;
    }
    @NonNull
    public static ForgotpwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ForgotpwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates forgotpwd_activity under root and attaches it only when attachToRoot is true.
        return (ForgotpwdActivityBinding)android.databinding.DataBindingUtil.<ForgotpwdActivityBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.forgotpwd_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ForgotpwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ForgotpwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the view is inflated unattached, so no parent's layout parameters are
        // applied.
        return (ForgotpwdActivityBinding)android.databinding.DataBindingUtil.<ForgotpwdActivityBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.forgotpwd_activity, null, false, bindingComponent);
    }
    public static ForgotpwdActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ForgotpwdActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view that was already inflated; the cast assumes the view came from
        // forgotpwd_activity.
        return (ForgotpwdActivityBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.forgotpwd_activity);
    }
}
