/*
 * Lists every song on the device under a shuffle-all row drawn by ShuffleSongListAdapter. onCreate
 * injects and attaches the presenter, builds the adapter and subscribes to load, fetch, refresh
 * and item-change events, each with its own subscriber pair and all keyed on this fragment, so
 * onDestroy releases the four together. onCreateView attaches the adapter and starts a load only
 * when storage can be read, and the songs arrive in showSongs.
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
import com.renbevo.freemusic.event.FetchEvent;
import com.renbevo.freemusic.event.ItemChangeEvent;
import com.renbevo.freemusic.event.LoadEvent;
import com.renbevo.freemusic.event.RefreshEvent;
import com.renbevo.freemusic.mvp.contract.chart.ChartContract;
import com.renbevo.freemusic.mvp.model.Song;
import com.renbevo.freemusic.permission.PermissionHelper;
import com.renbevo.freemusic.ui.lists.ShuffleSongListAdapter;
import com.tubelistening.freemusic.R;

import java.util.List;

/**
 * All songs of the device, below a shuffle-all row.
 */
public class SongsFragment extends Fragment implements ChartContract.View {

    ChartContract presenter;
    /**
     * The fixed load argument handed to the presenter for the full song list.
     */
    String loadArgument = "navigate_all_song";
    ShuffleSongListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AppApplication) getActivity().getApplication()).getAppComponent().inject(this);
        presenter.attachView(this);
        // Built in onCreate, so it outlives view recreation and is ready before the events
        // subscribed below arrive.
        adapter = new ShuffleSongListAdapter(getActivity());
        EventBus bus = EventBus.getInstance();
        bus.register(this, bus.observe(LoadEvent.class).subscribe(new SongsLoadSubscriber(this), new SongsLoadErrorSubscriber(this)));
        bus.register(this, bus.observe(FetchEvent.class).subscribe(new SongsFetchSubscriber(this), new SongsFetchErrorSubscriber(this)));
        bus.register(this, bus.observe(RefreshEvent.class).subscribe(new SongsRefreshSubscriber(this), new SongsRefreshErrorSubscriber(this)));
        // Item changes are subscribed here as well, unlike in the album and artist list fragments,
        // which react only to load, fetch and refresh.
        bus.register(this, bus.observe(ItemChangeEvent.class).subscribe(new SongsChangeSubscriber(this), new SongsErrorSubscriber(this)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.fragment_list, container, false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Without read permission no load starts here, leaving the list as the adapter holds it
        // until showSongs is called.
        if (PermissionHelper.canReadStorage()) {
            presenter.load(loadArgument);
        }
        return recyclerView;
    }

    @Override
    public void showSongs(List<Song> songs) {
        adapter.setSongs(songs);
    }

    @Override
    public void onDestroy() {
        // One call drops all four subscriptions because they share this key.
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }
}
