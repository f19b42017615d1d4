package com.cyrirex.happyjewel.listener;

/**
 * The two buttons of a dialog that asks the user to agree.
 */
public interface OnDialogClickListener {
    void onSure();

    void onCancel();
}
