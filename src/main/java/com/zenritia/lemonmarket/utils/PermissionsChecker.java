package com.zenritia.lemonmarket.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsChecker {

    private final Activity activity;

    public PermissionsChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * True when at least one of the permissions is not granted yet, i.e. they must be requested.
     */
    public boolean judgePermissions(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
