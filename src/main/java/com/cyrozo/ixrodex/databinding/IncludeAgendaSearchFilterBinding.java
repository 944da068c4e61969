/*
 * Exposes the views of the agenda search-and-filter layout as typed final fields and holds the
 * AgendaVm bound to them. Callers obtain an instance through a static inflate overload or by
 * binding an already inflated view. Each route passes the include_agenda_search_filter layout id
 * to DataBindingUtil. Overloads without a component argument use the default component. A subclass
 * supplies setVm and the logic that pushes the view model into the views.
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

import com.cyrozo.ixrodex.temp.agenda.AgendaVm;

public abstract class IncludeAgendaSearchFilterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnColorFilter;

  @NonNull
  public final EditText edtSearchkey;

  @NonNull
  public final LinearLayout layoutCompanies;

  @NonNull
  public final LinearLayout layoutMatch;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final ImageView placeHolder;

  @NonNull
  public final LinearLayout searchFilterBlock;

  @NonNull
  public final CTextView tvCompany;

  @NonNull
  public final CTextView tvMatch;

  @NonNull
  public final CTextView tvTag;

  /**
   * The subclass's setVm writes this field directly and then schedules a rebind; assigning it any
   * other way changes what getVm returns without refreshing the views.
   */
  @Bindable
  protected AgendaVm mVm;

  /**
   * Views arrive already resolved from the layout, so each field is assigned exactly once here and
   * never changes; the local field count is passed up to the superclass so it can track that many
   * observable fields.
   */
  protected IncludeAgendaSearchFilterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView btnColorFilter, EditText edtSearchkey,
      LinearLayout layoutCompanies, LinearLayout layoutMatch, LinearLayout layoutTags,
      ImageView placeHolder, LinearLayout searchFilterBlock, CTextView tvCompany,
      CTextView tvMatch, CTextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnColorFilter = btnColorFilter;
    this.edtSearchkey = edtSearchkey;
    this.layoutCompanies = layoutCompanies;
    this.layoutMatch = layoutMatch;
    this.layoutTags = layoutTags;
    this.placeHolder = placeHolder;
    this.searchFilterBlock = searchFilterBlock;
    this.tvCompany = tvCompany;
    this.tvMatch = tvMatch;
    this.tvTag = tvTag;
  }

  /**
   * Abstract because storing the model also has to mark bindings dirty, which only the subclass
   * knows how to do.
   */
  public abstract void setVm(@Nullable AgendaVm vm);

  @Nullable
  public AgendaVm getVm() {
    return mVm;
  }

  @NonNull
  public static IncludeAgendaSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAgendaSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because this layout id resolves to this binding type; the parent and
    // attach flag behave as in LayoutInflater.inflate.
    return ((IncludeAgendaSearchFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.include_agenda_search_filter, root, attachToRoot, component));
  }

  @NonNull
  public static IncludeAgendaSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeAgendaSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attachment, so the caller must add the returned root to a hierarchy itself.
    return ((IncludeAgendaSearchFilterBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.cyrozo.ixrodex.R.layout.include_agenda_search_filter, null, false, component));
  }

  public static IncludeAgendaSearchFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeAgendaSearchFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects a view tree already inflated from include_agenda_search_filter, not an arbitrary
    // view.
    return (IncludeAgendaSearchFilterBinding)bind(component, view, com.cyrozo.ixrodex.R.layout.include_agenda_search_filter);
  }
}
