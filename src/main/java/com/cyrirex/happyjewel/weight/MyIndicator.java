package com.cyrirex.happyjewel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The page marks under the goods detail banner; nothing here pages it, so it only takes its place in the layout.
 */
public class MyIndicator extends LinearLayout {

    public MyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
