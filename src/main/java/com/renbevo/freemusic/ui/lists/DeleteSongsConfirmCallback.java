package com.renbevo.freemusic.ui.lists;

import android.support.annotation.NonNull;

class DeleteSongsConfirmCallback implements com.afollestad.materialdialogs.h.j {

   final DeleteSongsAction parent;

   DeleteSongsConfirmCallback(DeleteSongsAction parent) {
      this.parent = parent;
   }

   @Override
   public void a(@NonNull com.afollestad.materialdialogs.h dialog, @NonNull com.afollestad.materialdialogs.c_2 action) {
      // After confirmation the album row is dropped and every row rebinds, so bind-time positions
      // refresh.
      this.parent.parent.parent.adapter.albums.remove(this.parent.parent.parent.position);
      this.parent.parent.parent.adapter.notifyDataSetChanged();
   }
}
