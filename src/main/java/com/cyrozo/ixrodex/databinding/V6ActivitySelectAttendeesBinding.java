/*
 * Declares the typed binding for the select-attendees layout. It holds references to the recycler
 * view, the included header binding, the submit button and the title bar, plus the
 * SelectAttendeeVM variable. Every static inflate and bind factory goes through DataBindingUtil
 * with the v6_activity_select_attendees layout. Subclasses implement setVm and keep the views in
 * step with the view model.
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

import com.v6.ui.notification.admin.attendees.SelectAttendeeVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.v6.widget.recyclerView.IRecyclerView;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivitySelectAttendeesBinding extends ViewDataBinding {
  // views
  @NonNull
  public final IRecyclerView iRecyclerView;
  // variables
  @Bindable
  protected SelectAttendeeVM mVm;
  /**
   * The nested binding for the included attendees-header layout. Its updates are driven from this
   * binding.
   */
  @NonNull
  public final com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding include;
  @NonNull
  public final RoundRectBtn submit;
  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   */
  protected V6ActivitySelectAttendeesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, IRecyclerView iRecyclerView,
      com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding include,
      RoundRectBtn submit, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iRecyclerView = iRecyclerView;
    this.include = include;
    // Marks the header binding as contained in this one, so the parent binding is what drives it.
    setContainedBinding(this.include);
    this.submit = submit;
    this.titleBar = titleBar;
  }
  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setVm(@Nullable SelectAttendeeVM Vm);
    /**
     * Returns the last view model passed to setVm, or null if none has been set.
     */
    @Nullable
    public SelectAttendeeVM getVm() {
        return mVm;
    }

  /**
   * Uses the application-wide default binding component.
   */
  @NonNull
  public static V6ActivitySelectAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * root is used as the parent for layout parameters. It may be null, and the inflated view is
   * added to it only when attachToRoot is true.
   */
  @NonNull
  public static V6ActivitySelectAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (V6ActivitySelectAttendeesBinding)DataBindingUtil
        .<V6ActivitySelectAttendeesBinding>inflate(inflater, R.layout.v6_activity_select_attendees, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so the root view is not attached anywhere and gets no parent-derived
   * layout parameters.
   */
  @NonNull
  public static V6ActivitySelectAttendeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static V6ActivitySelectAttendeesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (V6ActivitySelectAttendeesBinding)DataBindingUtil
        .<V6ActivitySelectAttendeesBinding>inflate(inflater, R.layout.v6_activity_select_attendees, null, false, bindingComponent);
  }
  /**
   * view must be the root of a view inflated from v6_activity_select_attendees.
   */
  public static V6ActivitySelectAttendeesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static V6ActivitySelectAttendeesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The base bind checks the layout id, and the result is cast to this type.
    return (V6ActivitySelectAttendeesBinding)bind(bindingComponent, view, R.layout.v6_activity_select_attendees);
  }
}
