package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.mvp.model.Song;

import java.util.List;

import rx.functions.Func1;

/**
 * Maps an artist's loaded songs to their ids in list order.
 */
class ArtistSongIdsMapper implements Func1<List<Song>, long[]> {

   final ArtistListAdapter adapter;

   ArtistSongIdsMapper(ArtistListAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public long[] call(List<Song> songs) {
      // One slot per song, in list order. Three songs give three ids, and an empty list gives an
      // empty array.
      long[] ids = new long[songs.size()];
      for (int i = 0; i < ids.length; ++i) {
         ids[i] = songs.get(i).id;
      }
      return ids;
   }
}
