/*
 * Dialog button callback for a shuffle-list song popup: it removes the chosen song from the
 * adapter, rebuilds the adapter's id array and animates the row away.
 */
package com.renbevo.freemusic.ui.lists;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class ArtistListRemoveCallback implements MaterialDialog.SingleButtonCallback {

   final ShuffleSongPopupMenuListener parent;

   ArtistListRemoveCallback(ShuffleSongPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
      this.parent.parent.adapter.songs.remove(this.parent.parent.songIndex);
      // songIds is rebuilt right after removal so later playback indexes match the shortened list.
      this.parent.parent.adapter.songIds = this.parent.parent.adapter.getSongIds();
      this.parent.parent.adapter.notifyItemRemoved(this.parent.parent.adapterPosition);
   }
}
