/*
 * Declares the binding for a login input panel. It exposes eleven views as final fields for direct
 * use: an input field, an error row with icon and text, a terms-of-use block with a checkbox and
 * link, a submit button and a further link. The panel has no bound variables, so callers read and
 * write these views themselves, and the implementation only wires a few fixed behaviours. Static
 * inflate and bind methods create an instance from view_login_input, either by inflating it or by
 * attaching to an existing view, with or without a custom binding component.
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
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class ViewLoginInputBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnSubmit;

  @NonNull
  public final CEditText editText;

  @NonNull
  public final LinearLayout errorBody;

  @NonNull
  public final CTextView errorText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final CTextView link;

  /**
   * The checkbox sits inside loginTermCheckLayout; the implementation forwards clicks on that
   * container to it, so a tap on either reaches the checkbox's own click handling.
   */
  @NonNull
  public final CheckBox loginTermCheck;

  @NonNull
  public final FrameLayout loginTermCheckLayout;

  @NonNull
  public final CTextView loginTermLink;

  @NonNull
  public final RelativeLayout termOfUse;

  @NonNull
  public final CTextView termOfUseDescription;

  /**
   * Each view is assigned once and the fields are final, so pointing at a different view means
   * creating a new binding.
   */
  protected ViewLoginInputBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn btnSubmit, CEditText editText, LinearLayout errorBody, CTextView errorText,
      ImageView infoIcon, CTextView link, CheckBox loginTermCheck, FrameLayout loginTermCheckLayout,
      CTextView loginTermLink, RelativeLayout termOfUse, CTextView termOfUseDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.errorBody = errorBody;
    this.errorText = errorText;
    this.infoIcon = infoIcon;
    this.link = link;
    this.loginTermCheck = loginTermCheck;
    this.loginTermCheckLayout = loginTermCheckLayout;
    this.loginTermLink = loginTermLink;
    this.termOfUse = termOfUse;
    this.termOfUseDescription = termOfUseDescription;
  }

  @NonNull
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil choosing the binding class registered for this layout id.
    return (ViewLoginInputBinding) DataBindingUtil.inflate(inflater, R.layout.view_login_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached: a null parent and no attach, so no container layout params are applied to
    // the root.
    return (ViewLoginInputBinding) DataBindingUtil.inflate(inflater, R.layout.view_login_input, null, false, component);
  }

  public static ViewLoginInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewLoginInputBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Attaches to a view already inflated from view_login_input; a view from another layout makes
    // the cast fail.
    return (ViewLoginInputBinding)bind(component, view, R.layout.view_login_input);
  }
}
