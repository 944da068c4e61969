/*
 * Typed holder for the v6_page_sel_prefer layout: it keeps direct references to the next button,
 * the container and the notification switch, plus the bindable view model and fragment that feed
 * them. An instance comes from one of the static inflate overloads or from bind on a view already
 * inflated from that layout, and each overload without a component uses DataBindingUtil's default
 * one. A subclass stores the view model and fragment; the getters return whatever was last stored.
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
import android.widget.LinearLayout;

import com.kyleduo.switchbutton.SwitchButton;
import com.v6.ui.profile.PreferVM;
import com.v6.ui.profile.SelPreferFragment;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6PageSelPreferBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnNext;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwitchButton sbNotification;

  /**
   * The getter returns this field directly and does not run pending bindings, so the views may not
   * reflect it yet.
   */
  @Bindable
  protected PreferVM mVm;

  @Bindable
  protected SelPreferFragment mFragment;

  protected V6PageSelPreferBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundRectBtn btnNext, LinearLayout container,
      SwitchButton sbNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.container = container;
    this.sbNotification = sbNotification;
  }

  /**
   * Has no body here; V6PageSelPreferBindingImpl stores the value in mVm and schedules a rebind.
   * Null is accepted.
   */
  public abstract void setVm(@Nullable PreferVM vm);

  @Nullable
  public PreferVM getVm() {
    return mVm;
  }

  public abstract void setFragment(@Nullable SelPreferFragment fragment);

  @Nullable
  public SelPreferFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static V6PageSelPreferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageSelPreferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<V6PageSelPreferBinding>inflate(inflater, R.layout.v6_page_sel_prefer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PageSelPreferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the inflated root is not attached, and LayoutInflater ignores the layout
   * parameters declared on the layout's root element.
   */
  @NonNull
  public static V6PageSelPreferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<V6PageSelPreferBinding>inflate(inflater, R.layout.v6_page_sel_prefer, null, false, bindingComponent);
  }

  public static V6PageSelPreferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from v6_page_sel_prefer.
   */
  public static V6PageSelPreferBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (V6PageSelPreferBinding)bind(bindingComponent, view, R.layout.v6_page_sel_prefer);
  }
}
