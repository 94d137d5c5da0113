/*
 * Dialog button callback for a song row's delete: it removes the song at the position captured
 * when the popup was bound, refreshes the id array and redraws the list.
 */
package com.renbevo.freemusic.ui.lists;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class SongDeleteConfirmCallback implements MaterialDialog.SingleButtonCallback {

   final SongPopupMenuListener parent;

   SongDeleteConfirmCallback(SongPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
      this.parent.parent.adapter.songs.remove(this.parent.parent.position);
      // Rebuilding songIds keeps the array used for playback in step with songs.
      this.parent.parent.adapter.songIds = this.parent.parent.adapter.getSongIds();
      this.parent.parent.adapter.notifyDataSetChanged();
   }
}
