/*
 * Builds a centred confirmation dialog from a layout and reports which of its two buttons closed
 * it as the string "0" or "1".
 */
package com.cyrirex.happyjewel.toast;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrirex.happyjewel.R;

/**
 * A centred dialog with a title, a message and two buttons.
 */
public class CenterDialogUtil {

    /**
     * left closes the dialog with "0", right with "1"; either result goes to the listener.
     */
    public static void showTwo(Context context, String title, String msg, String left, String right, onSelectListener listener) {
        View view = View.inflate(context, R.layout.layout_confirm_tips, null);
        Dialog dialog = DialogUtils.getCenterDialog(context, view);
        ((TextView) view.findViewById(R.id.tv_tips_title)).setText(title);
        TextView tvMsg = view.findViewById(R.id.tv_tips_msg);
        // The message view is made visible explicitly before its text is set.
        tvMsg.setVisibility(View.VISIBLE);
        tvMsg.setText(msg);
        TextView tvCancel = view.findViewById(R.id.tv_tips_cancel);
        tvCancel.setText(left);
        // The dialog is dismissed before the listener runs, so the listener sees it already
        // closed.
        tvCancel.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onFinish("0");
        });
        TextView tvOk = view.findViewById(R.id.tv_tips_ok);
        tvOk.setText(right);
        tvOk.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onFinish("1");
        });
    }

    /**
     * The interface name starts in lower case and is used as is.
     */
    public interface onSelectListener {
        void onFinish(String toggleStr);
    }
}
