/*
 * Declares the three date text views of the agenda_item_date layout and its TopItem variable, plus
 * static methods that inflate the layout or attach to an existing view. The subclass finds the
 * views, sets the final fields once through this constructor, and implements setVo to store the
 * item and schedule a redraw. getVo returns the stored item.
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

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.temp.agenda.TopItem;

/**
 * Holds the day, moon and week text views of one date header, so callers can use them without
 * lookups.
 */
public abstract class AgendaItemDateBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CTextView day;
    @NonNull
    public final CTextView moon;
    @NonNull
    public final CTextView week;
    // variables
    @Bindable
    protected TopItem mVo;

    protected AgendaItemDateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , CTextView day
        , CTextView moon
        , CTextView week
        ) {
        super(bindingComponent, root, localFieldCount);
        this.day = day;
        this.moon = moon;
        this.week = week;
    }
    /**
     * Implementations must keep the item in mVo and request a rebind. A null item clears the three
     * texts.
     */
    public abstract void setVo(@Nullable TopItem Vo);
    @Nullable
    public TopItem getVo() {
        return mVo;
    }

    @NonNull
    public static AgendaItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AgendaItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates agenda_item_date with the given parent and attach flag and returns its binding.
        // Inflating it alone with no parent uses the overload below.
        return DataBindingUtil.<AgendaItemDateBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.agenda_item_date, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AgendaItemDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AgendaItemDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null parent and false mean the header has no parent layout parameters and is not
        // attached.
        return DataBindingUtil.<AgendaItemDateBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.agenda_item_date, null, false, bindingComponent);
    }
    public static AgendaItemDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AgendaItemDateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only for a view that was inflated from agenda_item_date.
        return (AgendaItemDateBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.agenda_item_date);
    }

}
