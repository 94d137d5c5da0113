package com.renbevo.freemusic.ui.lists;

import android.support.annotation.NonNull;

class SongDeleteConfirmCallback implements com.afollestad.materialdialogs.h.j {

   final SongPopupMenuListener parent;

   SongDeleteConfirmCallback(SongPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void a(@NonNull com.afollestad.materialdialogs.h dialog, @NonNull com.afollestad.materialdialogs.c_2 action) {
      // Removes the confirmed song and rebuilds songIds to match. Then all rows are redrawn so
      // bound positions refresh.
      this.parent.parent.adapter.songs.remove(this.parent.parent.position);
      this.parent.parent.adapter.songIds = this.parent.parent.adapter.getSongIds();
      this.parent.parent.adapter.notifyDataSetChanged();
   }
}
