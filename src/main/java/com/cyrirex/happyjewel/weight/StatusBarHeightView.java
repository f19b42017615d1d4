package com.cyrirex.happyjewel.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tozzais.baselibrary.util.StatusBarUtil;

/**
 * A spacer as tall as the status bar, for screens that draw under it.
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), StatusBarUtil.getStatusBarHeight(getContext()));
    }
}
