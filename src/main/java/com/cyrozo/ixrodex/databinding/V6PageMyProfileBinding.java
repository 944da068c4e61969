/*
 * Binds the v6_page_my_profile layout: two edit buttons, a transformation button with its
 * container, a bio label and an included profile header that has its own binding. The view-model
 * lives in mVm, which is read through getVm and written only through the subclass's setVm, so the
 * subclass can mark it dirty and schedule a rebind. The inflate and bind overloads give the layout
 * id to the data binding library; those without a DataBindingComponent use DataBindingUtil's
 * default one.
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
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.ui.profile.PreferVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6PageMyProfileBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnEditPreference;
  @NonNull
  public final RoundRectBtn btnEditProfile;
  @NonNull
  public final RoundRectBtn digitalTransformation;
  @NonNull
  public final LinearLayout digitalTransformationLayout;
  /**
   * The included header is held as its own binding object, not a plain view, so its setters and
   * invalidation can be driven from here.
   */
  @NonNull
  public final V6IncludeProfileHeaderBinding profileHeader;
  @NonNull
  public final CTextView userBio;
  @Bindable
  protected PreferVM mVm;

  protected V6PageMyProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundRectBtn btnEditPreference, RoundRectBtn btnEditProfile,
      RoundRectBtn digitalTransformation, LinearLayout digitalTransformationLayout,
      V6IncludeProfileHeaderBinding profileHeader, CTextView userBio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEditPreference = btnEditPreference;
    this.btnEditProfile = btnEditProfile;
    this.digitalTransformation = digitalTransformation;
    this.digitalTransformationLayout = digitalTransformationLayout;
    this.profileHeader = profileHeader;
    // Registers the header as contained, so this binding's lifecycle and rebinds reach the
    // included binding as well.
    setContainedBinding(this.profileHeader);
    this.userBio = userBio;
  }

  @Nullable
  public PreferVM getVm() {
    return mVm;
  }

  /**
   * Abstract so the subclass can set dirty bits and notify observers along with the assignment.
   */
  public abstract void setVm(@Nullable PreferVM vm);

  @NonNull
  public static V6PageMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any global component set on DataBindingUtil
    // applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout params for the inflated ScrollView.
    return (V6PageMyProfileBinding)DataBindingUtil.<V6PageMyProfileBinding>inflate(inflater, R.layout.v6_page_my_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PageMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return (V6PageMyProfileBinding)DataBindingUtil.<V6PageMyProfileBinding>inflate(inflater, R.layout.v6_page_my_profile, null, false, bindingComponent);
  }

  public static V6PageMyProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6PageMyProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view; the layout id picks the binding class the library builds.
    return (V6PageMyProfileBinding)bind(bindingComponent, view, R.layout.v6_page_my_profile);
  }
}
