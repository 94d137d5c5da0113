/*
 * Broadcast receiver that passes every intent it receives, unchanged, to the service's
 * handleCommandIntent.
 */
package com.renbevo.freemusic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards received intents to the service
 */

class ServiceIntentReceiver extends BroadcastReceiver {


    final LocalMusicService service;

    ServiceIntentReceiver(LocalMusicService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.handleCommandIntent(intent);
    }
}
