/*
 * Rx callback that removes an album's song ids from the recently played list; the album popup runs
 * it when delete is chosen on the recent-play screen.
 */
package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.util.MusicUtils;

class AddToRecentAction implements rx.functions.Action1<long[]> {

   final AlbumPopupMenuListener parent;


   AddToRecentAction(AlbumPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void call(long[] ids) {
      this.removeFromRecent(ids);
   }

   public void removeFromRecent(long[] ids) {
      MusicUtils.removeFromRecentlyPlayed(this.parent.parent.adapter.activity, ids);
   }
}
