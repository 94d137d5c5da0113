/*
 * Hands each audio focus change to the service's player handler as a message with code 5, so the
 * handler processes it on its own thread.
 */
package com.renbevo.freemusic;

import android.media.AudioManager;

/**
 * Forwards audio focus changes to the service's player handler
 */
class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    final LocalMusicService service;

    AudioFocusListener(LocalMusicService service) {
        this.service = service;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // The focus change travels as arg1; arg2 is always 0.
        service.playerHandler.obtainMessage(5, focusChange, 0).sendToTarget();
    }
}
