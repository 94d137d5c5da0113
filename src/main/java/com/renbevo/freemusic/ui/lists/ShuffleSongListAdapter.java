/*
 * Lists every song under a header row that starts shuffled playback. Tapping a song or the header
 * posts a play step 100 ms later, and each song's popup button opens popup_song. setSongs stores
 * the list, rebuilds songIds from it and redraws, so songs and songIds keep the same length. Rows
 * map to songs with an offset of one, and the song now playing gets the accent colour, with its
 * row kept in playingPosition.
 */
package com.renbevo.freemusic.ui.lists;

import android.app.Activity;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.util.MusicUtils;
import com.renbevo.freemusic.util.ThemeUtils;
import com.tubelistening.freemusic.R;

import java.util.List;

/**
 * All songs, below a row that plays them shuffled. Row 0 is that header, so song i sits at row i + 1.
 */
public class ShuffleSongListAdapter extends RecyclerView.Adapter {

   /**
    * View types: only row 0 is the header.
    */
   private static final int TYPE_SHUFFLE = 0;
   private static final int TYPE_SONG = 1;

   List<Song> songs;
   /**
    * Mirrors songs; play calls index into it.
    */
   long[] songIds;
   Activity activity;
   /**
    * -1 until a bind finds the playing song.
    */
   int playingPosition = -1;

   public ShuffleSongListAdapter(Activity activity) {
      this.activity = activity;
   }

   @Override
   public int getItemViewType(int position) {
      return position == 0 ? TYPE_SHUFFLE : TYPE_SONG;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      if (viewType == TYPE_SHUFFLE) {
         return new ShuffleItemHolder(inflater.inflate(R.layout.item_shuffle_header, parent, false));
      }
      return new SongItemHolder(inflater.inflate(R.layout.item_list_linear_layout_item, parent, false));
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The header row carries no data to bind.
      if (!(viewHolder instanceof SongItemHolder)) {
         return;
      }
      SongItemHolder holder = (SongItemHolder) viewHolder;
      // Row 3, for instance, shows songs.get(2).
      Song song = this.songs.get(position - 1);
      holder.titleView.setText(song.title);
      holder.subtitleView.setText(song.artistName);
      holder.subtitle2View.setText(song.albumName);
      Glide.with(this.activity).load(MusicUtils.getAlbumArtUri(song.albumId).toString()).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(ThemeUtils.getAlbumPlaceholder(this.activity)).centerCrop().into(holder.imageView);
      // Compares with the audio id now playing. The title colour is set in both branches because
      // recycled holders keep the colour of their previous song.
      if (PlaylistManager.getAudioId() == song.id) {
         this.playingPosition = position;
         holder.titleView.setTextColor(ThemeUtils.getAccentColor(this.activity));
      } else {
         holder.titleView.setTextColor(ThemeUtils.getTextColor(this.activity));
      }
      // A new listener is made on every bind; it reads the row's position only when tapped.
      holder.popupButton.setOnClickListener(new PopupClickListener(this, holder));
   }

   @Override
   public int getItemCount() {
      // One more than the song count, for the header, or 0 before setSongs, so even the header
      // waits for data. An empty list gives just the header.
      return this.songs != null ? this.songs.size() + 1 : 0;
   }

   /**
    * Builds a fresh array of ids in list order; songs must already be set.
    */
   public long[] getSongIds() {
      long[] ids = new long[this.songs.size()];
      for (int i = 0; i < ids.length; ++i) {
         ids[i] = this.songs.get(i).id;
      }
      return ids;
   }

   public void setSongs(List<Song> songs) {
      this.songs = songs;
      // Rebuilt before the notify so rows bound afterwards see matching ids.
      this.songIds = this.getSongIds();
      this.notifyDataSetChanged();
   }

   /**
    * Opens a song row's popup; keeps the song's list index and its row as they are when tapped,
    * since rows above may have been removed after this one was bound.
    */
   static class PopupClickListener implements View.OnClickListener {

      final ShuffleSongListAdapter adapter;
      final RecyclerView.ViewHolder holder;
      int songIndex;
      int adapterPosition;

      PopupClickListener(ShuffleSongListAdapter adapter, RecyclerView.ViewHolder holder) {
         this.adapter = adapter;
         this.holder = holder;
      }

      @Override
      public void onClick(View view) {
         // Taken on tap, not at bind: row 4 gives song index 3.
         this.adapterPosition = this.holder.getAdapterPosition();
         this.songIndex = this.adapterPosition - 1;
         PopupMenu menu = new PopupMenu(this.adapter.activity, view);
         // The menu listener reads songIndex back from this object when an item is chosen.
         menu.setOnMenuItemClickListener(new ShuffleSongPopupMenuListener(this));
         menu.inflate(R.menu.popup_song);
         menu.show();
      }
   }

   public class ShuffleItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      final ShuffleSongListAdapter outer = ShuffleSongListAdapter.this;

      public ShuffleItemHolder(View view) {
         super(view);
         view.setOnClickListener(this);
      }

      /**
       * Posts the play step on a Handler of the clicking main thread, 100 ms after the tap.
       */
      @Override
      public void onClick(View view) {
         (new Handler()).postDelayed(new AlbumPlayRunnable(this), 100L);
      }
   }

   public class SongItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      final ShuffleSongListAdapter outer = ShuffleSongListAdapter.this;
      TextView titleView;
      TextView subtitleView;
      TextView subtitle2View;
      ImageView imageView;
      ImageView popupButton;

      public SongItemHolder(View view) {
         super(view);
         this.titleView = (TextView) view.findViewById(R.id.text_item_title);
         this.subtitleView = (TextView) view.findViewById(R.id.text_item_subtitle);
         this.subtitle2View = (TextView) view.findViewById(R.id.text_item_subtitle_2);
         this.imageView = (ImageView) view.findViewById(com.facebook.ads.R.id.image);
         this.popupButton = (ImageView) view.findViewById(R.id.popup_menu);
         view.setOnClickListener(this);
      }

      /**
       * Same 100 ms deferral as the header, run by SongPlayClickRunnable.
       */
      @Override
      public void onClick(View view) {
         (new Handler()).postDelayed(new SongPlayClickRunnable(this), 100L);
      }
   }
}
