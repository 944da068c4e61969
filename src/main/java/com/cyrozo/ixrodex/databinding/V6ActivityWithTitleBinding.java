/*
 * Declares the typed binding for the v6_activity_with_title layout. It exposes the layout's views
 * and a nested toolbar binding as final fields, and holds a bindable TitleVM. Every static inflate
 * and bind overload ends in DataBindingUtil with that layout, fills in the default
 * DataBindingComponent when none is passed, and casts the result to this type. A subclass
 * implements setTitlteVm and does the actual binding.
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
import android.widget.FrameLayout;

import com.v6.ui.TitleVM;
import com.v6.widget.CxDrawerLayout;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityWithTitleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentBody;

  @NonNull
  public final CxDrawerLayout drawerLayout;

  @NonNull
  public final V6IncludeToolbarBinding include;

  @NonNull
  public final FrameLayout rightDrawer;

  /**
   * Holds the value last passed to setTitlteVm, which getTitlteVm reads back; it may be null.
   */
  @Bindable
  protected TitleVM mTitlteVm;

  protected V6ActivityWithTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentBody, CxDrawerLayout drawerLayout,
      V6IncludeToolbarBinding include, FrameLayout rightDrawer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBody = contentBody;
    this.drawerLayout = drawerLayout;
    this.include = include;
    // Registers the toolbar binding as nested in this one; the subclass then invalidates, checks
    // and executes it together with its own bindings.
    setContainedBinding(this.include);
    this.rightDrawer = rightDrawer;
  }

  public abstract void setTitlteVm(@Nullable TitleVM titlteVm);

  @Nullable
  public TitleVM getTitlteVm() {
    return mTitlteVm;
  }

  @NonNull
  public static V6ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout produces a binding of this type.
    return (V6ActivityWithTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_activity_with_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ActivityWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root's layout parameters are not resolved against one and the
    // view comes back unattached.
    return (V6ActivityWithTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_activity_with_title, null, false, bindingComponent);
  }

  public static V6ActivityWithTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6ActivityWithTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (V6ActivityWithTitleBinding)bind(bindingComponent, view, R.layout.v6_activity_with_title);
  }
}
