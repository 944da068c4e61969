/*
 * Declares the abstract binding for the attendees header layout. It holds final references to the
 * header's nine views, plus two bindable variables (a header VM and a hide-toggle flag) with
 * getters. Its static helpers inflate that layout or bind an existing view of it. Subclasses
 * supply the setters and the binding logic; the views are assigned once in the constructor and
 * cannot be reassigned.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class V6IncludeAttendeesHeaderBinding extends android.databinding.ViewDataBinding {
  // variables
  @Bindable
  protected com.v6.widget.IncludeAttendeesHeaderVM mVm;
  @Bindable
  protected Boolean mIsHideToggle;

  // views
  @NonNull
  public final com.v6.widget.cxButton.RoundRectBtn btnGo;
  @NonNull
  public final android.widget.LinearLayout companyDiv;
  @NonNull
  public final pellara.widget.CEditText editSearch;
  @NonNull
  public final pellara.widget.CTextView selCompany;
  @NonNull
  public final pellara.widget.CTextView selTag;
  @NonNull
  public final android.widget.RadioButton tabAll;
  @NonNull
  public final android.widget.RadioButton tabFollowing;
  @NonNull
  public final android.widget.LinearLayout tagsDiv;
  @NonNull
  public final android.widget.RadioGroup toggle;
  // getters and setters for variables
  public abstract void setVm(@Nullable com.v6.widget.IncludeAttendeesHeaderVM Vm);
  @Nullable
  public com.v6.widget.IncludeAttendeesHeaderVM getVm() {
    // Returns the value last stored by a subclass setter, or null if none has been stored yet.
    return mVm;
  }

  public abstract void setIsHideToggle(@Nullable Boolean isHideToggle);
  @Nullable
  public Boolean getIsHideToggle() {
    // Null both when nothing has been set and when null was set explicitly, so callers cannot tell
    // the two apart.
    return mIsHideToggle;
  }

  // bind constructor
  protected V6IncludeAttendeesHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
      , com.v6.widget.cxButton.RoundRectBtn btnGo
      , android.widget.LinearLayout companyDiv
      , pellara.widget.CEditText editSearch
      , pellara.widget.CTextView selCompany
      , pellara.widget.CTextView selTag
      , android.widget.RadioButton tabAll
      , android.widget.RadioButton tabFollowing
      , android.widget.LinearLayout tagsDiv
      , android.widget.RadioGroup toggle
    ) {
    // localFieldCount is the number of observable slots the concrete binding registers, passed
    // through to the base class unchanged.
    super(bindingComponent, root, localFieldCount);
    this.btnGo = btnGo;
    this.companyDiv = companyDiv;
    this.editSearch = editSearch;
    this.selCompany = selCompany;
    this.selTag = selTag;
    this.tabAll = tabAll;
    this.tabFollowing = tabFollowing;
    this.tagsDiv = tagsDiv;
    this.toggle = toggle;
  }
  //static binding methods
  @NonNull
  public static com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast relies on the fixed layout resource producing a binding of this type.
    return (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_include_attendees_header, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view itself,
    // and no layout params from a parent are applied.
    return (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.v6_include_attendees_header, null, false, bindingComponent);
  }
  public static com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding bind(@NonNull android.view.View view) {
    // Same lookup as the two-argument form, using the default component.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Attaches to a view of this layout that is already inflated, instead of inflating a new one.
    return (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.v6_include_attendees_header);
  }
}
