/*
 * Gives typed access to the home screen layout: one public final field per view that has an id in
 * that layout, the binding of the included toolbar, and four bindable variables for the screen,
 * its view model, and the drawer header title and subtitle. The setters are left abstract for a
 * subclass to implement, and the getters here return whatever was last stored. Callers get an
 * instance through the static inflate or bind methods, which pass this layout's resource id to the
 * data binding library. They then set the variables and let the library push the values into the
 * views.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pellara.widget.CTabGroup;
import pellara.widget.CTextView;

import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.HomeVM;
import com.v6.widget.CxDrawerLayout;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.widget.ScrollControlViewPager;

/**
 * Each view field is final and filled once in the constructor, so a view that must be replaced
 * needs a new binding, not a reassignment.
 */
abstract public class V6ActivityHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView adminIcon;

    @NonNull
    public final LinearLayout adminItem;

    @NonNull
    public final CTextView adminLabel;

    @NonNull
    public final CTextView adminSubLabel;

    @NonNull
    public final LinearLayout bottomTab;

    @NonNull
    public final CTextView contactSupport;

    @NonNull
    public final RelativeLayout contentView;

    @NonNull
    public final LinearLayout contents;

    @NonNull
    public final LinearLayout digitalTransformation;

    @NonNull
    public final LinearLayout digitalTransformationContents;

    @NonNull
    public final ImageView digitalTransformationIcon;

    @NonNull
    public final CTextView digitalTransformationLabel;

    @NonNull
    public final CxDrawerLayout drawerLayout;

    /**
     * Not a view but the child binding of the included toolbar layout; values for the toolbar are
     * pushed into it through its own setters rather than set on its views.
     */
    @NonNull
    public final V6IncludeToolbarBinding include;

    @NonNull
    public final LinearLayout navigationMenu;

    @NonNull
    public final LinearLayout playlistItem;

    @NonNull
    public final LinearLayout playlistItemContents;

    @NonNull
    public final ImageView playlistItemIcon;

    @NonNull
    public final CTextView playlistItemLabel;

    @NonNull
    public final CTextView playlistItemSubLabel;

    @NonNull
    public final LinearLayout podcastItem;

    @NonNull
    public final LinearLayout podcastItemContents;

    @NonNull
    public final ImageView podcastItemIcon;

    @NonNull
    public final CTextView podcastItemLabel;

    @NonNull
    public final CTextView podcastItemSubLabel;

    @NonNull
    public final CTabGroup rightDrawer;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ScrollControlViewPager viewPager;

    /**
     * Backing fields for the bindable variables; they are written by the subclass setters and read
     * by the getters below.
     */
    @Bindable
    protected HomeActivity mView;

    @Bindable
    protected HomeVM mViewModel;

    @Bindable
    protected String mNavigationTitle;

    @Bindable
    protected String mNavigationSubTitle;

    /**
     * Receives every view the subclass has already found and keeps it. localFieldCount is the
     * number of observable slots the subclass will watch, and it is passed on so the base class
     * can size its listener table.
     */
    protected V6ActivityHomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView adminIcon
        , LinearLayout adminItem
        , CTextView adminLabel
        , CTextView adminSubLabel
        , LinearLayout bottomTab
        , CTextView contactSupport
        , RelativeLayout contentView
        , LinearLayout contents
        , LinearLayout digitalTransformation
        , LinearLayout digitalTransformationContents
        , ImageView digitalTransformationIcon
        , CTextView digitalTransformationLabel
        , CxDrawerLayout drawerLayout
        , V6IncludeToolbarBinding include
        , LinearLayout navigationMenu
        , LinearLayout playlistItem
        , LinearLayout playlistItemContents
        , ImageView playlistItemIcon
        , CTextView playlistItemLabel
        , CTextView playlistItemSubLabel
        , LinearLayout podcastItem
        , LinearLayout podcastItemContents
        , ImageView podcastItemIcon
        , CTextView podcastItemLabel
        , CTextView podcastItemSubLabel
        , CTabGroup rightDrawer
        , TabLayout tabLayout
        , ScrollControlViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.adminIcon = adminIcon;
        this.adminItem = adminItem;
        this.adminLabel = adminLabel;
        this.adminSubLabel = adminSubLabel;
        this.bottomTab = bottomTab;
        this.contactSupport = contactSupport;
        this.contentView = contentView;
        this.contents = contents;
        this.digitalTransformation = digitalTransformation;
        this.digitalTransformationContents = digitalTransformationContents;
        this.digitalTransformationIcon = digitalTransformationIcon;
        this.digitalTransformationLabel = digitalTransformationLabel;
        this.drawerLayout = drawerLayout;
        this.include = include;
        // Marks the toolbar binding as a child of this one, so a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.include);
        this.navigationMenu = navigationMenu;
        this.playlistItem = playlistItem;
        this.playlistItemContents = playlistItemContents;
        this.playlistItemIcon = playlistItemIcon;
        this.playlistItemLabel = playlistItemLabel;
        this.playlistItemSubLabel = playlistItemSubLabel;
        this.podcastItem = podcastItem;
        this.podcastItemContents = podcastItemContents;
        this.podcastItemIcon = podcastItemIcon;
        this.podcastItemLabel = podcastItemLabel;
        this.podcastItemSubLabel = podcastItemSubLabel;
        this.rightDrawer = rightDrawer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * Implemented by the subclass; passing null clears the stored screen.
     */
    public abstract void setView(@Nullable HomeActivity view);

    /**
     * Returns the last value given to setView, or null before any call.
     */
    @Nullable
    public HomeActivity getView() {
        return mView;
    }

    public abstract void setViewModel(@Nullable HomeVM viewModel);

    @Nullable
    public HomeVM getViewModel() {
        return mViewModel;
    }

    /**
     * A null or empty title is replaced at bind time by a default header text, so this getter can
     * return null while the view still shows text.
     */
    public abstract void setNavigationTitle(@Nullable String NavigationTitle);

    @Nullable
    public String getNavigationTitle() {
        return mNavigationTitle;
    }

    /**
     * Same fallback as the title: null or empty becomes a default description string when bound.
     */
    public abstract void setNavigationSubTitle(@Nullable String NavigationSubTitle);

    @Nullable
    public String getNavigationSubTitle() {
        return mNavigationSubTitle;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters and the new view is not added to it.
     */
    @NonNull
    public static V6ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Core inflate path: the library inflates R.layout.v6_activity_home and builds the binding
     * class registered for it, which is a subclass of this type, so the cast holds.
     */
    @NonNull
    public static V6ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (V6ActivityHomeBinding)DataBindingUtil.<V6ActivityHomeBinding>inflate(inflater, R.layout.v6_activity_home, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root view is unattached and has no parent layout
     * parameters.
     */
    @NonNull
    public static V6ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the overload above but with a caller-chosen binding component, which may be null.
     */
    @NonNull
    public static V6ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (V6ActivityHomeBinding)DataBindingUtil.<V6ActivityHomeBinding>inflate(inflater, R.layout.v6_activity_home, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one,
     * using the default component.
     */
    public static V6ActivityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Hands the layout id to ViewDataBinding.bind so the library creates the binding class that
     * belongs to this layout.
     */
    public static V6ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (V6ActivityHomeBinding)bind(bindingComponent, view, R.layout.v6_activity_home);
    }
}
