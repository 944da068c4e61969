/*
 * Declares the binding for the v6_place_item layout: two CTextView views, name and name2, and a
 * SearchResult variable. The static inflate and bind factories all end in DataBindingUtil or
 * ViewDataBinding.bind with that layout id, and the returned binding is cast to this type.
 * Overloads without a component pass the default one. Storing the result is left to the subclass's
 * setData, while getData only returns the stored reference.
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

import pellara.widget.CTextView;

import com.arubanetworks.meridian.search.SearchResult;
import com.cyrozo.ixrodex.R;

public abstract class V6PlaceItemBinding extends ViewDataBinding {
  @NonNull
  public final CTextView name;

  @NonNull
  public final CTextView name2;

  /**
   * Written by the subclass's setData and read back by getData.
   */
  @Bindable
  protected SearchResult mData;

  protected V6PlaceItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CTextView name, CTextView name2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.name2 = name2;
  }

  public abstract void setData(@Nullable SearchResult data);

  @Nullable
  public SearchResult getData() {
    return mData;
  }

  @NonNull
  public static V6PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root is only used for layout parameters and the view is not added
    // to it.
    return (V6PlaceItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_place_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PlaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PlaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root view is detached.
    return (V6PlaceItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_place_item, null, false, bindingComponent);
  }

  public static V6PlaceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6PlaceItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // For a view already inflated from v6_place_item; the cast relies on that layout.
    return (V6PlaceItemBinding)bind(bindingComponent, view, R.layout.v6_place_item);
  }
}
