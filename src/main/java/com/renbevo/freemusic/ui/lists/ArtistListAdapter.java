/*
 * RecyclerView adapter for the artist list, in grid or linear layout as chosen by a preference
 * read once at construction. Each bind fills name and album and song counts, then shows artwork:
 * cached ArtistArt JSON from preferences if present, otherwise it requests artist info through the
 * injected GetArtistInfo, whose callbacks cache the result and call loadArtwork. Row taps open the
 * artist screen with a shared-element transition, and the overflow button is wired to a popup
 * listener. It also supplies fast-scroller section letters.
 */
package com.renbevo.freemusic.ui.lists;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.di.component.AppComponent;
import com.renbevo.freemusic.injection.component.DaggerListingComponent;
import com.renbevo.freemusic.di.provider.ListingModule;
import com.renbevo.freemusic.loader.ArtistSongLoader;
import com.renbevo.freemusic.mvp.model.Artist;
import com.renbevo.freemusic.mvp.model.ArtistArt;
import com.renbevo.freemusic.mvp.usecase.GetArtistInfo;
import com.renbevo.freemusic.util.AppPreferences;
import com.renbevo.freemusic.util.MusicUtils;
import com.renbevo.freemusic.util.NavigationHelper;
import com.renbevo.freemusic.util.ThemeUtils;
import com.renbevo.freemusic.widget.fastscroller.FastScrollRecyclerView;
import com.tubelistening.freemusic.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class ArtistListAdapter extends RecyclerView.Adapter implements FastScrollRecyclerView.SectionedAdapter {

   /**
    * Filled by Dagger field injection in injectComponent, so it is null until the constructor
    * finishes and cannot be private.
    */
   GetArtistInfo presenter;
   List<Artist> artists;
   Activity activity;
   /**
    * Read only in the constructor; a changed preference takes effect only in a new adapter
    * instance.
    */
   private boolean gridMode;
   String query;

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindView((ArtistViewHolder) holder, position);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return createView(parent, viewType);
   }

   public ArtistListAdapter(Activity activity, String query) {
      this.activity = activity;
      this.gridMode = AppPreferences.getInstance(this.activity).isArtistsInGrid();
      this.query = query;
      this.injectComponent(activity);
   }

   private void injectComponent(Activity activity) {
      AppComponent appComponent = ((AppApplication) activity.getApplication()).getAppComponent();
      // Builds the listing component on top of the application's component and injects this
      // adapter's fields.
      DaggerListingComponent.builder().applicationComponent(appComponent).listingModule(new ListingModule()).build().inject(this);
   }

   public void setArtists(List<Artist> artists) {
      this.artists = artists;
      // Replaces the whole list and redraws every row; a null list gives zero items.
      this.notifyDataSetChanged();
   }

   public ArtistViewHolder createView(ViewGroup parent, int viewType) {
      View view;
      if(this.gridMode) {
         // Layout choice follows gridMode, and loadArtwork makes the matching choice between large
         // and small artwork.
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_grid_layout_item, parent, false);
      } else {
         view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_linear_layout_item, parent, false);
      }

      return new ArtistViewHolder(view);
   }

   public void bindView(ArtistViewHolder holder, int position) {
      Artist artist = this.artists.get(position);
      holder.nameView.setText(artist.name);
      holder.albumCountView.setText(PlaylistManager.getPluralString(this.activity, R.plurals.Nalbums, artist.albumCount));
      holder.songCountView.setText(PlaylistManager.getPluralString(this.activity, R.plurals.Nsongs, artist.songCount));
      String artJson = AppPreferences.getInstance(this.activity).getArtistArtJson(artist.id);
      // Fetch the artwork once, later binds use the cached JSON.
      if(TextUtils.isEmpty(artJson)) {
         this.presenter.execute(new GetArtistInfo.RequestValues(artist.name)).getArtistInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(new ArtistInfoErrorCallback(this, holder)).subscribe(new ArtistInfoCallback(this, artist, holder));
      } else {
         this.loadArtwork(new Gson().fromJson(artJson, ArtistArt.class), holder);
      }

      if(MusicUtils.isLollipop()) {
         // The transition name ends with the bind position so it matches the name the click
         // handler pairs with the image.
         holder.imageView.setTransitionName("transition_artist_art" + position);
      }

      this.bindPopup(holder, position);
   }

   void loadArtwork(ArtistArt artwork, ArtistViewHolder holder) {
      if(this.gridMode) {
         // Grid rows load the large URL as a bitmap into a custom target; SOURCE caches the
         // downloaded original on disk.
         Glide.with(this.activity).load(artwork.getLargeUrl()).asBitmap().placeholder(ThemeUtils.getArtistPlaceholder(this.activity)).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new ArtistGridArtTarget(this, holder));
      } else {
         // Linear rows load the small URL straight into the ImageView and reuse the placeholder as
         // the error image.
         Glide.with(this.activity).load(artwork.getSmallUrl()).placeholder(ThemeUtils.getArtistPlaceholder(this.activity)).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(ThemeUtils.getArtistPlaceholder(this.activity)).into(holder.imageView);
      }

   }

   @Override
   public int getItemCount() {
      return this.artists != null?this.artists.size():0;
   }

   @Override
   @NonNull
   public String getSectionName(int position) {
      String section = "";
      if(this.artists != null && this.artists.size() != 0) {
         // The section is the first character of the artist's name, for example "A" for "Adele";
         // with no artists it is the empty string.
         section = Character.toString(this.artists.get(position).name.charAt(0));
      }

      return section;
   }

   private void bindPopup(ArtistViewHolder holder, int position) {
      // A new listener per bind carries the row's current position and holder to the popup.
      holder.popupButton.setOnClickListener(new ArtistPopupClickListener(this, holder, position));
   }

   Observable<long[]> loadArtistSongIds(long artistId) {
      // Loads the artist's songs and maps them to an id array with ArtistSongIdsMapper; nothing
      // runs until it is subscribed.
      return ArtistSongLoader.getSongsForArtist(this.activity, artistId).map(new ArtistSongIdsMapper(this));
   }

   public class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

      TextView nameView;
      TextView albumCountView;
      TextView songCountView;
      ImageView imageView;
      ImageView popupButton;
      View footerView;

      public ArtistViewHolder(View view) {
         super(view);
         this.nameView = (TextView)view.findViewById(R.id.text_item_title);
         this.albumCountView = (TextView)view.findViewById(R.id.text_item_subtitle);
         this.songCountView = (TextView)view.findViewById(R.id.text_item_subtitle_2);
         this.imageView = (ImageView)view.findViewById(com.facebook.ads.R.id.image);
         this.popupButton = (ImageView)view.findViewById(R.id.popup_menu);
         this.footerView = view.findViewById(R.id.footer);
         view.setOnClickListener(this);
      }

      @Override
      public void onClick(View view) {
         // The artist id, name and transition name all come from the holder's adapter position at
         // tap time.
         NavigationHelper.navigateToArtist(ArtistListAdapter.this.activity, ArtistListAdapter.this.artists.get(this.getAdapterPosition()).id, ArtistListAdapter.this.artists.get(this.getAdapterPosition()).name, new Pair<View, String>(this.imageView, "transition_artist_art" + this.getAdapterPosition()));
      }

   }
}
