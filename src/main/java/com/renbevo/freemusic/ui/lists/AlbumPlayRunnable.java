/*
 * Task for a shuffle-list row that plays every song id of the outer adapter with start index -1,
 * no source id and true as the last flag, then schedules a reset 50 ms later to redraw the playing
 * row.
 */
package com.renbevo.freemusic.ui.lists;

import android.os.Handler;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.util.MusicUtils;

class AlbumPlayRunnable implements Runnable {

   final ShuffleSongListAdapter.ShuffleItemHolder holder;

   AlbumPlayRunnable(ShuffleSongListAdapter.ShuffleItemHolder holder) {
      this.holder = holder;
   }

   @Override
   public void run() {
      PlaylistManager.playAll(this.holder.outer.activity, this.holder.outer.songIds, -1, -1L, MusicUtils.IdType.NA, true);
      (new Handler()).postDelayed(new AlbumPlayedResetRunnable(this), 50L);
   }
}
