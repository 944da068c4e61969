/*
 * Declares the binding for the v6_view_btn_round_rect layout, exposing its icon and label views as
 * final fields that the constructor sets once. Static factories either inflate the layout or bind
 * a view that already exists. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ViewBtnRoundRectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final CTextView label;

  /**
   * Only subclasses call this, with both views already mapped from the layout.
   */
  protected V6ViewBtnRoundRectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, CTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public static V6ViewBtnRoundRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ViewBtnRoundRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (V6ViewBtnRoundRectBinding)DataBindingUtil.inflate(inflater, R.layout.v6_view_btn_round_rect, root, attachToRoot, component);
  }

  @NonNull
  public static V6ViewBtnRoundRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to attach the result.
   */
  @NonNull
  public static V6ViewBtnRoundRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (V6ViewBtnRoundRectBinding)DataBindingUtil.inflate(inflater, R.layout.v6_view_btn_round_rect, null, false, component);
  }

  public static V6ViewBtnRoundRectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from v6_view_btn_round_rect for the cast to hold.
   */
  public static V6ViewBtnRoundRectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (V6ViewBtnRoundRectBinding)bind(component, view, R.layout.v6_view_btn_round_rect);
  }
}
