/*
 * Builds a vertical list of horizontal rows, each a label TextView and a value TextView that split
 * the row's width 2:3 through layout weights. Rows are only appended here; nothing removes or
 * updates them.
 */
package com.cyrozo.ixrodex.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A two-column table of labels and values. A matching row (e.g. a profile field the viewer shares)
 * shows its value highlighted.
 */
public class InfoTableView extends LinearLayout {

    /**
     * This is the text color for the values of matching rows, applied together with bold.
     */
    private static final int MATCH_COLOR = Color.parseColor("#FF2E9E49");

    public InfoTableView(Context context) {
        this(context, null);
    }

    public InfoTableView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InfoTableView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Adds a row; an empty value shows as "-".
     */
    public void addRow(String key, String value, boolean match) {
        // 6dp is converted to pixels for each row and used both as the row's top and bottom
        // padding and as the gap after the label.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setPadding(0, padding, 0, padding);

        TextView keyView = new TextView(getContext());
        keyView.setText(key);
        keyView.setPadding(0, 0, padding, 0);
        // Width 0 with weight 2, against the value's weight 3, gives the label two fifths of the
        // row; a 500px row gives a 200px label and a 300px value.
        row.addView(keyView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));

        TextView valueView = new TextView(getContext());
        // A value that is only whitespace also shows "-"; any other value is shown untrimmed.
        valueView.setText(value == null || value.trim().isEmpty() ? "-" : value);
        if (match) {
            valueView.setTextColor(MATCH_COLOR);
            // The current typeface family is kept and only the bold style is added.
            valueView.setTypeface(valueView.getTypeface(), Typeface.BOLD);
        }
        row.addView(valueView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3));

        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
