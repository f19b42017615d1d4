/*
 * A lazily created shared instance shows short toasts and ignores a null context or an empty
 * message. The application context is used so the toast holds no activity.
 */
package com.tozzais.baselibrary.util.toast;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastCommom {

    private static ToastCommom toastCommom;

    public static ToastCommom createToastConfig() {
        // Created on first use and reused after that.
        if (toastCommom == null) toastCommom = new ToastCommom();
        return toastCommom;
    }

    public void ToastShow(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) return;
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
