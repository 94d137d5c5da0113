/*
 * Holds one AppApplication and returns that same object either as itself or widened to the Android
 * Application type.
 */
package com.renbevo.freemusic.di.provider;

import android.app.Application;

import com.renbevo.freemusic.AppApplication;

public class AppModule {
    private final AppApplication appApplication;

    public AppModule(AppApplication appApplication) {
        this.appApplication = appApplication;
    }

    public AppApplication getAppApplication() {
        return appApplication;
    }

    public Application getApplication() {
        return appApplication;
    }
}
