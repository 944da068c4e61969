/*
 * Declares the typed binding for the sponsors home layout. It exposes the layout's recycler view
 * and holds the SponsorsHomeVM variable, while a concrete subclass supplies setVm and the update
 * logic. Every inflate overload ends in DataBindingUtil.inflate with R.layout.sponsors_home_page,
 * and the bind overloads wrap a view that is already inflated. Overloads without a component fall
 * back to DataBindingUtil.getDefaultComponent(). Callers get an instance from these factories and
 * then call setVm, so the subclass can push the model's data into the recycler.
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
import com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM;

public abstract class SponsorsHomePageBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView sponsorsRecycler;

  /**
   * Read by getVm and written only by the subclass's setVm; null means no model is bound.
   */
  @Bindable
  protected SponsorsHomeVM mVm;

  /**
   * The recycler is passed in already found in the inflated hierarchy; the local field count tells
   * the base class how many observables the subclass may register.
   */
  protected SponsorsHomePageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IRecyclerView sponsorsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sponsorsRecycler = sponsorsRecycler;
  }

  public abstract void setVm(@Nullable SponsorsHomeVM vm);

  @Nullable
  public SponsorsHomeVM getVm() {
    return mVm;
  }

  @NonNull
  public static SponsorsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot follows LayoutInflater, so false returns views that
    // the caller must add to root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SponsorsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (SponsorsHomePageBinding)DataBindingUtil.<SponsorsHomePageBinding>inflate(inflater, R.layout.sponsors_home_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SponsorsHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SponsorsHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return (SponsorsHomePageBinding)DataBindingUtil.<SponsorsHomePageBinding>inflate(inflater, R.layout.sponsors_home_page, null, false, bindingComponent);
  }

  public static SponsorsHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SponsorsHomePageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the view came from sponsors_home_page; the layout id lets the base
    // class pick the matching binding.
    return (SponsorsHomePageBinding)bind(bindingComponent, view, R.layout.sponsors_home_page);
  }
}
