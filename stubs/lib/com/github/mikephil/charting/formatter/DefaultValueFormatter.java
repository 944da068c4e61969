// Stand-in for MPAndroidChart 3.0's DefaultValueFormatter (com.github.mikephil.charting.formatter.DefaultValueFormatter): a fixed number of decimals.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.PieEntry;

import java.text.DecimalFormat;

/**
 * Its getFormattedValue takes a PieEntry and no view-port handler, unlike the library.
 */
public class DefaultValueFormatter implements IValueFormatter {

    private final DecimalFormat format;
    private final int digits;

    public DefaultValueFormatter(int digits) {
        this.digits = digits;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            if (i == 0) {
                b.append(".");
            }
            b.append("0");
        }
        format = new DecimalFormat("###,###,###,##0" + b);
    }

    public int getDecimalDigits() {
        return digits;
    }

    @Override
    public String getFormattedValue(float value, PieEntry entry, int dataSetIndex) {
        return format.format(value);
    }
}
