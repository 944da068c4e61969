/*
 * Abstract binding for item_digital_score that exposes the LoopGenerateRadio view as a public
 * final field. It keeps the bindable DigitalQuestionEntity in mEntity and leaves setEntity to the
 * subclass. The static inflate and bind overloads delegate to DataBindingUtil with the
 * item_digital_score layout. They use the DataBindingComponent given, or the default one.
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

import com.v6.data.entity.DigitalQuestionEntity;

public abstract class ItemDigitalScoreBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor from the view the subclass maps, so it is set as soon as
     * the binding exists.
     */
    @NonNull
    public final com.v6.widget.LoopGenerateRadio loopRadio;
    // variables
    @Bindable
    protected DigitalQuestionEntity mEntity;

    /**
     * The subclass passes the loopRadio view it took from its bindings array; localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected ItemDigitalScoreBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount, com.v6.widget.LoopGenerateRadio loopRadio) {
        super(bindingComponent, root_, localFieldCount);
        this.loopRadio = loopRadio;
    }
    public abstract void setEntity(@Nullable DigitalQuestionEntity entity);

    @Nullable
    public DigitalQuestionEntity getEntity() {
        // Null until setEntity is called.
        return mEntity;
    }

    @NonNull
    public static ItemDigitalScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDigitalScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDigitalScoreBinding)DataBindingUtil.<ItemDigitalScoreBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_digital_score, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDigitalScoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDigitalScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and attachToRoot false, the view comes back unattached.
        return (ItemDigitalScoreBinding)DataBindingUtil.<ItemDigitalScoreBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_digital_score, null, false, bindingComponent);
    }
    public static ItemDigitalScoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemDigitalScoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDigitalScoreBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.item_digital_score);
    }
}
