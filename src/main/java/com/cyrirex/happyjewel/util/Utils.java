package com.cyrirex.happyjewel.util;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

public class Utils {

    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when the tap may go on: more than half a second since the last one that did.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime >= MIN_CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    public static void hideInputMethod(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view != null) KeyboardUtils.hideKeyboard(view);
    }
}
