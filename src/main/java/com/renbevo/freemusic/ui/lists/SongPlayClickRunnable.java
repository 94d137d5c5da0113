package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.util.MusicUtils;

/**
 * Plays the adapter's full songIds list from the tapped row, reading the position when run rather
 * than at bind time.
 */
class SongPlayClickRunnable implements Runnable {

   final ShuffleSongListAdapter.SongItemHolder holder;

   SongPlayClickRunnable(ShuffleSongListAdapter.SongItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      // The first row is a header, so list indexes are one behind adapter positions.
      PlaylistManager.playAll(this.holder.outer.activity, this.holder.outer.songIds, this.holder.getAdapterPosition() - 1, -1L, MusicUtils.IdType.NA, false);
   }
}
