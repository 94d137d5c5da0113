/*
 * Rx callback that appends an album's song ids to the play queue, passing -1 and IdType.NA as the
 * source, the same arguments the song popup's queue item uses.
 */
package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.util.MusicUtils;

class AddToQueueAction implements rx.functions.Action1<long[]> {

   final AlbumPopupMenuListener parent;


   AddToQueueAction(AlbumPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void call(long[] ids) {
      this.addToQueue(ids);
   }

   public void addToQueue(long[] ids) {
      PlaylistManager.addToQueue(this.parent.parent.adapter.activity, ids, -1L, MusicUtils.IdType.NA);
   }
}
