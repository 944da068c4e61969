/*
 * Abstract binding for the notification layout, exposing a refreshable list, three tab radio
 * buttons inside a radio group, and a bindable NotificationVm. The constructor receives views that
 * are already located and stores them in final fields, so they cannot be swapped after
 * construction. Inflate and bind overloads without a DataBindingComponent pass DataBindingUtil's
 * default component on to their full forms. All of them resolve R.layout.v6_home_notifcation
 * through DataBindingUtil and cast the result to this type. setVm is abstract, so storing the
 * model and scheduling a rebind are left to a concrete subclass.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.v6.ui.home.tab4.NotificationVm;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class V6HomeNotifcationBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final RadioButton tabNotify;

  @NonNull
  public final RadioButton tabPolls;

  @NonNull
  public final RadioButton tabSurveys;

  @NonNull
  public final RadioGroup toggle;

  /**
   * Protected so the subclass's setVm can assign it; getVm returns it directly and it is null
   * until set.
   */
  @Bindable
  protected NotificationVm mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass registers; the view arguments
   * are the ones the subclass pulled from the layout.
   */
  protected V6HomeNotifcationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IRecyclerView iRecyclerView, RadioButton tabNotify, RadioButton tabPolls,
      RadioButton tabSurveys, RadioGroup toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
    this.tabNotify = tabNotify;
    this.tabPolls = tabPolls;
    this.tabSurveys = tabSurveys;
    this.toggle = toggle;
  }

  @Nullable
  public NotificationVm getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable NotificationVm vm);

  @NonNull
  public static V6HomeNotifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6HomeNotifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root at once or only takes its
    // layout parameters.
    return (V6HomeNotifcationBinding)DataBindingUtil.inflate(inflater, R.layout.v6_home_notifcation, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6HomeNotifcationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6HomeNotifcationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent and no attach, so the root view is created detached and must be added by
    // the caller.
    return (V6HomeNotifcationBinding)DataBindingUtil.inflate(inflater, R.layout.v6_home_notifcation, null, false, bindingComponent);
  }

  public static V6HomeNotifcationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6HomeNotifcationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view instead of inflating, checking it against this layout id before the
    // cast.
    return (V6HomeNotifcationBinding)bind(bindingComponent, view, R.layout.v6_home_notifcation);
  }
}
