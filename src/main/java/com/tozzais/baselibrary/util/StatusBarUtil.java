/*
 * Status bar helpers that work on the activity's window and decor view. Both the transparent mode
 * and the light-icon mode write system UI visibility flags. The transparent mode replaces the
 * flags while setLightMode adds to them, so setLightMode must be called after
 * setTransparentForImageViewInFragment, or its flag is lost.
 */
package com.tozzais.baselibrary.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Lets the content draw under a transparent status bar; the view given, if any, stays below it. */
    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        Window window = activity.getWindow();
        // The translucent flag would draw its own tinted bar and ignore setStatusBarColor; drawing
        // system bar backgrounds lets the window colour the bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Replaces any earlier visibility flags, including a light status bar set before.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null) {
            // Adds the bar height to the existing top padding, so calling this twice on the same
            // view pads it twice.
            needOffsetView.setPadding(needOffsetView.getPaddingLeft(), needOffsetView.getPaddingTop() + getStatusBarHeight(activity),
                    needOffsetView.getPaddingRight(), needOffsetView.getPaddingBottom());
        }
    }

    /** Dark status bar icons over a light background. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the platform dimen was not found, and 0 px is returned.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
