// Stand-in for MPAndroidChart 3.0's PieDataSet (com.github.mikephil.charting.data.PieDataSet): slices with their colors.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private final String label;
    /** Starts with the library's one default color; callers clear it to give their own. */
    private final List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> yVals, String label) {
        this.entries = yVals == null ? new ArrayList<PieEntry>() : yVals;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
    }

    /** The list itself, so callers may change it. */
    public List<Integer> getColors() {
        return colors;
    }

    public void addColor(int color) {
        colors.add(color);
    }

    /** The color of entry index; colors repeat when there are fewer colors than entries. */
    public int getColor(int index) {
        if (colors.isEmpty()) {
            return Color.rgb(140, 234, 255);
        }
        return colors.get(index % colors.size());
    }

    public boolean addEntry(PieEntry entry) {
        if (entry == null) {
            return false;
        }
        return entries.add(entry);
    }

    public int getEntryCount() {
        return entries.size();
    }

    public PieEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    public String getLabel() {
        return label;
    }

    /** The sum of all slice values. */
    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : entries) {
            sum += e.getValue();
        }
        return sum;
    }
}
