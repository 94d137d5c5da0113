/*
 * Task posted after a song row tap that plays the adapter's whole id list from the tapped row,
 * tagged with the adapter's album id; the row position is read when it runs.
 */
package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.util.MusicUtils;

class AlbumOpenRunnable implements Runnable {

   final SongListAdapter.SongViewHolder holder;

   AlbumOpenRunnable(SongListAdapter.SongViewHolder holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      PlaylistManager.playAll(this.holder.outer.activity, this.holder.outer.songIds, this.holder.getAdapterPosition(), this.holder.outer.albumId, MusicUtils.IdType.Album, false);
   }
}
