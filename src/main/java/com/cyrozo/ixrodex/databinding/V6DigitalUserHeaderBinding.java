/*
 * Declares the typed binding for the v6_digital_user_header layout. It holds the avatar image and
 * four text views as final fields, plus a bindable DigitalResultVM whose setter a subclass must
 * supply. Every static inflate and bind overload ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with this same layout id, so callers get a ready instance without naming
 * the layout themselves. Overloads that take no component fall back to DataBindingUtil's default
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
import android.widget.ImageView;

import pellara.widget.CTextView;

import com.v6.ui.digitalScore.DigitalResultVM;
import com.cyrozo.ixrodex.R;

public abstract class V6DigitalUserHeaderBinding extends ViewDataBinding {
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
   * getVm returns this field, so any setVm implementation must store its argument here for the
   * getter and setter to agree.
   */
  @Bindable
  protected DigitalResultVM mVm;

  /**
   * Keeps the views located in the inflated layout; _localFieldCount is handed to ViewDataBinding
   * as the number of observable slots the subclass may register.
   */
  protected V6DigitalUserHeaderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView userAvatar, CTextView userCompany, CTextView userRegion,
      CTextView userTitle, CTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userAvatar = userAvatar;
    this.userCompany = userCompany;
    this.userRegion = userRegion;
    this.userTitle = userTitle;
    this.username = username;
  }

  public abstract void setVm(@Nullable DigitalResultVM vm);

  @Nullable
  public DigitalResultVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6DigitalUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so both paths inflate
    // the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6DigitalUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<V6DigitalUserHeaderBinding>inflate(inflater, R.layout.v6_digital_user_header, root, attachToRoot, component);
  }

  @NonNull
  public static V6DigitalUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6DigitalUserHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // view tree itself.
    return DataBindingUtil.<V6DigitalUserHeaderBinding>inflate(inflater, R.layout.v6_digital_user_header, null, false, component);
  }

  public static V6DigitalUserHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6DigitalUserHeaderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated; the cast assumes the view came from the
    // v6_digital_user_header layout.
    return (V6DigitalUserHeaderBinding)bind(component, view, R.layout.v6_digital_user_header);
  }
}
