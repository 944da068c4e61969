/*
 * Declares the view handle for the page_profile_step2 layout. Its views are an avatar, five
 * CEditText inputs, a share switch, three RoundRectBtn buttons and the surrounding containers and
 * labels, all exposed as final public fields. It declares no bindable variable, so callers read
 * and write these views directly. Every inflate and bind factory resolves to the
 * page_profile_step2 layout id.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.kyleduo.switchbutton.SwitchButton;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.widget.VerSionView;

public abstract class PageProfileStep2Binding extends ViewDataBinding {
  // views
  @NonNull
  public final SimpleDraweeView avatar;
  @NonNull
  public final LinearLayout blockShareLc;
  @NonNull
  public final RoundRectBtn btnLink;
  @NonNull
  public final RoundRectBtn btnSubmit;
  @NonNull
  public final RoundRectBtn btnUpdate;
  @NonNull
  public final CEditText edtCompany;
  @NonNull
  public final CEditText edtFirstName;
  @NonNull
  public final CEditText edtJob;
  @NonNull
  public final CEditText edtLastName;
  @NonNull
  public final CEditText edtPhone;
  @NonNull
  public final CTextView forgotPwd;
  @NonNull
  public final LinearLayout layoutInput;
  @NonNull
  public final VerSionView linearLayout;
  @NonNull
  public final RelativeLayout relativeLayout;
  @NonNull
  public final SwitchButton switchShareLc;
  @NonNull
  public final CTextView textView3;

  /**
   * The sixteen view parameters arrive already cast by the subclass. Their order must line up with
   * the slot order that PageProfileStep2BindingImpl passes, or views end up in the wrong fields.
   */
  protected PageProfileStep2Binding(DataBindingComponent bindingComponent, View root, int localeFieldId, SimpleDraweeView avatar,
      LinearLayout blockShareLc, RoundRectBtn btnLink, RoundRectBtn btnSubmit, RoundRectBtn btnUpdate, CEditText edtCompany,
      CEditText edtFirstName, CEditText edtJob, CEditText edtLastName, CEditText edtPhone, CTextView forgotPwd,
      LinearLayout layoutInput, VerSionView linearLayout, RelativeLayout relativeLayout, SwitchButton switchShareLc,
      CTextView textView3) {
    // localeFieldId goes to the base class as the count of observable local fields.
    super(bindingComponent, root, localeFieldId);
    this.avatar = avatar;
    this.blockShareLc = blockShareLc;
    this.btnLink = btnLink;
    this.btnSubmit = btnSubmit;
    this.btnUpdate = btnUpdate;
    this.edtCompany = edtCompany;
    this.edtFirstName = edtFirstName;
    this.edtJob = edtJob;
    this.edtLastName = edtLastName;
    this.edtPhone = edtPhone;
    this.forgotPwd = forgotPwd;
    this.layoutInput = layoutInput;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.switchShareLc = switchShareLc;
    this.textView3 = textView3;
  }

  @NonNull
  public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on R.layout.page_profile_step2 being registered to this binding type.
    // Another layout id would throw ClassCastException.
    return (PageProfileStep2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.page_profile_step2, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and nothing is attached, so the caller must add the returned root to a
    // view tree itself.
    return (PageProfileStep2Binding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.page_profile_step2, null, false, bindingComponent);
  }
  public static PageProfileStep2Binding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PageProfileStep2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only succeeds when the view is the root of an inflated page_profile_step2 layout.
    return (PageProfileStep2Binding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.page_profile_step2);
  }
}
