/*
 * Binds the v6_page_mark_search layout: a search text field, a list (its field name follows the
 * layout id recylerView as spelled) and a tips label. The inflate and bind overloads give the
 * layout id to the data binding library, which creates the concrete subclass and returns it cast
 * to this type. Overloads with no DataBindingComponent argument fill in DataBindingUtil's default
 * one and delegate, so each pair of overloads differs only in where the view tree goes.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6PageMarkSearchBinding extends ViewDataBinding {
  @NonNull
  public final CEditText editSearch;
  @NonNull
  public final RecyclerView recylerView;
  @NonNull
  public final CTextView tips;

  /**
   * The subclass supplies each view after locating it, along with the count of observable slots
   * the base class should allocate.
   */
  protected V6PageMarkSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CEditText editSearch, RecyclerView recylerView, CTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recylerView = recylerView;
    this.tips = tips;
  }

  @NonNull
  public static V6PageMarkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so a component set globally on DataBindingUtil is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageMarkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only provides layout params and the new tree is not added
    // to it.
    return (V6PageMarkSearchBinding)DataBindingUtil.<V6PageMarkSearchBinding>inflate(inflater, R.layout.v6_page_mark_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PageMarkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageMarkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root is inflated detached and without parent layout params.
    return (V6PageMarkSearchBinding)DataBindingUtil.<V6PageMarkSearchBinding>inflate(inflater, R.layout.v6_page_mark_search, null, false, bindingComponent);
  }

  public static V6PageMarkSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6PageMarkSearchBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds to a view that is already inflated; the layout id chooses the binding class to
    // construct.
    return (V6PageMarkSearchBinding)bind(bindingComponent, view, R.layout.v6_page_mark_search);
  }
}
