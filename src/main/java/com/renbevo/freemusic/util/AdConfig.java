package com.renbevo.freemusic.util;

import com.renbevo.freemusic.AppApplication;

/**
 * Whether the app shows ads, read from the app's settings by load().
 */
public class AdConfig {

    /**
     * false until load() runs, even though the stored setting defaults to true.
     */
    private static boolean enabled = false;

    public static void load() {
        enabled = AppPreferences.getInstance(AppApplication.getInstance()).isAdsEnabled();
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
