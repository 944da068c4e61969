/*
 * Declares the typed binding for one row of the comment list. It exposes the row's two image views
 * and three CTextView fields, and holds a CommentsAdapter.SingleCommentEntity that a concrete
 * subclass binds through setEntity. Every inflate overload reaches DataBindingUtil.inflate with
 * R.layout.stream_comments_item. The bind overloads attach a binding to a view that is already
 * inflated, and overloads without a component fall back to DataBindingUtil.getDefaultComponent().
 * An adapter usually inflates one of these per row holder and calls setEntity as rows are bound.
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

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsAdapter;

public abstract class StreamCommentsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarIv;

  @NonNull
  public final CTextView contentTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CTextView nameTv;

  @NonNull
  public final CTextView songLong;

  /**
   * Set only by the subclass's setEntity and returned by getEntity; null when no entity is bound.
   */
  @Bindable
  protected CommentsAdapter.SingleCommentEntity mEntity;

  /**
   * All five views arrive already located in the inflated row; the local field count is the number
   * of observables the subclass may register.
   */
  protected StreamCommentsItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView avatarIv, CTextView contentTv, ImageView icon,
      CTextView nameTv, CTextView songLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.contentTv = contentTv;
    this.icon = icon;
    this.nameTv = nameTv;
    this.songLong = songLong;
  }

  /**
   * The subclass decides how the entity's values reach the five views.
   */
  public abstract void setEntity(@Nullable CommentsAdapter.SingleCommentEntity entity);

  @Nullable
  public CommentsAdapter.SingleCommentEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static StreamCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Pass the list as root with attachToRoot false to get correct layout params without adding
    // the row yet.
    return (StreamCommentsItemBinding)DataBindingUtil.<StreamCommentsItemBinding>inflate(inflater, R.layout.stream_comments_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static StreamCommentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamCommentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so layout params from a container are not applied.
    return (StreamCommentsItemBinding)DataBindingUtil.<StreamCommentsItemBinding>inflate(inflater, R.layout.stream_comments_item, null, false, bindingComponent);
  }

  public static StreamCommentsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StreamCommentsItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is valid only for views inflated from stream_comments_item.
    return (StreamCommentsItemBinding)bind(bindingComponent, view, R.layout.stream_comments_item);
  }
}
