/*
 * Receives one completion callback per scanned path and posts a MediaScanFailedEvent on the
 * EventBus whenever the scanner returns no content URI.
 */
package com.renbevo.freemusic;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.renbevo.freemusic.event.MediaScanFailedEvent;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final MediaScanAction action;

    MediaScanListener(MediaScanAction mediaScanAction) {
        this.action = mediaScanAction;
    }

    @Override
    public void onScanCompleted(String path, Uri songUri) {
        // A null URI means the path was not added to the media store; successful scans are
        // ignored, and each failed path posts its own event.
        if (null == songUri) {
            EventBus.getInstance().post(new MediaScanFailedEvent());
        }
    }
}
