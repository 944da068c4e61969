/*
 * Declares the binding contract for the v6_page_attendee_profile layout. It has three bindable
 * inputs, an AttendeeVm and two nullable Booleans that hide the message and follow buttons, plus
 * final references to sixteen views of the page. The concrete subclass supplies the view
 * references through the protected constructor and implements the abstract setters; the getters
 * return the stored inputs as they are. Static inflate overloads build the view tree through
 * DataBindingUtil, bind overloads attach to an already inflated view, and overloads without a
 * component use the default one.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pellara.widget.CTextView;

import com.v6.ui.attendee.AttendeeVm;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6PageAttendeeProfileBinding extends ViewDataBinding {
  /**
   * The concrete binding reads a null value as false, which leaves the follow button visible.
   */
  @Bindable
  protected Boolean mIsHideFollow;

  /**
   * As with the follow flag, null is read as false, so the message button stays visible.
   */
  @Bindable
  protected Boolean mIsHideMessage;

  /**
   * Source of the attendee shown on the page; the concrete binding observes its attendee field and
   * rebinds when that field's value changes.
   */
  @Bindable
  protected AttendeeVm mVm;

  @NonNull
  public static V6PageAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (V6PageAttendeeProfileBinding)DataBindingUtil.inflate(inflater, R.layout.v6_page_attendee_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PageAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageAttendeeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a root that has no parent.
    return (V6PageAttendeeProfileBinding)DataBindingUtil.inflate(inflater, R.layout.v6_page_attendee_profile, null, false, bindingComponent);
  }

  public static V6PageAttendeeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6PageAttendeeProfileBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (V6PageAttendeeProfileBinding)bind(bindingComponent, view, R.layout.v6_page_attendee_profile);
  }

  @Nullable
  public AttendeeVm getVm() {
    return mVm;
  }

  /**
   * Implementations record a dirty bit and schedule a rebind instead of updating views directly.
   */
  public abstract void setVm(@Nullable AttendeeVm Vm);

  @Nullable
  public Boolean getIsHideMessage() {
    return mIsHideMessage;
  }

  public abstract void setIsHideMessage(@Nullable Boolean IsHideMessage);

  @Nullable
  public Boolean getIsHideFollow() {
    return mIsHideFollow;
  }

  public abstract void setIsHideFollow(@Nullable Boolean IsHideFollow);

  /**
   * Callers reach views through these public fields; btnBlock1, btnBlock2, the dividers,
   * digitalTransformation, digitalTransformationLayout and userBio are never updated by the
   * concrete binding.
   */
  @NonNull
  public final com.v6.widget.cxButton.RoundRectBtn btnEmail;

  @NonNull
  public final com.v6.widget.cxButton.RoundRectBtn btnFollow;

  @NonNull
  public final com.v6.widget.cxButton.RoundRectBtn btnLinkedin;

  @NonNull
  public final com.v6.widget.cxButton.RoundRectBtn btnMessage;

  @NonNull
  public final android.widget.RelativeLayout btnBlock1;

  @NonNull
  public final android.widget.RelativeLayout btnBlock2;

  @NonNull
  public final android.widget.ImageView userAvatar;

  @NonNull
  public final pellara.widget.CTextView userTitle;

  @NonNull
  public final pellara.widget.CTextView username;

  @NonNull
  public final pellara.widget.CTextView userCompany;

  @NonNull
  public final pellara.widget.CTextView userPhone;

  @NonNull
  public final com.v6.widget.cxButton.RoundRectBtn digitalTransformation;

  @NonNull
  public final pellara.widget.CTextView userBio;

  @NonNull
  public final android.widget.LinearLayout digitalTransformationLayout;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final android.view.View divider1;

  /**
   * The argument order differs from the field order; the subclass passes views by binding slot,
   * and each parameter is stored in the field of the same name.
   */
  protected V6PageAttendeeProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout btnBlock1, RelativeLayout btnBlock2,
      RoundRectBtn btnEmail, RoundRectBtn btnFollow, RoundRectBtn btnLinkedin,
      RoundRectBtn btnMessage, RoundRectBtn digitalTransformation,
      LinearLayout digitalTransformationLayout, View divider, View divider1, ImageView userAvatar,
      CTextView userBio, CTextView userCompany, CTextView userPhone, CTextView userTitle,
      CTextView username) {
    // _localFieldCount must cover the observable slots the subclass registers; the profile
    // implementation passes 1 for its one ObservableField.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBlock1 = btnBlock1;
    this.btnBlock2 = btnBlock2;
    this.btnEmail = btnEmail;
    this.btnFollow = btnFollow;
    this.btnLinkedin = btnLinkedin;
    this.btnMessage = btnMessage;
    this.digitalTransformation = digitalTransformation;
    this.digitalTransformationLayout = digitalTransformationLayout;
    this.divider = divider;
    this.divider1 = divider1;
    this.userAvatar = userAvatar;
    this.userBio = userBio;
    this.userCompany = userCompany;
    this.userPhone = userPhone;
    this.userTitle = userTitle;
    this.username = username;
  }
}
