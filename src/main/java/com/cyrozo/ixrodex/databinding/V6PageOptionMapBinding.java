/*
 * Binds the v6_page_option_map layout, which has two rounded buttons, hpeDemo and hpeLive, exposed
 * as public final fields. The static inflate and bind overloads pass the layout id to the data
 * binding library, which creates the concrete subclass and returns it cast to this type. Each
 * overload that lacks a DataBindingComponent forwards with DataBindingUtil's default component, so
 * paired overloads behave alike except for where the inflated tree is attached.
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

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6PageOptionMapBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn hpeDemo;
  @NonNull
  public final RoundRectBtn hpeLive;

  /**
   * Receives both buttons already located by the subclass, plus the number of observable slots for
   * the base class.
   */
  protected V6PageOptionMapBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundRectBtn hpeDemo, RoundRectBtn hpeLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hpeDemo = hpeDemo;
    this.hpeLive = hpeLive;
  }

  @NonNull
  public static V6PageOptionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component set globally on DataBindingUtil still
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageOptionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is false, root serves only for layout params and the tree stays unattached.
    return (V6PageOptionMapBinding)DataBindingUtil.<V6PageOptionMapBinding>inflate(inflater, R.layout.v6_page_option_map, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PageOptionMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageOptionMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes no parent, so the root is created detached and without parent layout params.
    return (V6PageOptionMapBinding)DataBindingUtil.<V6PageOptionMapBinding>inflate(inflater, R.layout.v6_page_option_map, null, false, bindingComponent);
  }

  public static V6PageOptionMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6PageOptionMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view that already exists; the layout id decides which binding class is built.
    return (V6PageOptionMapBinding)bind(bindingComponent, view, R.layout.v6_page_option_map);
  }
}
