/*
 * Button callback for a MaterialDialog that closes the play-queue dialog it was built with, then
 * empties the playback queue through PlaylistManager.
 */
package com.renbevo.freemusic.ui.dialogs;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renbevo.freemusic.PlaylistManager;

class ClearQueueOnClickListener implements MaterialDialog.SingleButtonCallback {

    final PlayqueueDialog dialog;

    ClearQueueOnClickListener(PlayqueueDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        // This closes the stored play-queue dialog, not the MaterialDialog passed in as the
        // parameter.
        this.dialog.dismiss();
        PlaylistManager.clearQueue();
    }
}
