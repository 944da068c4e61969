/*
 * Exposes the avatar and the name, title and company text views of the author item layout as typed
 * final fields, and holds the ContentAuthor shown in them. Instances come from the static inflate
 * overloads or from binding an existing view; every path goes through DataBindingUtil with the
 * item_author layout id. A subclass provides setAuthor and the update logic.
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

import com.cyrozo.ixrodex.ui.main.news.ContentAuthor;

public abstract class ItemAuthorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final CTextView uCompany;

  @NonNull
  public final CTextView uName;

  @NonNull
  public final CTextView uTitle;

  /**
   * Written by the subclass's setAuthor, which also schedules the rebind; getAuthor just returns
   * it.
   */
  @Bindable
  protected ContentAuthor mAuthor;

  /**
   * Each view reference is resolved once and stored in a final field here.
   */
  protected ItemAuthorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatar, CTextView uCompany, CTextView uName,
      CTextView uTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.uCompany = uCompany;
    this.uName = uName;
    this.uTitle = uTitle;
  }

  public abstract void setAuthor(@Nullable ContentAuthor author);

  @Nullable
  public ContentAuthor getAuthor() {
    return mAuthor;
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on item_author being registered to this binding type.
    return ((ItemAuthorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_author, root, attachToRoot, component));
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, so the caller is responsible for adding the root to a parent.
    return ((ItemAuthorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_author, null, false, component));
  }

  public static ItemAuthorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAuthorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from item_author.
    return (ItemAuthorBinding)bind(component, view, com.cyrozo.ixrodex.R.layout.item_author);
  }
}
