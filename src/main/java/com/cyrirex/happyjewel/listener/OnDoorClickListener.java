package com.cyrirex.happyjewel.listener;

import com.intelligoo.sdk.LibDevModel;

/**
 * A door of the list tapped: the device to open.
 */
public interface OnDoorClickListener {
    void onClick(LibDevModel model);
}
