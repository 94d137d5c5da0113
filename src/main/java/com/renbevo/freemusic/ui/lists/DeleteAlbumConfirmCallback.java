/*
 * Dialog button callback used when an album with several songs is deleted: it removes the album
 * from the album adapter's list and redraws every row.
 */
package com.renbevo.freemusic.ui.lists;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DeleteAlbumConfirmCallback implements MaterialDialog.SingleButtonCallback {

   final DeleteSongsAction parent;

   DeleteAlbumConfirmCallback(DeleteSongsAction parent) {
      this.parent = parent;
   }

   @Override
   public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction action) {
      this.parent.parent.parent.adapter.albums.remove(this.parent.parent.album);
      this.parent.parent.parent.adapter.notifyDataSetChanged();
   }
}
