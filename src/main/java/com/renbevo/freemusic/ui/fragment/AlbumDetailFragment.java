/*
 * Lists one album's songs and plays them all from the button. The album id and title travel in the
 * arguments set by newInstance. onCreate reads the id, injects and attaches the presenter, builds
 * the adapter, subscribes to ItemChangeEvent and starts loading, so songs may reach the adapter
 * through showSongs before any view exists; onCreateView then attaches that adapter to the list.
 * The event subscription lives from onCreate to onDestroy, while the view bindings are released in
 * onDestroyView.
 */
package com.renbevo.freemusic.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.EventBus;
import com.renbevo.freemusic.PlaylistManager;
import com.renbevo.freemusic.event.ItemChangeEvent;
import com.renbevo.freemusic.mvp.contract.profile.ProfileContract;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.ui.lists.SongListAdapter;
import com.renbevo.freemusic.util.MusicUtils;
import com.tubelistening.freemusic.R;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The songs of one album, with a button that plays them all.
 */
public class AlbumDetailFragment extends Fragment implements ProfileContract.View {

  /**
   * Argument keys shared by newInstance and the readers in onCreate and onCreateView.
   */
  private static final String ALBUM_ID = "album_id";
  private static final String ALBUM_TITLE = "album_title";

  ProfileContract presenter;
  SongListAdapter adapter;
  RecyclerView recyclerView;
  FloatingActionButton fab;
  private Unbinder unbinder;
  private long albumId;

  public static AlbumDetailFragment newInstance(long albumId, String albumTitle) {
    AlbumDetailFragment fragment = new AlbumDetailFragment();
    Bundle args = new Bundle();
    args.putLong(ALBUM_ID, albumId);
    args.putString(ALBUM_TITLE, albumTitle);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Bundle.getLong yields 0 when the key is absent, so a fragment not made through newInstance
    // would load album 0.
    this.albumId = getArguments().getLong(ALBUM_ID);
    ((AppApplication) getActivity().getApplication()).getAppComponent().inject(this);
    this.presenter.attachView(this);
    // Built here rather than in onCreateView so it outlives view recreation and already exists
    // when the presenter delivers songs.
    this.adapter = new SongListAdapter(getActivity(), this.albumId);
    // observeOn makes the subscribers run on the main thread; the registration is keyed on this
    // fragment so unregister(this) in onDestroy can drop it.
    EventBus.getInstance().register(this, EventBus.getInstance().observe(ItemChangeEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AlbumDetailChangeSubscriber(this), new AlbumDetailErrorSubscriber(this)));
    this.presenter.load(this.albumId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_album_detail, container, false);
    this.unbinder = ButterKnife.bind(this, view);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    this.recyclerView.setAdapter(this.adapter);
    // The screen title comes from the argument, not from the loaded songs.
    getActivity().setTitle(getArguments().getString(ALBUM_TITLE));
    return view;
  }

  @Override
  public void showSongs(List<Song> songs) {
    this.adapter.setSongs(songs);
  }

  public void onFabPlayClick() {
    // Plays the adapter's current ids starting at index 0, tagging the queue with this album's id
    // as an Album source.
    PlaylistManager.playAll(getActivity(), this.adapter.getSongIds(), 0, this.albumId, MusicUtils.IdType.Album, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.unbinder.unbind();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getInstance().unregister(this);
  }
}
