/*
 * Stand-in for the intelligoo door SDK (a device that cannot be had here): only the members the
 * app calls.
 */
package com.intelligoo.sdk;

import android.os.Bundle;

public class LibInterface {

    public interface ManagerCallback {
        void setResult(int result, Bundle data);
    }
}
