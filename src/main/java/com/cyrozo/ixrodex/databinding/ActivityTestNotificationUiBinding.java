/*
 * Declares the typed handle on the four-button test layout and the static ways to get one. The
 * inflate overloads inflate activity_test_notification_ui through DataBindingUtil, which returns
 * the matching implementation. bind wraps a view that is already inflated. Overloads without a
 * component fall back to DataBindingUtil's default component, and the subclass sets the four final
 * buttons once in the constructor.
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
 * Exposes the four buttons of the notification-style test screen. No variables.
 */
public abstract class ActivityTestNotificationUiBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btn1;
    @NonNull
    public final android.widget.Button btn2;
    @NonNull
    public final android.widget.Button btn3;
    @NonNull
    public final android.widget.Button btn4;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The button views
     * come from the subclass's slot array.
     */
    protected ActivityTestNotificationUiBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.Button btn1
        , android.widget.Button btn2
        , android.widget.Button btn3
        , android.widget.Button btn4
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
    }

    @NonNull
    public static ActivityTestNotificationUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent gives the component set app-wide with setDefaultComponent, or null
        // when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestNotificationUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params. The cast holds because the layout id selects this type's
        // implementation.
        return (ActivityTestNotificationUiBinding)DataBindingUtil.<ActivityTestNotificationUiBinding>inflate(inflater, R.layout.activity_test_notification_ui, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTestNotificationUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestNotificationUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (ActivityTestNotificationUiBinding)DataBindingUtil.<ActivityTestNotificationUiBinding>inflate(inflater, R.layout.activity_test_notification_ui, null, false, bindingComponent);
    }
    public static ActivityTestNotificationUiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated activity_test_notification_ui layout.
     */
    public static ActivityTestNotificationUiBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityTestNotificationUiBinding)bind(bindingComponent, view, R.layout.activity_test_notification_ui);
    }
}
