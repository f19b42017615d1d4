/*
 * Replacement for litesuits-common's HandlerUtil (not served here): only the member the app calls.
 */
package com.litesuits.common.utils;

import android.os.Handler;
import android.os.Looper;

public class HandlerUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Runs the task on the main thread, after what is already queued there. */
    public static void runOnUiThread(Runnable task) {
        MAIN.post(task);
    }
}
