/*
 * Declares the binding contract for the v6_news_footer_item layout. It has two bindable values, a
 * description string and an Integer image resource; the getters are here and the setters are left
 * abstract for the concrete subclass. Static inflate overloads build the view tree through
 * DataBindingUtil and cast the result, and bind overloads attach a binding to a view already
 * inflated from this layout. Overloads without a component argument use DataBindingUtil's default
 * component.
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

import com.cyrozo.ixrodex.R;

public abstract class V6NewsFooterItemBinding extends ViewDataBinding {
  @Bindable
  protected String mDescription;

  @Bindable
  protected Integer mImage;

  @NonNull
  public static V6NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that names the layout and the
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (V6NewsFooterItemBinding)DataBindingUtil.inflate(inflater, R.layout.v6_news_footer_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6NewsFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Passing a null parent with attachToRoot false returns a root view that has no parent.
    return (V6NewsFooterItemBinding)DataBindingUtil.inflate(inflater, R.layout.v6_news_footer_item, null, false, bindingComponent);
  }

  public static V6NewsFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6NewsFooterItemBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The view is expected to come from v6_news_footer_item, the layout id passed here.
    return (V6NewsFooterItemBinding)bind(bindingComponent, view, R.layout.v6_news_footer_item);
  }

  @Nullable
  public Integer getImage() {
    return mImage;
  }

  public abstract void setImage(@Nullable Integer image);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setDescription(@Nullable String description);

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the footer
   * implementation passes 0.
   */
  protected V6NewsFooterItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
