/*
 * Declares the typed binding for the v6_footer_digital_score layout. It exposes the learnMore and
 * submit text views and three bindable values: a Boolean for each of those views and a description
 * string. Getters return the stored protected fields, while the setters are abstract, so the
 * subclass decides how a change reaches the views. Every static inflate and bind overload resolves
 * to the same layout id and uses DataBindingUtil's default component when none is given.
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

import com.cyrozo.ixrodex.R;

public abstract class V6FooterDigitalScoreBinding extends ViewDataBinding {
  @NonNull
  public final CTextView learnMore;

  @NonNull
  public final CTextView submit;

  /**
   * Boxed Boolean, so it may be null as well as true or false; the getter returns it unchanged.
   */
  @Bindable
  protected Boolean mIsHasLearnMore;

  @Bindable
  protected String mDescription;

  @Bindable
  protected Boolean mIsHasSubmit;

  /**
   * Keeps the two views located by the subclass's view mapping; _localFieldCount is passed on to
   * ViewDataBinding as the number of observable slots.
   */
  protected V6FooterDigitalScoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CTextView learnMore, CTextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.learnMore = learnMore;
    this.submit = submit;
  }

  public abstract void setIsHasLearnMore(@Nullable Boolean isHasLearnMore);

  @Nullable
  public Boolean getIsHasLearnMore() {
    return mIsHasLearnMore;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setIsHasSubmit(@Nullable Boolean isHasSubmit);

  @Nullable
  public Boolean getIsHasSubmit() {
    return mIsHasSubmit;
  }

  @NonNull
  public static V6FooterDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6FooterDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<V6FooterDigitalScoreBinding>inflate(inflater, R.layout.v6_footer_digital_score, root, attachToRoot, component);
  }

  @NonNull
  public static V6FooterDigitalScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6FooterDigitalScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // view tree itself.
    return DataBindingUtil.<V6FooterDigitalScoreBinding>inflate(inflater, R.layout.v6_footer_digital_score, null, false, component);
  }

  public static V6FooterDigitalScoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6FooterDigitalScoreBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from v6_footer_digital_score.
    return (V6FooterDigitalScoreBinding)bind(component, view, R.layout.v6_footer_digital_score);
  }
}
