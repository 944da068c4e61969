/*
 * Declares the typed binding for the v6_digital_score_header layout. It holds final fields for the
 * avatar ImageView and five CTextView labels, plus a bindable DigitalScoreVM. Every inflate and
 * bind overload resolves to DataBindingUtil with that layout, uses the default
 * DataBindingComponent when none is passed, and casts to this type. The subclass implements setVm
 * and fills the views.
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
import android.widget.ImageView;

import pellara.widget.CTextView;

import com.v6.ui.digitalScore.DigitalScoreVM;
import com.cyrozo.ixrodex.R;

public abstract class V6DigitalScoreHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CTextView selRegions;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final CTextView userCompany;

  @NonNull
  public final CTextView userRegion;

  @NonNull
  public final CTextView userTitle;

  @NonNull
  public final CTextView username;

  /**
   * The model last passed to setVm, returned by getVm; it may be null.
   */
  @Bindable
  protected DigitalScoreVM mVm;

  protected V6DigitalScoreHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CTextView selRegions, ImageView userAvatar, CTextView userCompany,
      CTextView userRegion, CTextView userTitle, CTextView username) {
    // _localFieldCount sizes the observer slots the subclass can register; the assignments below
    // only store the views the subclass found.
    super(_bindingComponent, _root, _localFieldCount);
    this.selRegions = selRegions;
    this.userAvatar = userAvatar;
    this.userCompany = userCompany;
    this.userRegion = userRegion;
    this.userTitle = userTitle;
    this.username = username;
  }

  public abstract void setVm(@Nullable DigitalScoreVM vm);

  @Nullable
  public DigitalScoreVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6DigitalScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6DigitalScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters from it.
    return (V6DigitalScoreHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_digital_score_header, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6DigitalScoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6DigitalScoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root is returned detached.
    return (V6DigitalScoreHeaderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.v6_digital_score_header, null, false, bindingComponent);
  }

  public static V6DigitalScoreHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6DigitalScoreHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view of this layout rather than inflating a new one.
    return (V6DigitalScoreHeaderBinding)bind(bindingComponent, view, R.layout.v6_digital_score_header);
  }
}
