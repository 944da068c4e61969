// Stand-in for MPAndroidChart 3.0's IValueFormatter (com.github.mikephil.charting.formatter.IValueFormatter): turns a slice value into its label.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

public interface IValueFormatter {
    String getFormattedValue(float value, PieEntry entry, int dataSetIndex);
}
