/*
 * Declares the typed view holder for agenda_detail_fragment: seventeen final view references, set
 * once by a subclass constructor, plus one bindable DetailVm variable. setVm is left to the
 * subclass, and getVm returns mVm, which is null until a subclass stores one. The static inflate
 * overloads create the binding by inflating the layout through DataBindingUtil, while bind
 * attaches it to a view already inflated from that layout. Overloads with no component pass
 * DataBindingUtil's default one.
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

import com.cyrozo.ixrodex.R;

/**
 * Base binding for the agenda detail page. The DetailVm supplies the title, time, room,
 * description and the menu buttons; the leader and attendee blocks are filled by code.
 */
public abstract class AgendaDetailFragmentBinding extends ViewDataBinding {
    /**
     * A RecyclerView, so its items need an adapter, which this class does not supply.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView agendaBtnLayout;
    @NonNull
    public final android.widget.LinearLayout attendeesBlock;
    @NonNull
    public final android.widget.LinearLayout attendeesSearch;
    @NonNull
    public final pellara.widget.CTextView attendeesTitle;
    @NonNull
    public final com.v6.widget.cxButton.RoundRectBtn btnSearch;
    @NonNull
    public final com.v6.widget.cxButton.RoundRectBtn btnShowAttendeeLabel;
    /**
     * btnShowAttendees is typed LinearLayout despite its name; the RoundRectBtn with a similar
     * name is btnShowAttendeeLabel.
     */
    @NonNull
    public final android.widget.LinearLayout btnShowAttendees;
    @NonNull
    public final pellara.widget.CEditText edtSearchkey;
    @NonNull
    public final pellara.widget.CTextView labelLeader;
    @NonNull
    public final android.widget.LinearLayout layoutJoin;
    @NonNull
    public final android.widget.LinearLayout leaderBlock;
    @NonNull
    public final android.widget.LinearLayout leaderLayout;
    @NonNull
    public final android.view.View leaderLine;
    @NonNull
    public final pellara.widget.CTextView tvAgendaDescription;
    @NonNull
    public final pellara.widget.CTextView tvAgendaTime;
    @NonNull
    public final pellara.widget.CTextView tvAgendaTitle;
    @NonNull
    public final pellara.widget.CTextView tvAgendaWhere;
    // variables
    @Bindable
    protected com.cyrozo.ixrodex.temp.agenda.detail.DetailVm mVm;

    /**
     * Arguments come in the same order as the fields, which is alphabetical by name. Several
     * parameters share the LinearLayout or CTextView type, so a subclass that passes two of them
     * swapped gets no cast error.
     */
    protected AgendaDetailFragmentBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , android.support.v7.widget.RecyclerView agendaBtnLayout
        , android.widget.LinearLayout attendeesBlock
        , android.widget.LinearLayout attendeesSearch
        , pellara.widget.CTextView attendeesTitle
        , com.v6.widget.cxButton.RoundRectBtn btnSearch
        , com.v6.widget.cxButton.RoundRectBtn btnShowAttendeeLabel
        , android.widget.LinearLayout btnShowAttendees
        , pellara.widget.CEditText edtSearchkey
        , pellara.widget.CTextView labelLeader
        , android.widget.LinearLayout layoutJoin
        , android.widget.LinearLayout leaderBlock
        , android.widget.LinearLayout leaderLayout
        , android.view.View leaderLine
        , pellara.widget.CTextView tvAgendaDescription
        , pellara.widget.CTextView tvAgendaTime
        , pellara.widget.CTextView tvAgendaTitle
        , pellara.widget.CTextView tvAgendaWhere
        ) {
        // localFieldCount sizes ViewDataBinding's table of observed fields.
        super(bindingComponent, root_, localFieldCount);
        // Each field is assigned only here; being final, none can be replaced later.
        this.agendaBtnLayout = agendaBtnLayout;
        this.attendeesBlock = attendeesBlock;
        this.attendeesSearch = attendeesSearch;
        this.attendeesTitle = attendeesTitle;
        this.btnSearch = btnSearch;
        this.btnShowAttendeeLabel = btnShowAttendeeLabel;
        this.btnShowAttendees = btnShowAttendees;
        this.edtSearchkey = edtSearchkey;
        this.labelLeader = labelLeader;
        this.layoutJoin = layoutJoin;
        this.leaderBlock = leaderBlock;
        this.leaderLayout = leaderLayout;
        this.leaderLine = leaderLine;
        this.tvAgendaDescription = tvAgendaDescription;
        this.tvAgendaTime = tvAgendaTime;
        this.tvAgendaTitle = tvAgendaTitle;
        this.tvAgendaWhere = tvAgendaWhere;
    }

    /**
     * Abstract so that each implementation decides how a new model is stored and rebound; getVm
     * only reads mVm.
     */
    public abstract void setVm(@Nullable com.cyrozo.ixrodex.temp.agenda.detail.DetailVm vm);

    @Nullable
    public com.cyrozo.ixrodex.temp.agenda.detail.DetailVm getVm() {
        return mVm;
    }

    @NonNull
    public static AgendaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless setDefaultComponent was called.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AgendaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root is used only to build layout params for the inflated
        // root.
        return (AgendaDetailFragmentBinding)DataBindingUtil.<AgendaDetailFragmentBinding>inflate(inflater, R.layout.agenda_detail_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AgendaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AgendaDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root has no parent layout params until the caller adds it.
        return (AgendaDetailFragmentBinding)DataBindingUtil.<AgendaDetailFragmentBinding>inflate(inflater, R.layout.agenda_detail_fragment, null, false, bindingComponent);
    }
    public static AgendaDetailFragmentBinding bind(@NonNull View view) {
        // Uses the same default component lookup as inflate.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an inflated agenda_detail_fragment layout.
     */
    public static AgendaDetailFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the mapper returning a subclass of this type for
        // agenda_detail_fragment.
        return (AgendaDetailFragmentBinding)bind(bindingComponent, view, R.layout.agenda_detail_fragment);
    }
}
