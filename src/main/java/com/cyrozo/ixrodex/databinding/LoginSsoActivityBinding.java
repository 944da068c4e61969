/*
 * Declares the typed view holder for the login_sso_activity layout: a TitleBar and a
 * ProgressWebView, both passed in by a subclass constructor, assigned once and marked non-null.
 * Callers get an instance from one of the inflate overloads, which all end in
 * DataBindingUtil.inflate with this layout id. They can also call bind on a root that is already
 * inflated, and the concrete subclass does the view lookup. Overloads that take no
 * DataBindingComponent pass the default component.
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
 * Exposes the title bar and the web view of the corporate sign-in screen. No variables.
 */
public abstract class LoginSsoActivityBinding extends ViewDataBinding {
    @NonNull
    public final com.v6.widget.title.TitleBar titleView;
    @NonNull
    public final com.cyrozo.ixrodex.widget.ProgressWebView webView;

    /**
     * localFieldCount goes to the base class as the number of observable objects the binding may
     * register, and the subclass supplies the view references it looked up.
     */
    protected LoginSsoActivityBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.v6.widget.title.TitleBar titleView
        , com.cyrozo.ixrodex.widget.ProgressWebView webView
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.titleView = titleView;
        this.webView = webView;
    }

    @NonNull
    public static LoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so this overload behaves the same as the
        // four-argument one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params. DataBindingUtil picks the binding type from
        // R.layout.login_sso_activity, so the cast relies on that layout resolving to this class.
        return (LoginSsoActivityBinding)DataBindingUtil.<LoginSsoActivityBinding>inflate(inflater, R.layout.login_sso_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (LoginSsoActivityBinding)DataBindingUtil.<LoginSsoActivityBinding>inflate(inflater, R.layout.login_sso_activity, null, false, bindingComponent);
    }
    public static LoginSsoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated login_sso_activity layout.
     */
    public static LoginSsoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The base class's bind creates the binding for an existing view, keyed by this layout id.
        return (LoginSsoActivityBinding)bind(bindingComponent, view, R.layout.login_sso_activity);
    }
}
