/*
 * Declares the typed holder for the v6_news_footer layout: five included footer-item bindings and
 * six bindable values, a NewsVm plus five nullable Boolean hide switches. The constructor
 * registers each included binding as contained in this one. The concrete subclass implements the
 * setters and derives each item's text, icon and visibility. Static factories either inflate the
 * layout or bind a view already inflated from it.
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

import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

public abstract class V6NewsFooterBinding extends ViewDataBinding {
  @NonNull
  public final V6NewsFooterItemBinding addToPlay;

  @NonNull
  public final V6NewsFooterItemBinding comment;

  @NonNull
  public final V6NewsFooterItemBinding like;

  @NonNull
  public final V6NewsFooterItemBinding saved;

  @NonNull
  public final V6NewsFooterItemBinding share;

  @Bindable
  protected NewsVm mVm;

  /**
   * These switches are Boolean rather than boolean, so null is a possible state. The subclass
   * unboxes the saved, share and play switches with safeUnbox, which treats null as false.
   */
  @Bindable
  protected Boolean mIsHideComment;

  @Bindable
  protected Boolean mIsHideLike;

  @Bindable
  protected Boolean mIsHidePlay;

  @Bindable
  protected Boolean mIsHideSaved;

  @Bindable
  protected Boolean mIsHideShare;

  protected V6NewsFooterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, V6NewsFooterItemBinding addToPlay, V6NewsFooterItemBinding comment,
      V6NewsFooterItemBinding like, V6NewsFooterItemBinding saved,
      V6NewsFooterItemBinding share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToPlay = addToPlay;
    // Each item is registered as contained right after it is assigned. The subclass's
    // invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings then reach all five
    // items through these fields.
    setContainedBinding(this.addToPlay);
    this.comment = comment;
    setContainedBinding(this.comment);
    this.like = like;
    setContainedBinding(this.like);
    this.saved = saved;
    setContainedBinding(this.saved);
    this.share = share;
    setContainedBinding(this.share);
  }

  public abstract void setVm(@Nullable NewsVm vm);

  /**
   * Each getter returns whatever the subclass's setter last stored in the field and triggers no
   * rebind.
   */
  @Nullable
  public NewsVm getVm() {
    return mVm;
  }

  public abstract void setIsHideComment(@Nullable Boolean isHideComment);

  @Nullable
  public Boolean getIsHideComment() {
    return mIsHideComment;
  }

  public abstract void setIsHideLike(@Nullable Boolean isHideLike);

  @Nullable
  public Boolean getIsHideLike() {
    return mIsHideLike;
  }

  public abstract void setIsHidePlay(@Nullable Boolean isHidePlay);

  @Nullable
  public Boolean getIsHidePlay() {
    return mIsHidePlay;
  }

  public abstract void setIsHideSaved(@Nullable Boolean isHideSaved);

  @Nullable
  public Boolean getIsHideSaved() {
    return mIsHideSaved;
  }

  public abstract void setIsHideShare(@Nullable Boolean isHideShare);

  @Nullable
  public Boolean getIsHideShare() {
    return mIsHideShare;
  }

  @NonNull
  public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component, and every path
    // inflates v6_news_footer.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<V6NewsFooterBinding>inflate(inflater, R.layout.v6_news_footer, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6NewsFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attach set to false, the footer root comes back detached.
    return DataBindingUtil.<V6NewsFooterBinding>inflate(inflater, R.layout.v6_news_footer, null, false, bindingComponent);
  }

  public static V6NewsFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6NewsFooterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from v6_news_footer, so its binding is of this type.
    return (V6NewsFooterBinding)bind(bindingComponent, view, R.layout.v6_news_footer);
  }
}
