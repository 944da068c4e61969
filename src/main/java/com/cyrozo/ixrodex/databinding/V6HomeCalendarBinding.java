/*
 * Declares the typed binding for the v6_home_calendar layout. It exposes a recycler view, two
 * radio buttons and a radio group, plus a bindable CalendarListVM whose setter a subclass must
 * supply. getViewmodel returns the stored field. Every inflate and bind overload resolves to that
 * one layout id and uses DataBindingUtil's default component when none is passed.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.v6.ui.home.tab1.CalendarListVM;
import com.v6.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;

public abstract class V6HomeCalendarBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView iRecyclerView;

  @NonNull
  public final RadioButton tabCalendar;

  @NonNull
  public final RadioButton tabPromotions;

  @NonNull
  public final RadioGroup toggle;

  /**
   * getViewmodel returns this field, so any setViewmodel implementation must store its argument
   * here for the getter and setter to agree.
   */
  @Bindable
  protected CalendarListVM mViewmodel;

  /**
   * Keeps the four views located in the inflated layout; _localFieldCount is passed on to
   * ViewDataBinding as the number of observable slots.
   */
  protected V6HomeCalendarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IRecyclerView iRecyclerView, RadioButton tabCalendar,
      RadioButton tabPromotions, RadioGroup toggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
    this.tabCalendar = tabCalendar;
    this.tabPromotions = tabPromotions;
    this.toggle = toggle;
  }

  public abstract void setViewmodel(@Nullable CalendarListVM viewmodel);

  @Nullable
  public CalendarListVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static V6HomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6HomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<V6HomeCalendarBinding>inflate(inflater, R.layout.v6_home_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static V6HomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static V6HomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to a
    // view tree itself.
    return DataBindingUtil.<V6HomeCalendarBinding>inflate(inflater, R.layout.v6_home_calendar, null, false, component);
  }

  public static V6HomeCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V6HomeCalendarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from v6_home_calendar.
    return (V6HomeCalendarBinding)bind(component, view, R.layout.v6_home_calendar);
  }
}
