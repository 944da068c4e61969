/*
 * Declares the binding for the post-to-community layout and tracks a bindable PostToCommunityVM.
 * It keeps eight views located at inflation as final fields: two header text views, the photo and
 * its container, the post block, the content editor, the send button and the title bar. Static
 * inflate and bind helpers are tied to R.layout.v6_activity_post_to_community. The concrete
 * binding supplies setVm and the view updates, and getVm only returns the stored model.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.ui.home.tab0.PostToCommunityVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityPostToCommunityBinding extends ViewDataBinding {
  @NonNull
  public final CTextView header;

  @NonNull
  public final CTextView headerDesc;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final LinearLayout photoLayout;

  @NonNull
  public final LinearLayout postBlock;

  @NonNull
  public final EditText postContent;

  @NonNull
  public final RoundRectBtn send;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected PostToCommunityVM mVm;

  /**
   * Receives the views already found in the inflated hierarchy and keeps them as final references.
   * _localFieldCount fixes how many observables the binding may watch.
   */
  protected V6ActivityPostToCommunityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CTextView header, CTextView headerDesc, ImageView photo,
      LinearLayout photoLayout, LinearLayout postBlock, EditText postContent, RoundRectBtn send,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.headerDesc = headerDesc;
    this.photo = photo;
    this.photoLayout = photoLayout;
    this.postBlock = postBlock;
    this.postContent = postContent;
    this.send = send;
    this.titleBar = titleBar;
  }

  /**
   * Abstract; the concrete binding decides how a new model reaches the views, and getVm returns
   * mVm as stored.
   */
  public abstract void setVm(@Nullable PostToCommunityVM Vm);

  @Nullable
  public PostToCommunityVM getVm() {
    return mVm;
  }

  @NonNull
  public static V6ActivityPostToCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fill in DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ActivityPostToCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return (V6ActivityPostToCommunityBinding) DataBindingUtil.inflate(inflater, R.layout.v6_activity_post_to_community, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ActivityPostToCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6ActivityPostToCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (V6ActivityPostToCommunityBinding) DataBindingUtil.inflate(inflater, R.layout.v6_activity_post_to_community, null, false, bindingComponent);
  }

  public static V6ActivityPostToCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6ActivityPostToCommunityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (V6ActivityPostToCommunityBinding)bind(bindingComponent, view, R.layout.v6_activity_post_to_community);
  }
}
