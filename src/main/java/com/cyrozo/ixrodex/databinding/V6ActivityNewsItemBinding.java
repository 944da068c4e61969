/*
 * Declares the binding for the news-item layout. It exposes the button, the refreshable list and
 * the text input as final view fields and keeps the NewsItemVM in a bindable field. Its static
 * inflate and bind entry points all resolve to R.layout.v6_activity_news_item.
 * V6ActivityNewsItemBindingImpl supplies setVm and the actual view updates.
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

import pellara.widget.CEditText;

import com.v6.ui.notification.admin.newsItem.NewsItemVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityNewsItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnGo;

  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final CEditText input;

  @Bindable
  protected NewsItemVM mVm;

  /**
   * The views arrive already located in the inflated hierarchy. _localFieldCount tells the base
   * class how many observables the binding may watch at once.
   */
  protected V6ActivityNewsItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn btnGo, IRecyclerView iRecyclerView, CEditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.iRecyclerView = iRecyclerView;
    this.input = input;
  }

  /**
   * Abstract; getVm simply returns whatever the implementation stores in mVm.
   */
  public abstract void setVm(@Nullable NewsItemVM Vm);

  @Nullable
  public NewsItemVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6ActivityNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ActivityNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return (V6ActivityNewsItemBinding) DataBindingUtil.inflate(inflater, R.layout.v6_activity_news_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ActivityNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ActivityNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view gets no parent layout parameters until the caller
    // attaches it.
    return (V6ActivityNewsItemBinding) DataBindingUtil.inflate(inflater, R.layout.v6_activity_news_item, null, false, bindingComponent);
  }

  public static V6ActivityNewsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6ActivityNewsItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (V6ActivityNewsItemBinding)bind(bindingComponent, view, R.layout.v6_activity_news_item);
  }
}
