/*
 * Declares the typed binding for the send-notification layout. It exposes the two
 * additional-option rows, the text input, the description text, the submit text view and the title
 * bar, along with three included V6IncludeSendNotificationBinding instances: linkNotification,
 * meetingAttendees and template. It also holds the SendNotificationVM variable. Every static
 * inflate and bind factory uses the v6_activity_send_notification layout through DataBindingUtil,
 * and a subclass supplies setVm and the actual view updates.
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
import android.widget.LinearLayout;

import pellara.widget.CTextView;

import com.v6.ui.notification.admin.SendNotificationVM;
import com.v6.widget.title.TitleBar;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivitySendNotificationBinding extends ViewDataBinding {
  // views
  @NonNull
  public final LinearLayout isAdditional1;
  @NonNull
  public final EditText isAdditional2Input;
  @NonNull
  public final LinearLayout isAdditional2Option;
  /**
   * The three included sections share one binding type, so each is a separate instance of the same
   * include layout's binding.
   */
  @NonNull
  public final com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding linkNotification;
  @NonNull
  public final CTextView mAdditional1Description;
  @NonNull
  public final com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding meetingAttendees;
  /**
   * Submit is a CTextView, not a button class, so any tap handling is set up on a text view.
   */
  @NonNull
  public final CTextView submit;
  @NonNull
  public final com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding template;
  @NonNull
  public final TitleBar titleBar;
  // variables
  @Bindable
  protected SendNotificationVM mVm;

  /**
   * Each view argument is stored as is. The three include bindings are also registered as
   * contained bindings of this one.
   */
  protected V6ActivitySendNotificationBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, LinearLayout isAdditional1,
      EditText isAdditional2Input, LinearLayout isAdditional2Option,
      com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding linkNotification,
      CTextView mAdditional1Description,
      com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding meetingAttendees,
      CTextView submit,
      com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding template,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isAdditional1 = isAdditional1;
    this.isAdditional2Input = isAdditional2Input;
    this.isAdditional2Option = isAdditional2Option;
    this.linkNotification = linkNotification;
    // Each included binding is marked as contained right after it is assigned, so this binding
    // drives its updates.
    setContainedBinding(this.linkNotification);
    this.mAdditional1Description = mAdditional1Description;
    this.meetingAttendees = meetingAttendees;
    setContainedBinding(this.meetingAttendees);
    this.submit = submit;
    this.template = template;
    setContainedBinding(this.template);
    this.titleBar = titleBar;
  }
  /**
   * Subclasses store the view model and schedule a rebind.
   */
  public abstract void setVm(@Nullable SendNotificationVM Vm);
    /**
     * Returns the last view model passed to setVm, or null before any is set.
     */
    @Nullable
    public SendNotificationVM getVm() {
        return mVm;
    }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static V6ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  /**
   * attachToRoot decides whether the inflated view is added to root. root may be null.
   */
  @NonNull
  public static V6ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (V6ActivitySendNotificationBinding)DataBindingUtil
        .<V6ActivitySendNotificationBinding>inflate(inflater, R.layout.v6_activity_send_notification, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates without a parent, so the view is not attached anywhere.
   */
  @NonNull
  public static V6ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Passes a null parent and false, so the caller must add the returned root view itself.
   */
  @NonNull
  public static V6ActivitySendNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return (V6ActivitySendNotificationBinding)DataBindingUtil
        .<V6ActivitySendNotificationBinding>inflate(inflater, R.layout.v6_activity_send_notification, null, false, bindingComponent);
  }
  /**
   * view must be the root of a view inflated from v6_activity_send_notification.
   */
  public static V6ActivitySendNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * The base bind checks the layout id before the result is cast to this type.
   */
  public static V6ActivitySendNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (V6ActivitySendNotificationBinding)bind(bindingComponent, view, R.layout.v6_activity_send_notification);
  }
}
