/*
 * Declares the binding for a tab header made of a bubble icon and a name label, with four bound
 * variables: a news view model, an integer model, a social flag and a description string. Each
 * variable has a plain getter over its protected field and an abstract setter that a subclass must
 * supply. Instances come from the static inflate methods, which build view_tabh, or from bind,
 * which attaches to an already inflated view.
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

import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.news.TabBubbleView;

public abstract class ViewTabhBinding extends ViewDataBinding {
  @NonNull
  public final TabBubbleView icon;

  @NonNull
  public final CTextView name;

  @Bindable
  protected NewsVm mVm;

  /**
   * Boxed types let the model and the flag be null, and the getters return null until a setter has
   * run.
   */
  @Bindable
  protected Integer mModel;

  @Bindable
  protected Boolean mIsSocial;

  @Bindable
  protected String mDescription;

  /**
   * The icon and label are fixed here; only the four variables change after construction.
   */
  protected ViewTabhBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TabBubbleView icon, CTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
  }

  @Nullable
  public NewsVm getVm() {
    return mVm;
  }

  @Nullable
  public Integer getModel() {
    return mModel;
  }

  @Nullable
  public Boolean getIsSocial() {
    return mIsSocial;
  }

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  /**
   * All four setters are abstract, so this class by itself never changes the stored values.
   */
  public abstract void setVm(@Nullable NewsVm vm);

  public abstract void setModel(@Nullable Integer model);

  public abstract void setIsSocial(@Nullable Boolean isSocial);

  public abstract void setDescription(@Nullable String description);

  @NonNull
  public static ViewTabhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the four-argument overload takes a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTabhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class from the layout id, which is what makes this cast
    // hold.
    return (ViewTabhBinding) DataBindingUtil.inflate(inflater, R.layout.view_tabh, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTabhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewTabhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and no attach return a detached root with no layout params from a container.
    return (ViewTabhBinding) DataBindingUtil.inflate(inflater, R.layout.view_tabh, null, false, component);
  }

  public static ViewTabhBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewTabhBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from view_tabh instead of inflating a new one; a view from
    // another layout makes the cast fail.
    return (ViewTabhBinding)bind(component, view, R.layout.view_tabh);
  }
}
