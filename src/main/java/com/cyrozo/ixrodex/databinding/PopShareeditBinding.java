/*
 * Declares the view handle for the pop_shareedit layout: three CheckableImageView share buttons, a
 * post button, a text input, a close label and a URL label, all exposed as final public fields. It
 * declares no bindable variable, so callers work with the views directly. Instances come from the
 * inflate and bind factories, which all resolve to the pop_shareedit layout id.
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

import pellara.widget.CEditText;
import pellara.widget.CTextView;
import pellara.widget.CheckableImageView;

public abstract class PopShareeditBinding extends ViewDataBinding {
  // views
  @NonNull
  public final CheckableImageView btnFacebook;
  @NonNull
  public final CheckableImageView btnLinkin;
  @NonNull
  public final CTextView btnPost;
  @NonNull
  public final CheckableImageView btnTwitter;
  @NonNull
  public final CEditText edtInput;
  @NonNull
  public final CTextView tvClose;
  @NonNull
  public final CTextView tvUrl;

  /**
   * The seven views arrive already cast, in the exact order the concrete subclass must pass them.
   */
  protected PopShareeditBinding(DataBindingComponent bindingComponent, View root, int localeFieldId,
      CheckableImageView btnFacebook, CheckableImageView btnLinkin, CTextView btnPost,
      CheckableImageView btnTwitter, CEditText edtInput, CTextView tvClose, CTextView tvUrl) {
    // localeFieldId is forwarded as the base class's observable local field count.
    super(bindingComponent, root, localeFieldId);
    this.btnFacebook = btnFacebook;
    this.btnLinkin = btnLinkin;
    this.btnPost = btnPost;
    this.btnTwitter = btnTwitter;
    this.edtInput = edtInput;
    this.tvClose = tvClose;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static PopShareeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopShareeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only while R.layout.pop_shareedit maps to this binding type.
    return (PopShareeditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.pop_shareedit, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PopShareeditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PopShareeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller places the returned root itself.
    return (PopShareeditBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.pop_shareedit, null, false, bindingComponent);
  }
  public static PopShareeditBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PopShareeditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view passed in must be the root of an inflated pop_shareedit layout.
    return (PopShareeditBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.pop_shareedit);
  }
}
