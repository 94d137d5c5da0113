/*
 * Shows albums as rows of title, artist, pluralised song count and cover art, and opens an album's
 * detail screen when its row is tapped. setAlbums hands in the list and redraws every row. Until
 * it is called, getItemCount reports 0, so nothing is bound. Each bind gives the row's popup
 * button a new AlbumPopupClickListener. loadSongIds offers an album's song ids as an Observable to
 * classes in this package.
 */
package com.renbevo.freemusic.ui.lists;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.loader.AlbumSongLoader;
import com.renbevo.freemusic.mvp.model.Album;
import com.renbevo.freemusic.util.MusicUtils;
import com.renbevo.freemusic.util.NavigationHelper;
import com.renbevo.freemusic.util.ThemeUtils;
import com.tubelistening.freemusic.R;

import java.util.List;

import rx.Observable;

/**
 * An album list. action names the screen: all albums, favourites or recently played.
 */
public class AlbumListAdapter extends RecyclerView.Adapter {

   /**
    * Held as given, not copied. It is null until setAlbums runs, and getItemCount treats null as
    * an empty list.
    */
   List<Album> albums;
   Activity activity;
   String action;

   public AlbumListAdapter(Activity activity, String action) {
      this.activity = activity;
      this.action = action;
   }

   /**
    * Replaces the whole list and rebinds every visible row at once.
    */
   public void setAlbums(List<Album> albums) {
      this.albums = albums;
      this.notifyDataSetChanged();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_linear_layout_item, parent, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
      Album album = this.albums.get(position);
      holder.titleView.setText(album.title);
      holder.subtitleView.setText(album.artistName);
      holder.subtitle2View.setText(PlaylistManager.getPluralString(this.activity, R.plurals.Nsongs, album.songCount));
      // Loads the cover by its media-store art URI and caches the source image on disk. When the
      // album has no art the placeholder is shown instead, center-cropped to the row's image.
      Glide.with(this.activity).load(MusicUtils.getAlbumArtUri(album.id).toString()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(ThemeUtils.getAlbumPlaceholder(this.activity)).centerCrop().into(holder.imageView);
      // A new listener is made on every bind, so it carries the position this holder has now.
      holder.popupButton.setOnClickListener(new AlbumPopupClickListener(this, holder, position));
   }

   @Override
   public int getItemCount() {
      return this.albums != null ? this.albums.size() : 0;
   }

   /**
    * The album's songs, as loaded by AlbumSongLoader, mapped to an array of their ids.
    */
   Observable<long[]> loadSongIds(long albumId) {
      return AlbumSongLoader.getSongsForAlbum(this.activity, albumId).map(new SongIdsMapper(this));
   }

   public class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      TextView titleView;
      TextView subtitleView;
      TextView subtitle2View;
      ImageView imageView;
      ImageView popupButton;

      public AlbumViewHolder(View view) {
         super(view);
         this.titleView = (TextView) view.findViewById(R.id.text_item_title);
         this.subtitleView = (TextView) view.findViewById(R.id.text_item_subtitle);
         this.subtitle2View = (TextView) view.findViewById(R.id.text_item_subtitle_2);
         this.imageView = (ImageView) view.findViewById(com.facebook.ads.R.id.image);
         this.popupButton = (ImageView) view.findViewById(R.id.popup_menu);
         view.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
         // Reads the position at tap time rather than at bind time, so the album opened matches
         // the row's current place even if the list changed since binding.
         Album album = AlbumListAdapter.this.albums.get(this.getAdapterPosition());
         NavigationHelper.goToAlbum(AlbumListAdapter.this.activity, album.id, album.title);
      }
   }
}
