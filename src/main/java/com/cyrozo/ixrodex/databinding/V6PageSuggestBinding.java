/*
 * Typed holder for the v6_page_suggest layout: it exposes the recycler view and the search input,
 * and it holds the bindable SuggestVM. Callers get an instance from one of the static inflate
 * overloads or from bind on a view already inflated from that layout. Each overload without a
 * component uses DataBindingUtil's default one.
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
import android.widget.EditText;

import com.v6.ui.suggest.SuggestVM;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class V6PageSuggestBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final EditText searchInput;

  /**
   * getVm returns this field as last stored by a subclass and runs no pending bindings.
   */
  @Bindable
  protected SuggestVM mVm;

  protected V6PageSuggestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IRecyclerView iRecyclerView, EditText searchInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
    this.searchInput = searchInput;
  }

  /**
   * Has no body here, so storing the model and reacting to it are left to a subclass. Null is
   * accepted.
   */
  public abstract void setVm(@Nullable SuggestVM vm);

  @Nullable
  public SuggestVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6PageSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<V6PageSuggestBinding>inflate(inflater, R.layout.v6_page_suggest, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PageSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent the root is not attached, and LayoutInflater ignores the layout parameters
   * of the layout's root element.
   */
  @NonNull
  public static V6PageSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<V6PageSuggestBinding>inflate(inflater, R.layout.v6_page_suggest, null, false, bindingComponent);
  }

  public static V6PageSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for a view inflated from v6_page_suggest.
   */
  public static V6PageSuggestBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (V6PageSuggestBinding)bind(bindingComponent, view, R.layout.v6_page_suggest);
  }
}
