/*
 * Sends messages to the Android log at error or debug level, under the fixed tag or under one the
 * caller gives.
 */
package com.renbevo.freemusic.youtube;

import android.util.Log;

/**
 * Log helper of the web screen.
 */
public class DebugLog {

    private static final String TAG = "FreeMusic";

    public static void logError(String message) {
        // String.valueOf logs a null message as the text "null".
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
