/*
 * Stand-in for MPAndroidChart (not served by any registry here): the bar chart HappyDataFragment
 * uses, with only the members it calls. The chart draws the bars it is given, one slot per entry,
 * with the x axis labels from its formatter and the values above the bars; it has no touch
 * gestures, zoom, shadows or grid, so the setters for those do nothing.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {

    private final List<IBarDataSet> dataSets;
    private float yMax;

    public BarData(List<IBarDataSet> dataSets) {
        this.dataSets = dataSets;
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public IBarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** After a data set's values change: the highest value is taken again. */
    public void notifyDataChanged() {
        yMax = 0;
        for (IBarDataSet set : dataSets) yMax = Math.max(yMax, set.getYMax());
    }

    public float getYMax() {
        return yMax;
    }
}
