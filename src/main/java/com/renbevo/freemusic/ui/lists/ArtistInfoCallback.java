/*
 * Success callback for an artist info request made while binding an artist row. When the response
 * carries at least four artwork entries it builds an ArtistArt from them, caches it as JSON in
 * preferences under the artist id, and loads it into the row through the adapter.
 */
package com.renbevo.freemusic.ui.lists;

import com.google.gson.Gson;
import com.renbevo.freemusic.api.model.ArtistInfo;
import com.renbevo.freemusic.api.model.Artwork;
import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.mvp.model.ArtistArt;
import com.renbevo.freemusic.util.AppPreferences;

import java.util.List;

class ArtistInfoCallback implements rx.functions.Action1<ArtistInfo> {


   final ArtistListAdapter adapter;
   final Artist artist;
   final ArtistListAdapter.ArtistViewHolder holder;

   ArtistInfoCallback(ArtistListAdapter adapter, Artist artist, ArtistListAdapter.ArtistViewHolder holder) {
      this.adapter = adapter;
      this.artist = artist;
      this.holder = holder;
   }

   @Override
   public void call(ArtistInfo info) {
      this.onArtistInfo(info);
   }

   public void onArtistInfo(ArtistInfo info) {
      // Needs at least four artwork entries; with fewer the placeholder stays. Entries 0 to 3 fill
      // ArtistArt's four URLs in response order.
      if(info != null && info.mArtist != null && info.mArtist.mArtwork != null && info.mArtist.mArtwork.size() >= 4) {
         List<Artwork> artwork = info.mArtist.mArtwork;
         ArtistArt art = new ArtistArt(artwork.get(0).mUrl, artwork.get(1).mUrl, artwork.get(2).mUrl, artwork.get(3).mUrl);
         // Saving before loading means the next bind of this artist finds the JSON and skips the
         // network request.
         AppPreferences.getInstance(this.adapter.activity).setArtistArtJson(this.artist.id, (new Gson()).toJson(art));
         this.adapter.loadArtwork(art, this.holder);
      }

   }
}
