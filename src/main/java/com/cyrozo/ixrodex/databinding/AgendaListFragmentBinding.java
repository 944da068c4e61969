/*
 * Declares the views and the AgendaVm slot of the agenda_list_fragment layout, and gives callers
 * static inflate and bind entry points. Each inflate overload ends in DataBindingUtil.inflate with
 * that layout id, and each bind ends in ViewDataBinding.bind with it, so the library returns the
 * concrete binding for that layout, such as AgendaListFragmentBindingImpl. Overloads that take no
 * component use DataBindingUtil.getDefaultComponent(). The concrete class implements setVm.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.v6.widget.refreshView.CoolRefreshView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.temp.agenda.AgendaVm;

public abstract class AgendaListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnLeft;
    @NonNull
    public final ImageView btnRight;
    @NonNull
    public final TabLayout dateTabs;
    @NonNull
    public final IncludeAgendaSearchFilterBinding include;
    @NonNull
    public final CoolRefreshView refreshView;
    @NonNull
    public final RadioGroup tab;
    @NonNull
    public final RadioButton tabFull;
    @NonNull
    public final RadioButton tabMy;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    protected AgendaVm mVm;

    protected AgendaListFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        ImageView btnLeft, ImageView btnRight, TabLayout dateTabs,
        IncludeAgendaSearchFilterBinding include, CoolRefreshView refreshView,
        RadioGroup tab, RadioButton tabFull, RadioButton tabMy, ViewPager viewPager) {
        // _localFieldCount is the number of observables the subclass tracks.
        // AgendaListFragmentBindingImpl passes 1, for the included search filter binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.dateTabs = dateTabs;
        this.include = include;
        // Registering the include as a contained binding makes this binding its parent, so the
        // include's rebind requests are handled here and not on their own.
        setContainedBinding(this.include);
        this.refreshView = refreshView;
        this.tab = tab;
        this.tabFull = tabFull;
        this.tabMy = tabMy;
        this.viewPager = viewPager;
    }

    @Nullable
    public AgendaVm getVm() {
        return mVm;
    }

    public abstract void setVm(@Nullable AgendaVm vm);

    @NonNull
    public static AgendaListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgendaListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params, and the caller must add
        // the view itself.
        return DataBindingUtil.<AgendaListFragmentBinding>inflate(inflater, R.layout.agenda_list_fragment, root,
            attachToRoot, bindingComponent);
    }

    @NonNull
    public static AgendaListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AgendaListFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the layout_ attributes on the XML root are not applied until the
        // caller puts the view into a parent.
        return DataBindingUtil.<AgendaListFragmentBinding>inflate(inflater, R.layout.agenda_list_fragment, null,
            false, bindingComponent);
    }

    public static AgendaListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AgendaListFragmentBinding bind(@NonNull View view,
        @Nullable DataBindingComponent bindingComponent) {
        // The result is cast to this type. The view passed in must have been inflated from
        // agenda_list_fragment.
        return (AgendaListFragmentBinding)bind(bindingComponent, view, R.layout.agenda_list_fragment);
    }
}
