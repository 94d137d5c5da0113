/*
 * Stores one Activity in a private final field set by the constructor.
 */
package com.renbevo.freemusic.di.provider;

import android.app.Activity;

public class ActivityHolder {

    private final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
