/*
 * Shows the popup_artist menu for a tapped artist row and acts on the chosen item. onClick records
 * the artist. onMenuItemClick loads that artist's song ids on an IO thread, then, back on the main
 * thread, either queues them or opens the add-to-playlist dialog.
 */
package com.renbevo.freemusic.ui.lists;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.util.MusicUtils;
import com.tubelistening.freemusic.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Opens an artist row's popup: its songs go to the queue or to a playlist.
 */
class ArtistPopupClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

   final ArtistListAdapter adapter;
   final ArtistListAdapter.ArtistViewHolder holder;
   final int position;
   Artist artist;

   ArtistPopupClickListener(ArtistListAdapter adapter, ArtistListAdapter.ArtistViewHolder holder, int position) {
      this.adapter = adapter;
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      PopupMenu menu = new PopupMenu(this.adapter.activity, view);
      // The tapped artist, kept while the menu is open even if the list reloads meanwhile.
      this.artist = this.adapter.artists.get(this.holder.getAdapterPosition());
      menu.setOnMenuItemClickListener(this);
      menu.inflate(R.menu.popup_artist);
      menu.show();
   }

   @Override
   public boolean onMenuItemClick(final MenuItem item) {
      // The chosen item is checked only after the ids arrive. Any item other than add to queue
      // leads to the playlist dialog.
      this.adapter.loadArtistSongIds(this.artist.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<long[]>() {
         @Override
         public void call(long[] ids) {
            if (item.getItemId() == R.id.popup_artist_addto_queue) {
               // Queues with no source list, marked by -1 and IdType.NA.
               PlaylistManager.addToQueue(adapter.activity, ids, -1L, MusicUtils.IdType.NA);
            } else {
               MusicUtils.showAddToPlaylistDialog(adapter.activity, ids);
            }
         }
      });
      // Reports the click as not consumed; the work already runs through the subscription.
      return false;
   }
}
