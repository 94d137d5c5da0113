/*
 * Timer task that broadcasts a close-audio-effect-session intent carrying the service's audio
 * session id and package name, and then releases the service's player.
 */
package com.renbevo.freemusic;

import android.content.Intent;
import android.media.audiofx.AudioEffect;

import java.util.TimerTask;

class AudioEffectCloseTask extends TimerTask {

    final LocalMusicService service;

    AudioEffectCloseTask(LocalMusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        Intent intent = new Intent(AudioEffect.ACTION_CLOSE_AUDIO_EFFECT_CONTROL_SESSION);
        intent.putExtra(AudioEffect.EXTRA_AUDIO_SESSION, service.getAudioSessionId());
        intent.putExtra(AudioEffect.EXTRA_PACKAGE_NAME, service.getPackageName());
        // The broadcast, with the session id already read from the service, goes out before the
        // player is released.
        service.sendBroadcast(intent);
        service.player.release();
    }
}
