/*
 * Abstract data-binding class for the activity_concierge layout. It exposes the layout's views as
 * final fields and holds the ConciergeVM variable. Its static inflate and bind factories go
 * through DataBindingUtil and cast the result to this type. A concrete subclass supplies setVm and
 * the code that pushes view-model values into the views.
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
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.ui.concierge.ConciergeVM;
import com.v6.widget.PercentLinearLayout;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public abstract class ActivityConciergeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final CTextView description;
    @NonNull
    public final PercentLinearLayout informationLayout;
    @NonNull
    public final CTextView selectBox;
    @NonNull
    public final RoundRectBtn send;
    @NonNull
    public final TitleBar titleBar;
    /**
     * The bound view model, written by the subclass's setVm and read back by getVm.
     */
    @Bindable
    protected ConciergeVM mVm;

    /**
     * localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected ActivityConciergeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , LinearLayout content, CTextView description
            , PercentLinearLayout informationLayout, CTextView selectBox, RoundRectBtn send, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.description = description;
        this.informationLayout = informationLayout;
        this.selectBox = selectBox;
        this.send = send;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable ConciergeVM vm);

    @Nullable
    public ConciergeVM getVm() {
        return mVm;
    }

    @NonNull
    public static ActivityConciergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component argument use the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConciergeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConciergeBinding)
                DataBindingUtil.inflate(inflater, R.layout.activity_concierge, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityConciergeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityConciergeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return (ActivityConciergeBinding)
                DataBindingUtil.inflate(inflater, R.layout.activity_concierge, null, false, bindingComponent);
    }

    /**
     * The view is expected to be the root of an activity_concierge layout.
     */
    public static ActivityConciergeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityConciergeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityConciergeBinding) bind(bindingComponent, view, R.layout.activity_concierge);
    }
}
