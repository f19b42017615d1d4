/*
 * Hides the soft keyboard, either for a given view's window or for an activity's window.
 */
package com.cyrirex.happyjewel.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    public static void hideInput(Activity activity) {
        // peekDecorView returns null before the window has views, and then nothing is hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) hideKeyboard(view);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
