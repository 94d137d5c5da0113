/*
 * Routes media session transport controls (play, pause, seek, skip and stop) to the corresponding
 * LocalMusicService methods.
 */
package com.renbevo.freemusic;

import android.support.v4.media.session.MediaSessionCompat;

class MediaSessionCallback extends MediaSessionCompat.Callback {

    final LocalMusicService service;

    MediaSessionCallback(LocalMusicService service) {
        this.service = service;
    }

    @Override
    public void onPause() {
        service.pause();
        // After a pause from the session, pausedByFocusLoss is cleared so the service does not
        // count this pause as a focus-loss pause.
        service.pausedByFocusLoss = false;
    }

    @Override
    public void onPlay() {
        service.play();
    }

    @Override
    public void onSeekTo(long position) {
        service.seek(position);
    }

    @Override
    public void onSkipToNext() {
        // Skipping forward passes true and skipping back passes false to the service.
        service.gotoNext(true);
    }

    @Override
    public void onSkipToPrevious() {
        service.gotoPrevious(false);
    }

    @Override
    public void onStop() {
        // Stop pauses first, clears the focus-loss flag and rewinds to 0 before releaseAndStop, so
        // the position is reset before the service shuts down.
        service.pause();
        service.pausedByFocusLoss = false;
        service.seek(0L);
        service.releaseAndStop();
    }
}
