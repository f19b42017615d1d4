/*
 * Stand-in for MPAndroidChart (not served by any registry here): the bar chart HappyDataFragment
 * uses, with only the members it calls. The chart draws the bars it is given, one slot per entry,
 * with the x axis labels from its formatter and the values above the bars; it has no touch
 * gestures, zoom, shadows or grid, so the setters for those do nothing.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
