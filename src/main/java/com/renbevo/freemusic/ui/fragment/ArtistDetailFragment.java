/*
 * Shows one artist. onCreate reads the id, injects and attaches the presenter, starts loading the
 * artist's songs and, on first creation only, puts an ArtistMusicFragment for the same id into the
 * child container. onCreateView binds the views, sets the name as toolbar title and starts the
 * artwork load, which reaches showArtwork either directly or through ArtistArtTarget when Glide
 * finishes; showArtwork then starts palette generation, handled by ArtistPaletteListener. The
 * songs from the presenter are kept only as an id array for the play button.
 */
package com.renbevo.freemusic.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.mvp.contract.playlist.PlaylistContract;
import com.renbevo.freemusic.mvp.model.ArtistArt;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.util.AppPreferences;
import com.renbevo.freemusic.util.MusicUtils;
import com.renbevo.freemusic.util.ThemeUtils;
import com.tubelistening.freemusic.R;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * One artist: the artwork in a collapsing toolbar tinted from its palette, the artist's songs
 * below and a button that plays them all.
 */
public class ArtistDetailFragment extends Fragment implements PlaylistContract.View {

  private static final String ARTIST_ID = "artist_id";
  private static final String ARTIST_NAME = "artist_name";

  PlaylistContract presenter;
  CollapsingToolbarLayout collapsingToolbarLayout;
  ImageView artistArt;
  FloatingActionButton fab;
  int paletteColor;
  private Unbinder unbinder;
  private long artistId;
  /**
   * Filled by showSongs; onFabPlayClick passes it unchanged to PlaylistManager.
   */
  private long[] songIds;

  public static ArtistDetailFragment newInstance(long artistId, String artistName) {
    ArtistDetailFragment fragment = new ArtistDetailFragment();
    Bundle args = new Bundle();
    args.putLong(ARTIST_ID, artistId);
    args.putString(ARTIST_NAME, artistName);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.artistId = getArguments().getLong(ARTIST_ID);
    ((AppApplication) getActivity().getApplication()).getAppComponent().inject(this);
    this.presenter.attachView(this);
    this.presenter.load(this.artistId);
    // After a recreation the child fragment manager restores the earlier child, so adding it again
    // would put a second list into the container.
    if (savedInstanceState == null) {
      getChildFragmentManager().beginTransaction()
          .replace(R.id.artist_music_container, ArtistMusicFragment.newInstance(this.artistId)).commit();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_artist_detail, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    this.collapsingToolbarLayout.setTitle(getArguments().getString(ARTIST_NAME));
    // Needs artistArt, so it runs after the views are bound.
    this.loadArtwork();
    return view;
  }

  /**
   * Shows the cached artwork of the artist, else the placeholder, and takes the palette from it.
   */
  private void loadArtwork() {
    Drawable placeholder = ThemeUtils.getArtistPlaceholder(getActivity());
    String artJson = AppPreferences.getInstance(getActivity()).getArtistArtJson(this.artistId);
    // No cached entry, null or empty, means no network request: the placeholder is shown and its
    // palette taken at once.
    if (TextUtils.isEmpty(artJson)) {
      this.showArtwork(toBitmap(placeholder));
    } else {
      // The stored JSON is parsed into ArtistArt only to get the large image URL.
      ArtistArt art = new Gson().fromJson(artJson, ArtistArt.class);
      // The placeholder covers the wait and any failure; DiskCacheStrategy.SOURCE keeps the
      // downloaded original on disk for later loads.
      Glide.with(this).load(art.getLargeUrl()).asBitmap().placeholder(placeholder).error(placeholder)
          .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new ArtistArtTarget(this));
    }
  }

  void showArtwork(Bitmap bitmap) {
    this.artistArt.setImageBitmap(bitmap);
    // Palette generation runs asynchronously, so the listener gets the colours after this method
    // returns.
    Palette.from(bitmap).generate(new ArtistPaletteListener(this));
  }

  /**
   * Gives a bitmap for any drawable, so the placeholder can go through showArtwork and Palette
   * just like downloaded art.
   */
  static Bitmap toBitmap(Drawable drawable) {
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    // Shapes without a size of their own are drawn on a small square.
    int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 64;
    int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 64;
    // Example: a drawable reporting 48 by 32 gives a 48x32 bitmap, while one reporting -1 for both
    // sizes gives 64x64.
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    // Bounds must be set before draw, or the drawable paints into whatever bounds it had before.
    drawable.setBounds(0, 0, width, height);
    drawable.draw(new Canvas(bitmap));
    return bitmap;
  }

  @Override
  public void showSongs(List<Song> songs) {
    // A new array sized to the list on each call; an empty list gives an empty array.
    this.songIds = new long[songs.size()];
    for (int i = 0; i < songs.size(); i++) {
      this.songIds[i] = songs.get(i).id;
    }
  }

  public void onFabPlayClick() {
    // Plays from index 0 with the artist id as source id but IdType.NA as its kind.
    PlaylistManager.playAll(getActivity(), this.songIds, 0, this.artistId, MusicUtils.IdType.NA, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.unbinder.unbind();
  }
}
