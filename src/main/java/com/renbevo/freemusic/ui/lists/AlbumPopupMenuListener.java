/*
 * Handles the album popup's items: queue, playlist and delete load the album's songs on a
 * background thread and hand them to a small Rx action on the main thread, while go-to-artist
 * navigates at once. The meaning of delete depends on the adapter's action string: removal from
 * favourites, removal from recently played, or a confirmed deletion of the songs.
 */
package com.renbevo.freemusic.ui.lists;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.renbevo.freemusic.loader.AlbumSongLoader;
import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.util.NavigationHelper;
import com.tubelistening.freemusic.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class AlbumPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

   final AlbumPopupClickListener parent;
   final Album album;


   AlbumPopupMenuListener(AlbumPopupClickListener parent, Album album) {
      this.parent = parent;
      this.album = album;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      // Every action uses the album captured when the menu opened.
      switch(item.getItemId()) {
      case R.id.popup_album_addto_queue:
         // subscribeOn(io) keeps the song query off the UI thread; observeOn(mainThread) lets the
         // action open dialogs and use the activity.
         this.parent.adapter.loadSongIds(this.album.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddToQueueAction(this));
         break;
      case R.id.popup_album_addto_playlist:
         this.parent.adapter.loadSongIds(this.album.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddToPlaylistAction(this));
         break;
      case R.id.popup_album_goto_artist:
         NavigationHelper.goToArtist(this.parent.adapter.activity, this.album.artistId, this.album.artistName);
         break;
      case R.id.popup_artist_delete:
         // What "delete" means depends on the screen this list is shown on.
         switch(this.parent.adapter.action) {
         case "navigate_playlist_favourate":
            this.parent.adapter.loadSongIds(this.album.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddToFavouritesAction(this));
            return false;
         case "navigate_playlist_recentplay":
            this.parent.adapter.loadSongIds(this.album.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddToRecentAction(this));
            return false;
         default:
            // Here full Song objects are loaded instead of ids, because DeleteSongsAction needs a
            // song title when the album has exactly one song.
            AlbumSongLoader.getSongsForAlbum(this.parent.adapter.activity, this.album.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteSongsAction(this));
            return false;
         }
      default:
         break;
      }

      // Every branch returns false.
      return false;
   }
}
