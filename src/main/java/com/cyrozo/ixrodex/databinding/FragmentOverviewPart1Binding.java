/*
 * Abstract binding for the first overview fragment layout. It holds five views (a
 * ConvenientBanner, three CTextViews for meeting date, location and title, and a RecyclerView) and
 * two bindable variables, a V62Meeting and an OverviewVM. The setters are abstract so the concrete
 * binding can mark its dirty bits and request a rebind, while the getters simply return the stored
 * fields. The static inflate and bind overloads all resolve to fragment_overview_part_1.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentOverviewPart1Binding extends ViewDataBinding {

    @NonNull
    public final com.bigkoo.convenientbanner.ConvenientBanner banner;
    @NonNull
    public final pellara.widget.CTextView meetingDate;
    @NonNull
    public final pellara.widget.CTextView meetingLocation;
    @NonNull
    public final pellara.widget.CTextView meetingTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Bindable
    protected com.v6.ui.test.V62Meeting mMeeting;
    @Bindable
    protected com.cyrozo.ixrodex.temp.overview.OverviewVM mVm;

    /**
     * The view references come from the subclass, which casts them out of its mapped bindings
     * array.
     */
    protected FragmentOverviewPart1Binding(android.databinding.DataBindingComponent bindingComponent, View root,
        int localFieldCount
        , com.bigkoo.convenientbanner.ConvenientBanner banner
        , pellara.widget.CTextView meetingDate
        , pellara.widget.CTextView meetingLocation
        , pellara.widget.CTextView meetingTitle
        , android.support.v7.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.banner = banner;
        this.meetingDate = meetingDate;
        this.meetingLocation = meetingLocation;
        this.meetingTitle = meetingTitle;
        this.recyclerView = recyclerView;
    }
    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind; null is
     * accepted.
     */
    public abstract void setMeeting(@Nullable com.v6.ui.test.V62Meeting Meeting);
    @Nullable
    public com.v6.ui.test.V62Meeting getMeeting() {
        return mMeeting;
    }

    public abstract void setVm(@Nullable com.cyrozo.ixrodex.temp.overview.OverviewVM Vm);
    @Nullable
    public com.cyrozo.ixrodex.temp.overview.OverviewVM getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentOverviewPart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOverviewPart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates fragment_overview_part_1 and attaches it to root only if attachToRoot is true.
        return (FragmentOverviewPart1Binding)android.databinding.DataBindingUtil.<FragmentOverviewPart1Binding>inflate(inflater, com.cyrozo.ixrodex.R.layout.fragment_overview_part_1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOverviewPart1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOverviewPart1Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and never attached.
        return (FragmentOverviewPart1Binding)android.databinding.DataBindingUtil.<FragmentOverviewPart1Binding>inflate(inflater, com.cyrozo.ixrodex.R.layout.fragment_overview_part_1, null, false, bindingComponent);
    }
    public static FragmentOverviewPart1Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOverviewPart1Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Binds a view already inflated from fragment_overview_part_1; the cast assumes that
        // origin.
        return (FragmentOverviewPart1Binding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.fragment_overview_part_1);
    }
}
