/*
 * Declares the binding for one row of the custom profile table. It holds the three row views, two
 * bound variables (a profile field and an enable flag), and static factories that inflate or
 * attach to view_custom_p_table_row. Callers get an instance through inflate or bind, then supply
 * data through setFields and setIsEnable, which the implementation class overrides to schedule a
 * rebind. The getters return whatever was last set, so they give null until a setter runs.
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

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.CustomProfileVo;

public abstract class ViewCustomPTableRowBinding extends ViewDataBinding {
  @NonNull
  public final CTextView bullet;

  @NonNull
  public final CEditText rowValue;

  @NonNull
  public final CTextView rowkey;

  /**
   * Last value passed to setFields, read by the implementation when it rebinds; assigning it
   * directly skips the dirty-flag update and leaves the views unchanged.
   */
  @Bindable
  protected CustomProfileVo.Fields mFields;

  /**
   * Boxed so it can be null; the implementation unboxes null to false when enabling the value
   * editor.
   */
  @Bindable
  protected Boolean mIsEnable;

  /**
   * The three views are fixed here and never reassigned; the implementation passes them in from
   * the array its layout scan produces.
   */
  protected ViewCustomPTableRowBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CTextView bullet, CEditText rowValue, CTextView rowkey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet = bullet;
    this.rowValue = rowValue;
    this.rowkey = rowkey;
  }

  @Nullable
  public CustomProfileVo.Fields getFields() {
    return mFields;
  }

  @Nullable
  public Boolean getIsEnable() {
    return mIsEnable;
  }

  public abstract void setFields(@Nullable CustomProfileVo.Fields fields);

  public abstract void setIsEnable(@Nullable Boolean isEnable);

  @NonNull
  public static ViewCustomPTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; a custom one can only be supplied through the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCustomPTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the concrete binding class from the layout id, so the cast holds as
    // long as this layout maps to this binding type.
    return (ViewCustomPTableRowBinding) DataBindingUtil.inflate(inflater, R.layout.view_custom_p_table_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomPTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCustomPTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and no attach, the returned root is detached and gets no layout params
    // from a container.
    return (ViewCustomPTableRowBinding) DataBindingUtil.inflate(inflater, R.layout.view_custom_p_table_row, null, false, component);
  }

  public static ViewCustomPTableRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViewCustomPTableRowBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an already inflated view instead of inflating; the view must come from
    // view_custom_p_table_row for the cast to succeed.
    return (ViewCustomPTableRowBinding)bind(component, view, R.layout.view_custom_p_table_row);
  }
}
