/*
 * Exposes the WheelPicker content and the CTextView done of the dialog_bottom_picker layout; this
 * binding has no data variables. The inflate overloads pass that layout id to
 * DataBindingUtil.inflate, and the bind overloads pass it to ViewDataBinding.bind. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), so setting up the picker and the
 * done button is left to the caller.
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

import pellara.widget.CTextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.cyrozo.ixrodex.R;

public abstract class DialogBottomPickerBinding extends ViewDataBinding {
    @NonNull
    public final WheelPicker content;
    @NonNull
    public final CTextView done;

    /**
     * The subclass supplies both views from its bindings array, in parameter order, and passes a
     * local field count of 0.
     */
    protected DialogBottomPickerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        WheelPicker content, CTextView done) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.done = done;
    }

    @NonNull
    public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root right away. When it is
        // false, root only provides layout params.
        return DataBindingUtil.<DialogBottomPickerBinding>inflate(inflater, R.layout.dialog_bottom_picker, root,
            attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false gives a detached view whose root layout params apply only once
        // it is added.
        return DataBindingUtil.<DialogBottomPickerBinding>inflate(inflater, R.layout.dialog_bottom_picker, null,
            false, bindingComponent);
    }

    public static DialogBottomPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBottomPickerBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast requires that the view came from dialog_bottom_picker.
        return (DialogBottomPickerBinding)bind(bindingComponent, view, R.layout.dialog_bottom_picker);
    }
}
