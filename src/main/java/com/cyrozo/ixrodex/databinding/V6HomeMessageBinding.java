/*
 * Abstract binding for the message layout that exposes its refreshable list and a bindable
 * InBoxVm. Every inflate and bind overload that takes no DataBindingComponent passes
 * DataBindingUtil's default component to its twin. The twins hand R.layout.v6_home_message to
 * DataBindingUtil and cast the result to this type.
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

import com.v6.ui.home.tab3.InBoxVm;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class V6HomeMessageBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  /**
   * Protected so the concrete setVm can store it; getVm returns it as is, and it is null until a
   * model is set.
   */
  @Bindable
  protected InBoxVm mVm;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks; the list view
   * comes already located.
   */
  protected V6HomeMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IRecyclerView iRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
  }

  @Nullable
  public InBoxVm getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable InBoxVm vm);

  @NonNull
  public static V6HomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6HomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (V6HomeMessageBinding)DataBindingUtil.inflate(inflater, R.layout.v6_home_message, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6HomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6HomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return (V6HomeMessageBinding)DataBindingUtil.inflate(inflater, R.layout.v6_home_message, null, false, bindingComponent);
  }

  public static V6HomeMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6HomeMessageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view rather than inflating one, checking it against this layout's id.
    return (V6HomeMessageBinding)bind(bindingComponent, view, R.layout.v6_home_message);
  }
}
