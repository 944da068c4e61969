/*
 * Exposes the views of the news item content layout as typed final fields: header, body, footer
 * and the like, save and share controls with their labels. It also holds the NewsItem they
 * display. Instances come from the static inflate overloads or from binding an existing view. Each
 * of these routes passes the item_content layout id to DataBindingUtil, and the overloads without
 * a component use the default one. setData is abstract, so storing a NewsItem and refreshing the
 * views is done by a subclass.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import pellara.widget.CTextView;

import com.v6.data.response.NewsItem;

public abstract class ItemContentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final ImageView chkLike;

  @NonNull
  public final ImageView chkSave;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RelativeLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ImageView middle;

  /**
   * This root field is the FrameLayout resolved from the layout; it is a separate reference from
   * the _root view passed to the constructor, which goes only to the superclass.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CTextView ttitle;

  @NonNull
  public final CTextView tvLike;

  @NonNull
  public final CTextView tvLikeCount;

  @NonNull
  public final CTextView tvSave;

  @NonNull
  public final CTextView tvTime;

  @NonNull
  public final CTextView tvType;

  /**
   * Only the subclass's setData should write this field; setting it directly updates what getData
   * returns without refreshing any view.
   */
  @Bindable
  protected NewsItem mData;

  /**
   * Each of the eighteen view references is stored once in a final field; the local field count
   * goes to the superclass, which tracks that many observable fields.
   */
  protected ItemContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout body, ImageView chkLike, ImageView chkSave,
      LinearLayout content, RelativeLayout footer, RelativeLayout header, ImageView indicator,
      LinearLayout layoutLike, LinearLayout layoutSave, LinearLayout layoutShare,
      ImageView middle, FrameLayout root, CTextView ttitle, CTextView tvLike, CTextView tvLikeCount,
      CTextView tvSave, CTextView tvTime, CTextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.chkLike = chkLike;
    this.chkSave = chkSave;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.indicator = indicator;
    this.layoutLike = layoutLike;
    this.layoutSave = layoutSave;
    this.layoutShare = layoutShare;
    this.middle = middle;
    this.root = root;
    this.ttitle = ttitle;
    this.tvLike = tvLike;
    this.tvLikeCount = tvLikeCount;
    this.tvSave = tvSave;
    this.tvTime = tvTime;
    this.tvType = tvType;
  }

  public abstract void setData(@Nullable NewsItem data);

  @Nullable
  public NewsItem getData() {
    return mData;
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast succeeds only because item_content resolves to this binding type; parent and attach
    // flag behave as in LayoutInflater.inflate.
    return ((ItemContentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_content, root, attachToRoot, component));
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // hierarchy itself.
    return ((ItemContentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.item_content, null, false, component));
  }

  public static ItemContentBinding bind(@NonNull View view) {
    // Uses the default binding component, as the single-argument inflate does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemContentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a tree inflated from item_content.
    return (ItemContentBinding)bind(component, view, com.cyrozo.ixrodex.R.layout.item_content);
  }
}
