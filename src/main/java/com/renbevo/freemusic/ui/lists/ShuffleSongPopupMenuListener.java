/*
 * Carries out the chosen popup_song item for one song of the list: queue it, play it next, add it
 * to a playlist, open its artist or album, or delete it after confirmation. The song is looked up
 * when the item is chosen, using the index the opening listener stored at tap time.
 */
package com.renbevo.freemusic.ui.lists;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.util.MusicUtils;
import com.renbevo.freemusic.util.NavigationHelper;
import com.tubelistening.freemusic.R;

/**
 * The popup_song items for a row of the songs list.
 */
class ShuffleSongPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

   final ShuffleSongListAdapter.PopupClickListener parent;

   ShuffleSongPopupMenuListener(ShuffleSongListAdapter.PopupClickListener parent) {
      this.parent = parent;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      ShuffleSongListAdapter adapter = this.parent.adapter;
      // songIndex was fixed when the menu opened, but the list itself is read now.
      Song song = adapter.songs.get(this.parent.songIndex);
      switch (item.getItemId()) {
      case R.id.popup_song_addto_queue:
         // Every action wraps the single song id in a one-element array.
         PlaylistManager.addToQueue(adapter.activity, new long[]{song.id}, -1L, MusicUtils.IdType.NA);
         break;
      case R.id.popup_song_play_next:
         PlaylistManager.playNext(adapter.activity, new long[]{song.id}, -1L, MusicUtils.IdType.NA);
         break;
      case R.id.popup_song_addto_playlist:
         MusicUtils.showAddToPlaylistDialog(adapter.activity, new long[]{song.id});
         break;
      case R.id.popup_song_goto_artist:
         NavigationHelper.goToArtist(adapter.activity, song.artistId, song.artistName);
         break;
      case R.id.popup_song_goto_album:
         NavigationHelper.goToAlbum(adapter.activity, song.albumId, song.albumName);
         break;
      case R.id.popup_song_delete:
         // ArtistListRemoveCallback runs after the deletion is confirmed and done.
         MusicUtils.showDeleteDialog(adapter.activity, song.title, new long[]{song.id}, new ArtistListRemoveCallback(this));
         break;
      }
      // Reports the item as not consumed.
      return false;
   }
}
