/*
 * Declares the typed binding for the stream comment layout. It exposes the comment recycler and a
 * plain view from the layout, and holds the CommentsVM variable that a concrete subclass binds
 * through setVm. The inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.stream_comment_page, and the bind overloads attach a binding to a view that is already
 * inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM;

public abstract class StreamCommentPageBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView commentRecycleView;

  /**
   * Named only so it can be reached from code; no model value is bound to it here.
   */
  @NonNull
  public final View view;

  /**
   * Set by the subclass's setVm and returned by getVm; null means no model is bound.
   */
  @Bindable
  protected CommentsVM mVm;

  /**
   * Both views arrive already located in the inflated hierarchy; the local field count is the
   * number of observable slots the subclass registers.
   */
  protected StreamCommentPageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IRecyclerView commentRecycleView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecycleView = commentRecycleView;
    this.view = view;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setVm(@Nullable CommentsVM vm);

  @Nullable
  public CommentsVM getVm() {
    return mVm;
  }

  @NonNull
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses the given component, or none when the caller passes null; attachToRoot follows
    // LayoutInflater.
    return (StreamCommentPageBinding)DataBindingUtil.<StreamCommentPageBinding>inflate(inflater, R.layout.stream_comment_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the caller must add the returned root to a container.
    return (StreamCommentPageBinding)DataBindingUtil.<StreamCommentPageBinding>inflate(inflater, R.layout.stream_comment_page, null, false, bindingComponent);
  }

  public static StreamCommentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static StreamCommentPageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Valid only for views inflated from stream_comment_page; the layout id selects the binding
    // type.
    return (StreamCommentPageBinding)bind(bindingComponent, view, R.layout.stream_comment_page);
  }
}
