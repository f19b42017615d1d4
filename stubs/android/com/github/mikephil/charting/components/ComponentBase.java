/*
 * Stand-in for MPAndroidChart (not served by any registry here): the bar chart HappyDataFragment
 * uses, with only the members it calls. The chart draws the bars it is given, one slot per entry,
 * with the x axis labels from its formatter and the values above the bars; it has no touch
 * gestures, zoom, shadows or grid, so the setters for those do nothing.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
