/*
 * Holds the icon, the layoutSurvey container and the name text of the agenda_menu_item layout;
 * this binding has no data variables. Each inflate overload goes through DataBindingUtil.inflate
 * with that layout id, and each bind goes through ViewDataBinding.bind with it. The overloads that
 * take no component fill in DataBindingUtil.getDefaultComponent(), so callers choose only the
 * parent, the attach mode or an existing view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class AgendaMenuItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout layoutSurvey;
    @NonNull
    public final CTextView name;

    /**
     * The fields are final and are set once here, in the order the subclass passes its mapped
     * views.
     */
    protected AgendaMenuItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, LinearLayout layoutSurvey, CTextView name) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.layoutSurvey = layoutSurvey;
        this.name = name;
    }

    @NonNull
    public static AgendaMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgendaMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the view is added to root and becomes part of its hierarchy
        // at once.
        return DataBindingUtil.<AgendaMenuItemBinding>inflate(inflater, R.layout.agenda_menu_item, root,
            attachToRoot, bindingComponent);
    }

    @NonNull
    public static AgendaMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgendaMenuItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // A null parent with false returns a detached view, and layout params on its XML root are
        // not applied until it is added somewhere.
        return DataBindingUtil.<AgendaMenuItemBinding>inflate(inflater, R.layout.agenda_menu_item, null,
            false, bindingComponent);
    }

    public static AgendaMenuItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AgendaMenuItemBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the view having been inflated from agenda_menu_item.
        return (AgendaMenuItemBinding)bind(bindingComponent, view, R.layout.agenda_menu_item);
    }
}
