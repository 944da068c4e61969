/*
 * Declares the view handle for the pop_share layout: a cancel text view and five
 * CheckableImageView share buttons. It also carries a NewsItem feed as its one bindable variable.
 * Callers create it through the inflate or bind factories and hand it a feed through setFeed.
 * getFeed returns whatever the subclass last stored in mFeed.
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
import pellara.widget.CheckableImageView;

import com.v6.data.response.NewsItem;

public abstract class PopShareBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected NewsItem mFeed;

  // views
  @NonNull
  public final CTextView btnCancel;
  @NonNull
  public final CheckableImageView btnFacebook;
  @NonNull
  public final CheckableImageView btnLinkin;
  @NonNull
  public final CheckableImageView btnMail;
  @NonNull
  public final CheckableImageView btnMessage;
  @NonNull
  public final CheckableImageView btnTwitter;

  /**
   * Each view argument is already cast by the subclass, and the parameter order must match the
   * slot order it passes.
   */
  protected PopShareBinding(DataBindingComponent bindingComponent, View root, int localeFieldId, CTextView btnCancel,
      CheckableImageView btnFacebook, CheckableImageView btnLinkin, CheckableImageView btnMail,
      CheckableImageView btnMessage, CheckableImageView btnTwitter) {
    // localeFieldId is passed on as the count of observable local fields; PopShareBindingImpl
    // gives 1.
    super(bindingComponent, root, localeFieldId);
    this.btnCancel = btnCancel;
    this.btnFacebook = btnFacebook;
    this.btnLinkin = btnLinkin;
    this.btnMail = btnMail;
    this.btnMessage = btnMessage;
    this.btnTwitter = btnTwitter;
  }
  /**
   * Implementations are expected to store the feed in mFeed so that getFeed returns it.
   */
  public abstract void setFeed(@Nullable NewsItem Feed);

  @Nullable
  public NewsItem getFeed() {
    // Null until setFeed stores a feed.
    return mFeed;
  }

  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast works only because R.layout.pop_share maps to this binding type.
    return (PopShareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.pop_share, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller adds the root to a window or view
    // tree.
    return (PopShareBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.pop_share, null, false, bindingComponent);
  }
  public static PopShareBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PopShareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated pop_share layout for the cast to succeed.
    return (PopShareBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.pop_share);
  }
}
