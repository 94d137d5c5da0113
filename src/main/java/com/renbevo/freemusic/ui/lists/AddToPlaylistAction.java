/*
 * Rx callback that receives an album's song ids and opens the add-to-playlist dialog for them in
 * the album list adapter's activity.
 */
package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.util.MusicUtils;

class AddToPlaylistAction implements rx.functions.Action1<long[]> {

   final AlbumPopupMenuListener parent;


   AddToPlaylistAction(AlbumPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void call(long[] ids) {
      this.addToPlaylist(ids);
   }

   public void addToPlaylist(long[] ids) {
      MusicUtils.showAddToPlaylistDialog(this.parent.parent.adapter.activity, ids);
   }
}
