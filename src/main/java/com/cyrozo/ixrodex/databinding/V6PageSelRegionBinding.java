/*
 * Typed holder for the v6_page_sel_region layout: it exposes the next button and the indicator
 * pager, and it holds the bindable PreferVM that drives them. Instances come from the static
 * inflate overloads or from bind on a view already inflated from that layout. Overloads that take
 * no component use DataBindingUtil's default one.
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

import com.v6.ui.profile.PreferVM;
import com.v6.ui.profile.widget.IndicatorViewPager;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6PageSelRegionBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnNext;

  @NonNull
  public final IndicatorViewPager indicatorPage;

  /**
   * Written by the subclass setter. getVm returns it without running pending bindings.
   */
  @Bindable
  protected PreferVM mVm;

  protected V6PageSelRegionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundRectBtn btnNext, IndicatorViewPager indicatorPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.indicatorPage = indicatorPage;
  }

  /**
   * Has no body here; V6PageSelRegionBindingImpl stores the value and schedules a rebind. Null is
   * accepted.
   */
  public abstract void setVm(@Nullable PreferVM vm);

  @Nullable
  public PreferVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6PageSelRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageSelRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<V6PageSelRegionBinding>inflate(inflater, R.layout.v6_page_sel_region, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PageSelRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the inflated root is not attached, and the layout parameters of the
   * layout's root element are ignored.
   */
  @NonNull
  public static V6PageSelRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<V6PageSelRegionBinding>inflate(inflater, R.layout.v6_page_sel_region, null, false, bindingComponent);
  }

  public static V6PageSelRegionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from v6_page_sel_region.
   */
  public static V6PageSelRegionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (V6PageSelRegionBinding)bind(bindingComponent, view, R.layout.v6_page_sel_region);
  }
}
