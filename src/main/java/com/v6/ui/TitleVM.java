/*
 * Holds bindable title-bar state: title text, a mode number starting at 1, and back-button
 * visibility starting false.
 */
package com.v6.ui;

import android.databinding.ObservableField;

public class TitleVM {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<Integer> titleMode = new ObservableField<>();
    public final ObservableField<Boolean> backBtnVisible = new ObservableField<>();

    public TitleVM() {
        titleMode.set(1);
        backBtnVisible.set(false);
    }
}
