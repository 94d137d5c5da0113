/*
 * Receives the array of song paths built by SongPathMapper and asks the platform media scanner to
 * scan them, with completions reported to MediaScanListener.
 */
package com.renbevo.freemusic;

import android.media.MediaScannerConnection;

class MediaScanAction implements rx.functions.Action1<String[]> {

    final AppApplication app;

    MediaScanAction(AppApplication app) {
        this.app = app;
    }

    @Override
    public void call(String[] songPaths) {
        scanFiles(songPaths);
    }

    public void scanFiles(String[] paths) {
        // Passing null as the MIME type array leaves type detection to the scanner.
        MediaScannerConnection.scanFile(app.getApplicationContext(), paths, null, new MediaScanListener(this));
    }
}
