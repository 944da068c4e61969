/*
 * Declares the typed view handle for the page_profile layout. It holds two RoundRectBtn buttons, a
 * VerSionView and the name text view, plus the User the layout shows. Callers get an instance from
 * one of the inflate or bind factories and then pass a User through setUser. The concrete subclass
 * decides how that user reaches the views, and getUser returns whatever the subclass last stored
 * in mUser.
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

import pellara.widget.CTextView;

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.widget.VerSionView;

public abstract class PageProfileBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected User mUser;

  // views
  @NonNull
  public final RoundRectBtn btnLink;
  @NonNull
  public final RoundRectBtn btnNext;
  @NonNull
  public final VerSionView linearLayout;
  @NonNull
  public final CTextView name;

  /**
   * Receives views that the subclass has already cast from its binding slots. The argument order
   * here must match the order the subclass passes them, or views land in the wrong fields.
   */
  protected PageProfileBinding(DataBindingComponent bindingComponent, View root, int localeFieldId, RoundRectBtn btnLink,
      RoundRectBtn btnNext, VerSionView linearLayout, CTextView name) {
    // localeFieldId is handed to the base class as the number of observable local fields this
    // binding tracks.
    super(bindingComponent, root, localeFieldId);
    this.btnLink = btnLink;
    this.btnNext = btnNext;
    this.linearLayout = linearLayout;
    this.name = name;
  }
  /**
   * Implementations must store the user in mUser so that getUser sees it. PageProfileBindingImpl
   * also sets its user dirty bit and requests a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Null until setUser has stored a user, because mUser starts with Java's default null.
    return mUser;
  }

  @NonNull
  public static PageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because R.layout.page_profile maps to this binding type. Passing another
    // layout id here would throw ClassCastException.
    return (PageProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.page_profile, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static PageProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static PageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false means the root's XML layout params are not resolved
    // against any parent.
    return (PageProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.page_profile, null, false, bindingComponent);
  }
  public static PageProfileBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads, so adapters behave alike whether the view
    // was inflated here or elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PageProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated page_profile layout for the cast to succeed.
    return (PageProfileBinding)bind(bindingComponent, view, com.cyrozo.ixrodex.R.layout.page_profile);
  }
}
