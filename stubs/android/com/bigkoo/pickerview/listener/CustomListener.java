/*
 * Replacement for Android-PickerView (not served here): only the members the app calls.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
