/*
 * Replacement for Android-PickerView (not served here): only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
