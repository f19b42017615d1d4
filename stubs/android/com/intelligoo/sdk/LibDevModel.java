/*
 * Stand-in for the intelligoo door SDK (a device that cannot be had here). Each call answers
 * through its callback, on the main thread, from what it is given: a door given with its devSn
 * opens or takes the cards written to it, a card placed on the reader is read back, and a scan
 * finds the devices that the setting "intelligoo.nearby" names ("devSn:rssi,devSn:rssi").
 */
package com.intelligoo.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LibDevModel {

    public String devSn;
    public String devMac;
    public String eKey;
    public int devType;

    /** Returned at once when the device given has no devSn. */
    public static final int ERROR_NO_DEVICE = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> PLACED = new HashMap<>();

    private static int answer(LibDevModel device, LibInterface.ManagerCallback callback, Bundle data) {
        if (device == null || TextUtils.isEmpty(device.devSn)) return ERROR_NO_DEVICE;
        MAIN.post(() -> callback.setResult(0, data));
        return 0;
    }

    public static int openDoor(Context context, LibDevModel device, LibInterface.ManagerCallback callback) {
        return answer(device, callback, null);
    }

    public static int cleanCard(Context context, LibDevModel device, LibInterface.ManagerCallback callback) {
        return answer(device, callback, null);
    }

    public static int writeCard(Context context, LibDevModel device, ArrayList<String> cardNos,
                                LibInterface.ManagerCallback callback, boolean isCover) {
        return answer(device, callback, null);
    }

    /** Puts the reader in card mode: the next card placed gets a number of its own. */
    public static int swipeAddCardModel(Context context, LibDevModel device, LibInterface.ManagerCallback callback) {
        if (device != null && !TextUtils.isEmpty(device.devSn)) {
            PLACED.put(device.devSn, String.format("%010d", (System.nanoTime() & 0x7fffffffL)));
        }
        return answer(device, callback, null);
    }

    /** Reads the card placed in card mode: "cardno" and "cardno_type". */
    public static int getSwipeAddCardno(Context context, LibDevModel device, LibInterface.ManagerCallback callback) {
        if (device == null || PLACED.get(device.devSn) == null) return ERROR_NO_DEVICE;
        Bundle data = new Bundle();
        data.putString("cardno", PLACED.remove(device.devSn));
        data.putInt("cardno_type", 1);
        return answer(device, callback, data);
    }

    public static int scanDeviceSort(Context context, boolean isAll, int scanTime, ScanCallBackSort callback) {
        ArrayList<Map<String, Integer>> devices = new ArrayList<>();
        String nearby = System.getProperty("intelligoo.nearby", "");
        for (String entry : nearby.split(",")) {
            String[] pair = entry.trim().split(":");
            if (pair.length == 2) {
                Map<String, Integer> device = new HashMap<>();
                device.put(pair[0].trim(), Integer.parseInt(pair[1].trim()));
                devices.add(device);
            }
        }
        MAIN.post(() -> callback.onScanResult(devices));
        return 0;
    }
}
