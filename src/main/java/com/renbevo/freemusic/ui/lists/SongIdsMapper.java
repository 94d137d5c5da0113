/*
 * Rx mapper that turns a song list into a long array of their ids in the same order; an empty list
 * gives an empty array.
 */
package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.mvp.model.Song;

import java.util.List;

class SongIdsMapper implements rx.functions.Func1<List<Song>, long[]> {
   
   final AlbumListAdapter adapter;

   SongIdsMapper(AlbumListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public long[] call(List<Song> songs) {
      return this.toIdArray(songs);
   }

   public long[] toIdArray(List<Song> songs) {
      long[] ids = new long[songs.size()];
      int index = 0;

      for(Song song : songs) {
         ids[index] = song.id;
         ++index;
      }

      return ids;
   }
}
