/*
 * Declares the seven view references and the ChatVm variable of the guest layout, plus static
 * factories that return a binding typed as this class. The inflate factories inflate
 * v6_activity_guest, and the bind factories wrap a view already inflated from it. The forms
 * without a component argument pass DataBindingUtil's default component on to the forms that take
 * one. A subclass supplies setVm and the actual binding work.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class V6ActivityGuestBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout btnBlock;
    @NonNull
    public final com.v6.widget.cxButton.RoundRectBtn btnCreateProfile;
    @NonNull
    public final com.v6.widget.cxButton.RoundRectBtn btnLogin;
    @NonNull
    public final com.v6.widget.cxButton.RoundRectBtn btnLoginAsGuest;
    @NonNull
    public final android.widget.FrameLayout contentBody;
    @NonNull
    public final android.widget.ImageView imageView3;
    @NonNull
    public final pellara.widget.CTextView link;
    /**
     * Protected. getVm returns it as is, and the subclass's setVm assigns it.
     */
    @Bindable
    protected com.v6.ui.chatroom.ChatVm mVm;

    /**
     * _localFieldCount is the number of observables the subclass may register. The view arguments
     * are stored unchanged in the public final fields.
     */
    protected V6ActivityGuestBinding(android.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout btnBlock
        , com.v6.widget.cxButton.RoundRectBtn btnCreateProfile
        , com.v6.widget.cxButton.RoundRectBtn btnLogin
        , com.v6.widget.cxButton.RoundRectBtn btnLoginAsGuest
        , android.widget.FrameLayout contentBody
        , android.widget.ImageView imageView3
        , pellara.widget.CTextView link
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBlock = btnBlock;
        this.btnCreateProfile = btnCreateProfile;
        this.btnLogin = btnLogin;
        this.btnLoginAsGuest = btnLoginAsGuest;
        this.contentBody = contentBody;
        this.imageView3 = imageView3;
        this.link = link;
    }
    public abstract void setVm(@Nullable com.v6.ui.chatroom.ChatVm vm);
    @Nullable
    public com.v6.ui.chatroom.ChatVm getVm() {
        return mVm;
    }
    /**
     * Inflates the guest layout with the default binding component, adding it to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static V6ActivityGuestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast succeeds because DataBindingUtil picks the binding class from the layout id passed
     * here.
     */
    @NonNull
    public static V6ActivityGuestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6ActivityGuestBinding)android.databinding.DataBindingUtil.<V6ActivityGuestBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_activity_guest, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ActivityGuestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, so the caller must add the returned root view to a
     * hierarchy.
     */
    @NonNull
    public static V6ActivityGuestBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6ActivityGuestBinding)android.databinding.DataBindingUtil.<V6ActivityGuestBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_activity_guest, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from the guest layout, using the default binding component.
     */
    public static V6ActivityGuestBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast assumes the view really came from v6_activity_guest; the layout id tells bind which
     * binding class to build.
     */
    public static V6ActivityGuestBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (V6ActivityGuestBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_activity_guest);
    }
}
