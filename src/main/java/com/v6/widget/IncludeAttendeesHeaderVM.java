/*
 * Abstract base view model that holds observable header state for an attendee list for subclasses
 * and layouts to bind to: loading and filter flags, a button label, and company and tag option
 * arrays with their selected positions.
 */
package com.v6.widget;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.v6.BaseViewModel;

public abstract class IncludeAttendeesHeaderVM extends BaseViewModel {

    /**
     * Starts true, so the header reads as loading until a subclass clears it.
     */
    public final ObservableBoolean dataLoading = new ObservableBoolean(true);
    public final ObservableBoolean isSelectFollowing = new ObservableBoolean(false);
    public final ObservableField<String> buttonLeftLabel = new ObservableField<>("All Partners");
    public final ObservableField<String[]> companies = new ObservableField<>();
    public final ObservableField<String[]> tags = new ObservableField<>();
    /**
     * Both indices start at the first entry, while the option arrays start null.
     */
    public final ObservableField<Integer> selCompaniesIndex = new ObservableField<>(0);
    public final ObservableField<Integer> selTagIndex = new ObservableField<>(0);
    public String keyword = "";


}
