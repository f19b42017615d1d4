package com.cyrirex.happyjewel.weight.wheel.adapters;

import android.content.Context;

/**
 * The rows of a WheelView: how many there are and the text of each.
 */
public abstract class AbstractWheelTextAdapter {

    protected AbstractWheelTextAdapter(Context context) {
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The text the wheel draws for a row. */
    public final CharSequence getText(int index) {
        return getItemText(index);
    }
}
