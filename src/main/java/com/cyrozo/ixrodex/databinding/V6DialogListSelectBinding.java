/*
 * Declares the typed binding for the v6_dialog_list_select layout, exposing its RecyclerView and
 * TitleBar as final fields and holding a bindable CenterPickerBuilder. Every static inflate and
 * bind overload ends in DataBindingUtil with that layout, supplies the default
 * DataBindingComponent when none is passed, and casts the result to this type. A subclass
 * implements setBuilder and performs the binding.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v6.widget.select.CenterPickerBuilder;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public abstract class V6DialogListSelectBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final TitleBar title;

  /**
   * The value last given to setBuilder, returned by getBuilder; it is null until set.
   */
  @Bindable
  protected CenterPickerBuilder mBuilder;

  protected V6DialogListSelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView content, TitleBar title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.title = title;
  }

  public abstract void setBuilder(@Nullable CenterPickerBuilder builder);

  @Nullable
  public CenterPickerBuilder getBuilder() {
    return mBuilder;
  }

  @NonNull
  public static V6DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on this layout producing a binding of this type.
    return (V6DialogListSelectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_dialog_list_select, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6DialogListSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6DialogListSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root is not attached anywhere.
    return (V6DialogListSelectBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_dialog_list_select, null, false, bindingComponent);
  }

  public static V6DialogListSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6DialogListSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of creating one.
    return (V6DialogListSelectBinding)bind(bindingComponent, view, R.layout.v6_dialog_list_select);
  }
}
