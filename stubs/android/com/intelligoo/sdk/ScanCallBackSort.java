/*
 * Stand-in for the intelligoo door SDK (a device that cannot be had here): the scan's callback.
 */
package com.intelligoo.sdk;

import java.util.ArrayList;
import java.util.Map;

public interface ScanCallBackSort {

    /** Each map holds one device: its devSn and its signal strength. */
    void onScanResult(ArrayList<Map<String, Integer>> devices);

    void onScanResultAtOnce(String devSn, int rssi);
}
