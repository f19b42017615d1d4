/*
 * Stand-in for MPAndroidChart (not served by any registry here): the bar chart HappyDataFragment
 * uses, with only the members it calls. The chart draws the bars it is given, one slot per entry,
 * with the x axis labels from its formatter and the values above the bars; it has no touch
 * gestures, zoom, shadows or grid, so the setters for those do nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {

    private List<BarEntry> values;
    private int[] colors = {0xFF8CEAFF};
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values;
    }

    public void setValues(List<BarEntry> values) {
        this.values = values;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public int getEntryCount() {
        return values.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    @Override
    public int getColor() {
        return colors[0];
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    @Override
    public float getYMax() {
        float max = 0;
        for (BarEntry entry : values) max = Math.max(max, entry.getY());
        return max;
    }
}
