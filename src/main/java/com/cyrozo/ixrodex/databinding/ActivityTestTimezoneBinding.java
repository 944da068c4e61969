/*
 * Holds final references to the nine views of activity_test_timezone (five EditTexts, two Buttons
 * and two TextViews), set once by the subclass constructor. The inflate overloads inflate that
 * layout through DataBindingUtil and cast the result, while bind wraps a root that is already
 * inflated. Overloads that take no component use DataBindingUtil's default one.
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
 * Exposes the inputs, buttons and result views of the time-zone test screen. The two result
 * views keep the capitalised names of their ids.
 */
public abstract class ActivityTestTimezoneBinding extends ViewDataBinding {
    /**
     * TagetTime holds the view with id TagetTime (slot 6 in the subclass), and TargetTime2 holds
     * the one with id TargetTime2 (slot 9).
     */
    @NonNull
    public final android.widget.TextView TagetTime;
    @NonNull
    public final android.widget.TextView TargetTime2;
    @NonNull
    public final android.widget.Button btn1;
    @NonNull
    public final android.widget.Button btn2;
    @NonNull
    public final android.widget.EditText inputFormat;
    @NonNull
    public final android.widget.EditText outFormat;
    @NonNull
    public final android.widget.EditText sourceTime;
    @NonNull
    public final android.widget.EditText st2;
    @NonNull
    public final android.widget.EditText tz2;

    /**
     * Parameters arrive in field order, which is the character order of the names with capitals
     * first, not layout order. The subclass reorders its slots to fit.
     */
    protected ActivityTestTimezoneBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.widget.TextView TagetTime
        , android.widget.TextView TargetTime2
        , android.widget.Button btn1
        , android.widget.Button btn2
        , android.widget.EditText inputFormat
        , android.widget.EditText outFormat
        , android.widget.EditText sourceTime
        , android.widget.EditText st2
        , android.widget.EditText tz2
        ) {
        // localFieldCount goes to ViewDataBinding, which sizes its table of observed fields by it;
        // the subclass passes 0.
        super(bindingComponent, root_, localFieldCount);
        this.TagetTime = TagetTime;
        this.TargetTime2 = TargetTime2;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.inputFormat = inputFormat;
        this.outFormat = outFormat;
        this.sourceTime = sourceTime;
        this.st2 = st2;
        this.tz2 = tz2;
    }

    @NonNull
    public static ActivityTestTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which is null unless one was set with
        // setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the tree to root, while false uses root only for layout params.
        // The cast holds as long as the mapper's class for activity_test_timezone extends this
        // type.
        return (ActivityTestTimezoneBinding)DataBindingUtil.<ActivityTestTimezoneBinding>inflate(inflater, R.layout.activity_test_timezone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTestTimezoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTestTimezoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (ActivityTestTimezoneBinding)DataBindingUtil.<ActivityTestTimezoneBinding>inflate(inflater, R.layout.activity_test_timezone, null, false, bindingComponent);
    }
    public static ActivityTestTimezoneBinding bind(@NonNull View view) {
        // Uses the same default component as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated activity_test_timezone layout.
     */
    public static ActivityTestTimezoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts whatever binding the mapper creates for activity_test_timezone.
        return (ActivityTestTimezoneBinding)bind(bindingComponent, view, R.layout.activity_test_timezone);
    }
}
