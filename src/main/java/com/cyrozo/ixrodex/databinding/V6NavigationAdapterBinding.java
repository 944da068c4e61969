/*
 * Declares the typed view holder for the v6_navigation_adapter layout: four view references, one
 * bindable V62Navigation value, and static factories that either inflate that layout or bind a
 * view already inflated from it. The concrete subclass supplies setVo and the code that pushes the
 * value into the views, while getVo returns whatever mVo last held.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.R;

public abstract class V6NavigationAdapterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CTextView label;

  @NonNull
  public final CTextView subLabel;

  /**
   * Written by the subclass's setVo, which stores the value, marks the binding dirty and reports
   * the change with notifyPropertyChanged.
   */
  @Bindable
  protected V62Meeting.V62Navigation mVo;

  /**
   * The subclass passes views it has already located by index. _localFieldCount is the number of
   * observable slots this binding may register, and the subclass passes 0 because it observes
   * nothing.
   */
  protected V6NavigationAdapterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contents, ImageView icon, CTextView label,
      CTextView subLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.icon = icon;
    this.label = label;
    this.subLabel = subLabel;
  }

  public abstract void setVo(@Nullable V62Meeting.V62Navigation vo);

  @Nullable
  public V62Meeting.V62Navigation getVo() {
    return mVo;
  }

  @NonNull
  public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component, so every
    // inflate path ends in the same layout-specific call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<V6NavigationAdapterBinding>inflate(inflater, R.layout.v6_navigation_adapter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6NavigationAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the returned root is detached, and the caller
    // must add it to a hierarchy.
    return DataBindingUtil.<V6NavigationAdapterBinding>inflate(inflater, R.layout.v6_navigation_adapter, null, false, bindingComponent);
  }

  public static V6NavigationAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6NavigationAdapterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Resolves the binding for a view already inflated from v6_navigation_adapter. The cast
    // assumes that layout id maps to a subclass of this type.
    return (V6NavigationAdapterBinding)bind(bindingComponent, view, R.layout.v6_navigation_adapter);
  }
}
