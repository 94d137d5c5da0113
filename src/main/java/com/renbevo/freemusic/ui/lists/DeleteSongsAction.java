/*
 * Receives an album's songs, turns them into an id array in list order and opens a delete dialog
 * with a confirm callback that removes the album row.
 */
package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.util.MusicUtils;
import com.tubelistening.freemusic.R;

import java.util.List;

class DeleteSongsAction implements rx.functions.Action1<List<Song>> {

   final AlbumPopupMenuListener parent;


   DeleteSongsAction(AlbumPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void call(List<Song> songs) {
      this.confirmDelete(songs);
   }

   public void confirmDelete(List<Song> songs) {
      long[] ids = new long[songs.size()];
      int index = 0;

      for(Song song : songs) {
         ids[index] = song.id;
         ++index;
      }

      // With exactly one song the dialog names that song's title; any other count, zero included,
      // takes the else branch.
      if(ids.length == 1) {
         MusicUtils.showDeleteDialog(this.parent.parent.adapter.activity, songs.get(0).title, ids, new DeleteSongsConfirmCallback(this));
      } else {
         // The plural label uses the album's stored songCount, not the number of songs loaded.
         String label = PlaylistManager.getPluralString(this.parent.parent.adapter.activity, R.plurals.Nsongs, this.parent.album.songCount);
         MusicUtils.showDeleteDialog(this.parent.parent.adapter.activity, label, ids, new DeleteAlbumConfirmCallback(this));
      }
   }
}
