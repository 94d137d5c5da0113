/*
 * Lists the songs of one artist inside ArtistDetailFragment, which adds it as a child with the
 * artist id in its arguments. onCreate injects and attaches the presenter, builds the adapter,
 * subscribes to ItemChangeEvent and starts the load, so songs can reach the adapter through
 * showSongs before the view exists; onCreateView only attaches that adapter to the list. The
 * subscription is keyed on this fragment and dropped in onDestroy.
 */
package com.renbevo.freemusic.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renbevo.freemusic.AppApplication;
import com.renbevo.freemusic.EventBus;
import com.renbevo.freemusic.event.ItemChangeEvent;
import com.renbevo.freemusic.mvp.contract.track.TrackContract;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.ui.lists.SongListAdapter;
import com.tubelistening.freemusic.R;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The songs of one artist, shown inside the artist detail screen.
 */
public class ArtistMusicFragment extends Fragment implements TrackContract.View {

  private static final String ARTIST_ID = "artist_id";

  TrackContract presenter;
  SongListAdapter adapter;

  public static ArtistMusicFragment newInstance(long artistId) {
    ArtistMusicFragment fragment = new ArtistMusicFragment();
    Bundle args = new Bundle();
    args.putLong(ARTIST_ID, artistId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Kept as a local because only the adapter and the load in this method need it.
    long artistId = getArguments().getLong(ARTIST_ID);
    ((AppApplication) getActivity().getApplication()).getAppComponent().inject(this);
    this.presenter.attachView(this);
    this.adapter = new SongListAdapter(getActivity(), artistId);
    // observeOn makes the subscribers run on the main thread whatever thread posts the event.
    EventBus.getInstance().register(this, EventBus.getInstance().observe(ItemChangeEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ArtistMusicChangeSubscriber(this), new ArtistMusicErrorSubscriber(this)));
    this.presenter.load(artistId);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The layout's root is itself the RecyclerView, hence the cast of the inflated view.
    RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_artist_music, container, false);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(this.adapter);
    return recyclerView;
  }

  @Override
  public void showSongs(List<Song> songs) {
    this.adapter.setSongs(songs);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getInstance().unregister(this);
  }
}
