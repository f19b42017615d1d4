/*
 * Holds the one progress dialog in a static field shared by all callers, so it keeps a reference
 * to its context until dismiss runs. show and dismiss both go through that field.
 */
package com.tozzais.baselibrary.util.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * One loading dialog at a time: show replaces the one showing, dismiss closes it.
 */
public class LoadingUtils {

    private static ProgressDialog dialog;

    public static void show(Context context, String msg) {
        // Closing the earlier dialog first keeps at most one on screen.
        dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        // Back and outside taps cannot close it, so dismiss() or a key listener set after show is
        // the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                // dismiss can throw when the dialog's activity window is gone; the error is
                // printed and the reference is still cleared below.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            dialog = null;
        }
    }

    public static void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        // Reaches only the dialog showing now, so call it after show.
        if (dialog != null) dialog.setOnKeyListener(listener);
    }
}
