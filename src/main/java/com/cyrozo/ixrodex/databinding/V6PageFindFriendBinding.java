/*
 * Binds the v6_page_find_friend layout to typed fields: a loading panel, an empty-state panel, a
 * swipe-to-refresh container and the list that sits in it. The static inflate and bind overloads
 * pass the layout id to the data binding library, which builds the concrete subclass and returns
 * it cast to this type. Each overload that takes no DataBindingComponent forwards to its sibling
 * with DataBindingUtil's default component, so the only difference between paths is where the
 * inflated tree is attached.
 */
package com.cyrozo.ixrodex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyrozo.ixrodex.R;

public abstract class V6PageFindFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoFriend;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RelativeLayout rlLoading;
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Takes views the subclass has already located; _localFieldCount tells the base class how many
   * observable slots to keep, and this layout's subclass passes 0.
   */
  protected V6PageFindFriendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llNoFriend, RecyclerView recyclerView,
      RelativeLayout rlLoading, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoFriend = llNoFriend;
    this.recyclerView = recyclerView;
    this.rlLoading = rlLoading;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static V6PageFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set app-wide on DataBindingUtil still applies.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false only supplies layout params; the returned binding's
    // root is left unattached.
    return (V6PageFindFriendBinding)DataBindingUtil.<V6PageFindFriendBinding>inflate(inflater, R.layout.v6_page_find_friend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6PageFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6PageFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent means the root gets no parent layout params and is never attached here.
    return (V6PageFindFriendBinding)DataBindingUtil.<V6PageFindFriendBinding>inflate(inflater, R.layout.v6_page_find_friend, null, false, bindingComponent);
  }

  public static V6PageFindFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6PageFindFriendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that already exists instead of inflating; the layout id tells the library which
    // binding class to build for it.
    return (V6PageFindFriendBinding)bind(bindingComponent, view, R.layout.v6_page_find_friend);
  }
}
