package com.renbevo.freemusic.ui.lists;

import android.support.annotation.NonNull;

/**
 * Dialog confirm callback that drops the chosen song and rebuilds songIds, so later play calls
 * index the shortened list.
 */
class ArtistListRemoveCallback implements com.afollestad.materialdialogs.h.j {

   final ShuffleSongPopupMenuListener parent;

   ArtistListRemoveCallback(ShuffleSongPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void a(@NonNull com.afollestad.materialdialogs.h dialog, @NonNull com.afollestad.materialdialogs.c_2 action) {
      this.parent.parent.adapter.songs.remove(this.parent.parent.position);
      this.parent.parent.adapter.songIds = this.parent.parent.adapter.getSongIds();
      this.parent.parent.adapter.notifyItemRemoved(this.parent.parent.adapterPosition);
   }
}
