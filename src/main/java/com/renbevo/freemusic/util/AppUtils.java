package com.renbevo.freemusic.util;

import android.os.Build;

public class AppUtils {

    /**
     * Storage access is asked for at run time from Marshmallow on.
     */
    public static boolean isRuntimePermissionRequired() {
        // True from API 23 on. Below that, storage access comes with the install.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
