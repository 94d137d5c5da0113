/*
 * Error handler for the artist info request: it shows a short load-failure toast in the row's
 * context and returns null as a replacement value.
 */
package com.renbevo.freemusic.ui.lists;

import android.widget.Toast;

import com.renbevo.freemusic.api.model.ArtistInfo;
import com.tubelistening.freemusic.R;

class ArtistInfoErrorCallback implements rx.functions.Func1<Throwable, ArtistInfo> {

   final ArtistListAdapter adapter;
   final ArtistListAdapter.ArtistViewHolder holder;

   ArtistInfoErrorCallback(ArtistListAdapter adapter, ArtistListAdapter.ArtistViewHolder holder) {
      this.adapter = adapter;
      this.holder = holder;
   }

   @Override
   public ArtistInfo call(Throwable error) {
      return this.onLoadError(error);
   }

   public ArtistInfo onLoadError(Throwable error) {
      Toast.makeText(this.holder.itemView.getContext(), R.string.load_artist_fail, Toast.LENGTH_SHORT).show();
      // The null goes on to ArtistInfoCallback, whose null check leaves the row with its
      // placeholder.
      return null;
   }
}
