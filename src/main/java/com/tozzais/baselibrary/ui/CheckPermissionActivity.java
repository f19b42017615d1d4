/*
 * Filters the given permissions down to those still denied and requests only those, under one
 * fixed request code. If none are missing, the subclass callback runs at once. Otherwise it runs
 * from the result callback only when every returned result is a grant. A single denial shows a
 * toast asking for the permissions instead.
 */
package com.tozzais.baselibrary.ui;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions that are not yet granted; permissionGranted() runs once all are.
 */
public abstract class CheckPermissionActivity extends BaseActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    public void checkPermissions(String[] permissions) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            // Already granted permissions are kept out of the system dialog.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            permissionGranted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are left to super.
        if (requestCode != PERMISSION_REQUEST_CODE) return;
        // An empty grantResults array, which is what an interrupted request returns, skips this
        // loop and still reaches permissionGranted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                tsg("请开启相关权限");
                return;
            }
        }
        permissionGranted();
    }

    public abstract void permissionGranted();
}
