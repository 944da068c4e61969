/*
 * Declares the binding for the v6_share_editor layout. It exposes seven views: close and post
 * labels, a content editor, a URL label and three checkable image views. It holds three bindable
 * variables (a share URL string, a ViewModel and a selected Integer); their getters return the
 * stored fields and their setters are left to the concrete subclass. The static inflate and bind
 * overloads all go through DataBindingUtil or ViewDataBinding.bind with the v6_share_editor layout
 * id and cast the result. Overloads without a component use the default one.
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
import pellara.widget.CTextView;
import pellara.widget.CheckableImageView;

import com.v6.widget.share.ViewModel;
import com.cyrozo.ixrodex.R;

public abstract class V6ShareEditorBinding extends ViewDataBinding {
  @NonNull
  public final CTextView shareClose;

  @NonNull
  public final CEditText shareContent;

  @NonNull
  public final CheckableImageView shareFacebook;

  @NonNull
  public final CheckableImageView shareLinkedIn;

  @NonNull
  public final CTextView sharePost;

  @NonNull
  public final CheckableImageView shareTwitter;

  @NonNull
  public final CTextView shareUrl;

  @Bindable
  protected String mShareUrl;

  @Bindable
  protected ViewModel mVm;

  /**
   * A boxed Integer, so it can hold null as well as any int value.
   */
  @Bindable
  protected Integer mSelected;

  /**
   * Several arguments share a type (three CTextView, three CheckableImageView), so callers must
   * pass each view in the position of its role.
   */
  protected V6ShareEditorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CTextView shareClose, CEditText shareContent,
      CheckableImageView shareFacebook, CheckableImageView shareLinkedIn, CTextView sharePost,
      CheckableImageView shareTwitter, CTextView shareUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareClose = shareClose;
    this.shareContent = shareContent;
    this.shareFacebook = shareFacebook;
    this.shareLinkedIn = shareLinkedIn;
    this.sharePost = sharePost;
    this.shareTwitter = shareTwitter;
    this.shareUrl = shareUrl;
  }

  public abstract void setShareUrl(@Nullable String shareUrl);

  @Nullable
  public String getShareUrl() {
    return mShareUrl;
  }

  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  public abstract void setSelected(@Nullable Integer selected);

  @Nullable
  public Integer getSelected() {
    return mSelected;
  }

  @NonNull
  public static V6ShareEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ShareEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root supplies layout parameters but the inflated view is not added
    // to it.
    return (V6ShareEditorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_share_editor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ShareEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ShareEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the returned root view is detached.
    return (V6ShareEditorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_share_editor, null, false, bindingComponent);
  }

  public static V6ShareEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6ShareEditorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for a view already inflated from v6_share_editor; the cast relies on
    // that layout.
    return (V6ShareEditorBinding)bind(bindingComponent, view, R.layout.v6_share_editor);
  }
}
