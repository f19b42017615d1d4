package com.cyrirex.happyjewel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The group-buy count-down on the goods detail page; nothing here sets a time, so it only takes its place in the layout.
 */
public class CountDownView extends LinearLayout {

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
