/*
 * Handles the song popup's items for one row: queue, play next, add to playlist, go to artist, go
 * to album and delete. Each reads the song from the adapter, mostly at the position captured when
 * the row was bound, and passes single-element id arrays to the playback and dialog helpers.
 * Delete opens a confirmation dialog whose callback removes the row.
 */
package com.renbevo.freemusic.ui.lists;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.util.MusicUtils;
import com.renbevo.freemusic.util.NavigationHelper;
import com.tubelistening.freemusic.R;

class SongPopupMenuListener implements PopupMenu.OnMenuItemClickListener {

   final SongPopupClickListener parent;

   SongPopupMenuListener(SongPopupClickListener parent) {
      this.parent = parent;
   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      switch(item.getItemId()) {
      case R.id.popup_song_addto_queue:
         // Both queue and play-next wrap the one song id in an array with -1 and IdType.NA, since
         // the helpers take id lists.
         long[] queueIds = new long[]{this.parent.adapter.songs.get(this.parent.position).id};
         PlaylistManager.addToQueue(this.parent.adapter.activity, queueIds, -1L, MusicUtils.IdType.NA);
         break;
      case R.id.popup_song_play_next:
         long[] nextIds = new long[]{this.parent.adapter.songs.get(this.parent.position).id};
         PlaylistManager.playNext(this.parent.adapter.activity, nextIds, -1L, MusicUtils.IdType.NA);
         break;
      case R.id.popup_song_addto_playlist:
         // This item alone looks up the song by the holder's current adapter position rather than
         // the bind-time position.
         MusicUtils.showAddToPlaylistDialog(this.parent.adapter.activity, new long[]{this.parent.adapter.songs.get(this.parent.holder.getAdapterPosition()).id});
         break;
      case R.id.popup_song_goto_artist:
         NavigationHelper.goToArtist(this.parent.adapter.activity, this.parent.adapter.songs.get(this.parent.position).artistId, this.parent.adapter.songs.get(this.parent.position).artistName);
         break;
      case R.id.popup_song_goto_album:
         // Navigates with the song's albumId, passing the album name as the label.
         NavigationHelper.goToAlbum(this.parent.adapter.activity, this.parent.adapter.songs.get(this.parent.position).albumId, this.parent.adapter.songs.get(this.parent.position).albumName);
         break;
      case R.id.popup_song_delete:
         long[] deleteIds = new long[]{this.parent.adapter.songs.get(this.parent.position).id};
         // The dialog shows the song title, and SongDeleteConfirmCallback removes the row at that
         // same bind-time position.
         MusicUtils.showDeleteDialog(this.parent.adapter.activity, this.parent.adapter.songs.get(this.parent.position).title, deleteIds, new SongDeleteConfirmCallback(this));
      }

      // Every item returns false, including ids that match no case.
      return false;
   }
}
