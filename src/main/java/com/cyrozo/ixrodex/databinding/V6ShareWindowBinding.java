/*
 * Declares the share window's binding: a cancel text view and five nested bindings, one for each
 * share target. Static factories either inflate the v6_share_window layout or bind a view that
 * already exists. The constructor registers each nested binding with setContainedBinding so that
 * it is tied to this parent. All six fields are final and are set only there.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6ShareWindowBinding extends ViewDataBinding {
  @NonNull
  public final CTextView btnCancel;

  @NonNull
  public final V6ItemShareWindowBinding shareFacebook;

  @NonNull
  public final V6ItemShareWindowBinding shareLinkedIn;

  @NonNull
  public final V6ItemShareWindowBinding shareMail;

  @NonNull
  public final V6ItemShareWindowBinding shareMessage;

  @NonNull
  public final V6ItemShareWindowBinding shareTwitter;

  /**
   * Only subclasses call this, with the views already mapped; _localFieldCount is the number of
   * observable slots the subclass will track.
   */
  protected V6ShareWindowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CTextView btnCancel, V6ItemShareWindowBinding shareFacebook,
      V6ItemShareWindowBinding shareLinkedIn, V6ItemShareWindowBinding shareMail,
      V6ItemShareWindowBinding shareMessage, V6ItemShareWindowBinding shareTwitter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.shareFacebook = shareFacebook;
    setContainedBinding(this.shareFacebook);
    this.shareLinkedIn = shareLinkedIn;
    setContainedBinding(this.shareLinkedIn);
    this.shareMail = shareMail;
    setContainedBinding(this.shareMail);
    this.shareMessage = shareMessage;
    setContainedBinding(this.shareMessage);
    this.shareTwitter = shareTwitter;
    setContainedBinding(this.shareTwitter);
  }

  /**
   * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static V6ShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (V6ShareWindowBinding)DataBindingUtil.inflate(inflater, R.layout.v6_share_window, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the root view
   * itself.
   */
  @NonNull
  public static V6ShareWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ShareWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (V6ShareWindowBinding)DataBindingUtil.inflate(inflater, R.layout.v6_share_window, null, false, component);
  }

  /**
   * The view must come from v6_share_window for the cast to the result type to hold.
   */
  public static V6ShareWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6ShareWindowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (V6ShareWindowBinding)bind(component, view, R.layout.v6_share_window);
  }
}
