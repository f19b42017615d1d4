/*
 * Gives the screen's width and height in pixels from the display metrics, and converts dp to
 * pixels through the base library's DpUtil.
 */
package com.cyrirex.happyjewel.util;

import android.content.Context;

import com.tozzais.baselibrary.util.DpUtil;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return DpUtil.dip2px(context, dp);
    }
}
