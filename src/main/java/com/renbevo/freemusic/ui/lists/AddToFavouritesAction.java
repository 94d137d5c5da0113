/*
 * Rx callback that receives an album's song ids and removes them from the favourites list, using
 * the activity held by the album list adapter behind the popup.
 */
package com.renbevo.freemusic.ui.lists;

import com.renbevo.freemusic.util.MusicUtils;

class AddToFavouritesAction implements rx.functions.Action1<long[]> {

   final AlbumPopupMenuListener parent;


   AddToFavouritesAction(AlbumPopupMenuListener parent) {
      this.parent = parent;
   }

   @Override
   public void call(long[] ids) {
      this.removeFromFavourites(ids);
   }

   public void removeFromFavourites(long[] ids) {
      MusicUtils.removeFromFavourites(this.parent.parent.adapter.activity, ids);
   }
}
