/*
 * RecyclerView adapter for an album's song list. setSongs stores the songs and derives songIds, a
 * parallel id array used to start playback and rebuilt when a song is deleted. Each row shows
 * title, artist, album and album art, colours the title with the accent colour when its id is the
 * playing audio id, and wires an overflow popup. A row tap posts AlbumOpenRunnable with a 100 ms
 * delay, which plays the whole list from that row under this adapter's albumId.
 */
package com.renbevo.freemusic.ui.lists;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.util.MusicUtils;
import com.renbevo.freemusic.util.ThemeUtils;
import com.tubelistening.freemusic.R;

import java.util.List;

public class SongListAdapter extends RecyclerView.Adapter {

   List<Song> songs;
   /**
    * Must stay in the same order as songs, since playback treats a row's position as an index into
    * this array.
    */
   long[] songIds;
   Activity activity;
   long albumId;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindView((SongViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createView(parent, viewType);
   }

   /**
    * songs stays null until setSongs, so the list reports zero items.
    */
   public SongListAdapter(Activity activity, long albumId) {
      this.activity = activity;
      this.albumId = albumId;
   }

   public SongViewHolder createView(ViewGroup parent, int viewType) {
      return new SongViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_linear_layout_item, parent, false));
   }

   public void bindView(SongViewHolder holder, int position) {
      Song song = this.songs.get(position);
      holder.titleView.setText(song.title);
      holder.subtitleView.setText(song.artistName);
      holder.subtitle2View.setText(song.albumName);
      // Art comes from the album-art URI of the song's albumId; songs without art show the album
      // placeholder.
      Glide.with(this.activity).load(MusicUtils.getAlbumArtUri(song.albumId).toString()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(ThemeUtils.getAlbumPlaceholder(this.activity)).centerCrop().into(holder.imageView);
      // Highlight the song that is playing now.
      if(PlaylistManager.getAudioId() == song.id) {
         holder.titleView.setTextColor(ThemeUtils.getAccentColor(this.activity));
      } else {
         holder.titleView.setTextColor(ThemeUtils.getTextColor(this.activity));
      }

      this.bindPopup(holder, position);
   }

   private void bindPopup(SongViewHolder holder, int position) {
      holder.popupButton.setOnClickListener(new SongPopupClickListener(this, position, holder));
   }

   @Override
   public int getItemCount() {
      return this.songs != null?this.songs.size():0;
   }

   public long[] getSongIds() {
      // Sized by getItemCount, so a null song list yields an empty array instead of failing.
      long[] ids = new long[this.getItemCount()];

      for(int i = 0; i < this.getItemCount(); ++i) {
         ids[i] = this.songs.get(i).id;
      }

      return ids;
   }

   public void setSongs(List<Song> songs) {
      this.songs = songs;
      // songIds is derived before notifyDataSetChanged so rebinds and taps never see a stale id
      // array.
      this.songIds = this.getSongIds();
      this.notifyDataSetChanged();
   }

   public class SongViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      // Adapter that owns this holder, read by the delayed play task.
      final SongListAdapter outer = SongListAdapter.this;
      private TextView titleView;
      private TextView subtitleView;
      private TextView subtitle2View;
      private ImageView imageView;
      private ImageView popupButton;

      public SongViewHolder(View view) {
         super(view);
         this.titleView = (TextView)view.findViewById(R.id.text_item_title);
         this.subtitleView = (TextView)view.findViewById(R.id.text_item_subtitle);
         this.subtitle2View = (TextView)view.findViewById(R.id.text_item_subtitle_2);
         this.imageView = (ImageView)view.findViewById(com.facebook.ads.R.id.image);
         this.popupButton = (ImageView)view.findViewById(R.id.popup_menu);
         // The whole row is clickable; the overflow button gets its own listener in bindPopup.
         view.setOnClickListener(this);
      }

      /**
       * The Handler is created on the UI thread during the click, so the delayed task runs on the
       * main looper.
       */
      @Override
      public void onClick(View view) {
         (new Handler()).postDelayed(new AlbumOpenRunnable(this), 100L);
      }
   }
}
