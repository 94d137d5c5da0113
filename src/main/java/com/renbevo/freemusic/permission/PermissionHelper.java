package com.renbevo.freemusic.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.util.AppUtils;

/**
 * Answers whether the app holds a runtime permission.
 */
public class PermissionHelper {

    /**
     * Holds the application context, set by init. It stays null until init runs.
     */
    private static Context context;

    public static void init(AppApplication application) {
        context = application;
    }

    /**
     * init must have run first.
     */
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether the media database may be read now; without access the lists wait for the LoadEvent.
     */
    public static boolean canReadStorage() {
        // When AppUtils reports that no runtime permission is required, no check is made.
        return !AppUtils.isRuntimePermissionRequired() || hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
