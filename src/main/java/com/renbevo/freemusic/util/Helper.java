package com.renbevo.freemusic.util;

import android.content.Context;

import java.io.File;

public class Helper {

    /**
     * The directory of the HTTP response cache.
     */
    public static File getCacheFile(Context context) {
        // Lives under the app's cache directory, so the system may clear it when storage runs low.
        return new File(context.getCacheDir(), "responses");
    }
}
