package com.renbevo.freemusic.ui.lists;

import android.support.annotation.NonNull;

class DeleteAlbumConfirmCallback implements com.afollestad.materialdialogs.h.j {

   final DeleteSongsAction parent;

   DeleteAlbumConfirmCallback(DeleteSongsAction parent) {
      this.parent = parent;
   }

   @Override
   public void a(@NonNull com.afollestad.materialdialogs.h dialog, @NonNull com.afollestad.materialdialogs.c_2 action) {
      // Same effect as the single-song case: the album row goes and all rows rebind with new
      // positions.
      this.parent.parent.parent.adapter.albums.remove(this.parent.parent.parent.position);
      this.parent.parent.parent.adapter.notifyDataSetChanged();
   }
}
